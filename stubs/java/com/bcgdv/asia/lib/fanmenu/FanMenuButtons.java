// Stand-in for the FanMenu library (com.bcgdv.asia.lib.fanmenu), which no registry serves.
package com.bcgdv.asia.lib.fanmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dralatro.apurvadigi.R;

/**
 * A column of buttons, one per label of the string array in app:fanMenuLabels, hidden until
 * toggleShow() opens it. A tap reports the button's index; animateOut() hides the buttons again.
 */
public class FanMenuButtons extends LinearLayout {

    public interface OnFanClickListener {
        void onFanButtonClicked(int index);
    }

    public interface OnFanAnimationListener {
        void onAnimateInStarted();

        void onAnimateInFinished();

        void onAnimateOutStarted();

        void onAnimateOutFinished();
    }

    private OnFanClickListener clickListener;
    private OnFanAnimationListener animationListener;
    private boolean shown;

    public FanMenuButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FanMenuButtons);
        CharSequence[] labels = a.getTextArray(R.styleable.FanMenuButtons_fanMenuLabels);
        a.recycle();
        for (int i = 0; labels != null && i < labels.length; i++) {
            final int index = i;
            Button button = new Button(context);
            button.setText(labels[i]);
            button.setVisibility(GONE);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onFanButtonClicked(index);
                    }
                }
            });
            addView(button);
        }
    }

    public void setOnFanButtonClickListener(OnFanClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnFanAnimationListener(OnFanAnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * In this stub the buttons appear and disappear at once, so the started and finished callbacks
     * fire back to back within the same call, where the library animates the buttons.
     */
    public void toggleShow() {
        if (shown) {
            animateOut();
        } else {
            if (animationListener != null) {
                animationListener.onAnimateInStarted();
            }
            setButtonsVisibility(VISIBLE);
            if (animationListener != null) {
                animationListener.onAnimateInFinished();
            }
        }
    }

    public void animateOut() {
        if (!shown) {
            return;
        }
        if (animationListener != null) {
            animationListener.onAnimateOutStarted();
        }
        setButtonsVisibility(GONE);
        if (animationListener != null) {
            animationListener.onAnimateOutFinished();
        }
    }

    private void setButtonsVisibility(int visibility) {
        shown = visibility == VISIBLE;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
