// Stand-in for the StateProgressBar library (com.kofigyan.stateprogressbar), which no registry serves.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dralatro.apurvadigi.R;

/**
 * A row of numbered state circles joined by a line. States up to the current one are filled, the
 * current one has a ring around it. The number of states comes from app:spb_maxStateNumber
 * (default 5); a state above it is refused with IllegalStateException.
 */
public class StateProgressBar extends View {

    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int DONE = Color.parseColor("#3F51B5");
    private static final int TODO = Color.parseColor("#BDBDBD");

    private final int maxStateNumber;
    private int currentStateNumber = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateProgressBar);
        // Only spb_maxStateNumber is read here; the library also reads spb_currentStateNumber and
        // colour and size attributes, so in this stub the current state always starts at 1 until
        // setCurrentStateNumber is called.
        maxStateNumber = a.getInt(R.styleable.StateProgressBar_spb_maxStateNumber, StateNumber.values().length);
        a.recycle();
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setCurrentStateNumber(StateNumber state) {
        if (state.getValue() > maxStateNumber) {
            throw new IllegalStateException("State " + state.getValue() + " is above the max state number "
                    + maxStateNumber);
        }
        currentStateNumber = state.getValue();
        invalidate();
    }

    public int getCurrentStateNumber() {
        return currentStateNumber;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = (float) getWidth() / maxStateNumber;
        float cy = getHeight() / 2f;
        float radius = Math.min(step, getHeight()) / 4f;
        paint.setStrokeWidth(3 * density);
        for (int i = 1; i < maxStateNumber; i++) {
            paint.setColor(i < currentStateNumber ? DONE : TODO);
            canvas.drawLine(step * (i - 0.5f), cy, step * (i + 0.5f), cy, paint);
        }
        for (int i = 1; i <= maxStateNumber; i++) {
            float cx = step * (i - 0.5f);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i <= currentStateNumber ? DONE : TODO);
            canvas.drawCircle(cx, cy, radius, paint);
            if (i == currentStateNumber) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, radius + 4 * density, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
