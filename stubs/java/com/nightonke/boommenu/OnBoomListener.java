// Stand-in for the BoomMenu library (com.nightonke.boommenu), which no registry serves.
package com.nightonke.boommenu;

import com.nightonke.boommenu.BoomButtons.BoomButton;

/** Events of a BoomMenuButton: a button tapped, the background tapped, and the menu showing and hiding. */
public interface OnBoomListener {
    void onClicked(int index, BoomButton boomButton);

    void onBackgroundClick();

    void onBoomWillHide();

    void onBoomDidHide();

    void onBoomWillShow();

    void onBoomDidShow();
}
