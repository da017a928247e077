// Stand-in for the BoomMenu library (com.nightonke.boommenu), which no registry serves.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One button of a boom menu: an image in a circle with its text below. */
public class BoomButton extends LinearLayout {

    protected BoomButton(Context context, int imageRes, String text) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(Color.parseColor("#3F51B5"));
        ImageView image = new ImageView(context);
        image.setBackground(circle);
        image.setPadding(pad, pad, pad, pad);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        addView(image);
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        addView(label);
    }
}
