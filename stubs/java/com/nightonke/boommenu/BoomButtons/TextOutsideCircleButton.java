// Stand-in for the BoomMenu library (com.nightonke.boommenu), which no registry serves.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;

/** A boom button with its text outside (below) the circle holding its image. */
public class TextOutsideCircleButton extends BoomButton {

    private TextOutsideCircleButton(Context context, Builder builder) {
        super(context, builder.imageRes, builder.text);
    }

    /** What one piece of the menu shows; BoomMenuButton.addBuilder takes one per piece. */
    public static class Builder {
        private String text;
        private int imageRes;

        public Builder normalText(String text) {
            this.text = text;
            return this;
        }

        public Builder normalImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public TextOutsideCircleButton build(Context context) {
            return new TextOutsideCircleButton(context, this);
        }
    }
}
