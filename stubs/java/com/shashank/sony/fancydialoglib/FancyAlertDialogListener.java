// Stand-in for the FancyAlertDialog library (com.shashank.sony.fancydialoglib), which no registry serves.
package com.shashank.sony.fancydialoglib;

/** Called when a dialog button is tapped, before the dialog is dismissed. */
public interface FancyAlertDialogListener {
    void OnClick();
}
