package com.dralatro.apurvadigi.Helper;

import com.dralatro.apurvadigi.R;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;

/**
 * Builders for the template 4 boom menu: one per call, in the menu's order, starting again after
 * the last one.
 */
public class BuilderManager {

    private static final String[] texts = {"Home", "Profile", "Wallet", "History", "Password", "Help", "About", "Logout"};
    private static int index = 0;

    public static TextOutsideCircleButton.Builder getTextOutsideCircleButtonBuilderWithDifferentPieceColor() {
        TextOutsideCircleButton.Builder builder = new TextOutsideCircleButton.Builder()
                .normalImageRes(R.drawable.ic_menufill)
                .normalText(texts[index]);
        index = (index + 1) % texts.length;
        return builder;
    }
}
