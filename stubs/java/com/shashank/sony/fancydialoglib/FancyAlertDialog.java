// Stand-in for the FancyAlertDialog library (com.shashank.sony.fancydialoglib), which no registry serves.
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An alert dialog built in code: a coloured header with the icon, the title, the message and a
 * row with the negative and positive buttons (only those that were given a text). A button runs
 * its listener and dismisses the dialog.
 */
public class FancyAlertDialog extends Dialog {

    private FancyAlertDialog(final Builder b) {
        super(b.activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(b.cancellable);
        setCanceledOnTouchOutside(b.cancellable);
        int pad = (int) (16 * b.activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(b.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(b.activity);
        header.setGravity(Gravity.CENTER);
        header.setPadding(pad, pad, pad, pad);
        header.setBackgroundColor(b.backgroundColor);
        if (b.icon != 0 && b.iconVisibility == Icon.Visible) {
            ImageView icon = new ImageView(b.activity);
            icon.setImageResource(b.icon);
            header.addView(icon);
        }
        root.addView(header);

        TextView title = new TextView(b.activity);
        title.setText(b.title);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);

        TextView message = new TextView(b.activity);
        message.setText(b.message);
        message.setPadding(pad, pad / 2, pad, pad);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(b.activity);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(pad, 0, pad, pad);
        addButton(buttons, b.negativeText, b.negativeColor, b.negativeListener);
        addButton(buttons, b.positiveText, b.positiveColor, b.positiveListener);
        root.addView(buttons);

        setContentView(root);
        // Only SIDE gets an entrance in this stub, whose Animation enum holds just that value; the
        // library also offers POP and SLIDE, which this stub cannot animate.
        if (b.animation == Animation.SIDE) {
            TranslateAnimation slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -1f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.ABSOLUTE, 0f,
                    TranslateAnimation.ABSOLUTE, 0f);
            slide.setDuration(300);
            root.startAnimation(slide);
        }
    }

    private void addButton(LinearLayout row, String text, int color, final FancyAlertDialogListener listener) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnClick();
                }
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        row.addView(button, lp);
    }

    public static class Builder {
        private final Activity activity;
        private String title, message, positiveText, negativeText;
        private Animation animation;
        private boolean cancellable = true;
        private int icon;
        private Icon iconVisibility;
        private int backgroundColor = Color.GRAY, positiveColor = Color.GRAY, negativeColor = Color.GRAY;
        private FancyAlertDialogListener positiveListener, negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder setIcon(int icon, Icon visibility) {
            this.icon = icon;
            this.iconVisibility = visibility;
            return this;
        }

        /** A colour value (not a resource id): the header behind the icon. */
        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveBtnBackground(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder OnPositiveClicked(FancyAlertDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNegativeBtnBackground(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder OnNegativeClicked(FancyAlertDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** Builds the dialog and shows it. */
        public FancyAlertDialog build() {
            FancyAlertDialog dialog = new FancyAlertDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
