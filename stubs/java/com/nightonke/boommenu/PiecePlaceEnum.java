// Stand-in for the BoomMenu library (com.nightonke.boommenu), which no registry serves.
package com.nightonke.boommenu;

/** How many pieces (menu buttons) a BoomMenuButton holds: DOT_n holds n. */
public enum PiecePlaceEnum {
    DOT_1, DOT_2, DOT_3, DOT_4, DOT_5, DOT_6, DOT_7, DOT_8, DOT_9;

    public int pieceNumber() {
        return ordinal() + 1;
    }
}
