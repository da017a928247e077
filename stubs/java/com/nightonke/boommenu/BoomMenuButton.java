// Stand-in for the BoomMenu library (com.nightonke.boommenu), which no registry serves.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;

import com.dralatro.apurvadigi.R;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A round button showing its pieces as dots. A tap opens a dialog with one button per added
 * builder; tapping one reports onClicked(index, button) and closes the menu, tapping outside
 * reports onBackgroundClick and closes it. The piece count comes from app:bmb_pieceNumber (1 to 9,
 * default 8).
 */
public class BoomMenuButton extends View {

    private final PiecePlaceEnum piecePlaceEnum;
    private final List<TextOutsideCircleButton.Builder> builders = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnBoomListener listener;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoomMenuButton);
        int pieces = a.getInt(R.styleable.BoomMenuButton_bmb_pieceNumber, 8);
        a.recycle();
        piecePlaceEnum = PiecePlaceEnum.values()[Math.max(1, Math.min(9, pieces)) - 1];
        setClickable(true);
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    public void addBuilder(TextOutsideCircleButton.Builder builder) {
        builders.add(builder);
    }

    public void setOnBoomListener(OnBoomListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        boom();
        return true;
    }

    /**
     * This stub shows the buttons at once in a plain three-column Dialog grid, where the library
     * animates them out from the button. It also does not check that the number of builders
     * matches the piece number, which the library does.
     */
    private void boom() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(3);
        for (int i = 0; i < builders.size(); i++) {
            final int index = i;
            final BoomButton button = builders.get(i).build(getContext());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClicked(index, button);
                        listener.onBoomWillHide();
                    }
                    dialog.dismiss();
                }
            });
            grid.addView(button);
        }
        dialog.setContentView(grid);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onBackgroundClick();
                    listener.onBoomWillHide();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onBoomDidHide();
                }
            }
        });
        if (listener != null) {
            listener.onBoomWillShow();
        }
        dialog.show();
        if (listener != null) {
            listener.onBoomDidShow();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setColor(Color.parseColor("#3F51B5"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        int n = piecePlaceEnum.pieceNumber();
        for (int i = 0; i < n; i++) {
            double angle = 2 * Math.PI * i / n;
            canvas.drawCircle(cx + (float) Math.cos(angle) * r / 2, cy + (float) Math.sin(angle) * r / 2, r / 8, paint);
        }
    }
}
