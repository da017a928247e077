// Stand-in for the FancyAlertDialog library (com.shashank.sony.fancydialoglib), which no registry serves.
package com.shashank.sony.fancydialoglib;

/** How the dialog enters: SIDE slides it in from the left. */
public enum Animation {
    SIDE
}
