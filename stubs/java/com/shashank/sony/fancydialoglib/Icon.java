// Stand-in for the FancyAlertDialog library (com.shashank.sony.fancydialoglib), which no registry serves.
package com.shashank.sony.fancydialoglib;

/** Whether the dialog shows the icon given to setIcon. */
public enum Icon {
    Visible
}
