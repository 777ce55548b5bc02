/*
 * Draws a horizontal scale with a fixed mark in the middle, and maps a drag to a value between min
 * and max in steps. The state is position, the number of steps from min under the mark. Touch
 * moves it, onDraw places the ticks around it, and value turns it into a rounded value for the
 * listener. setValue sets the range and the start, and release snaps position to a whole step.
 */
package com.dl.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dl.common.utils.DisplayUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A horizontal scale that is dragged under a fixed middle mark to pick a value between min and
 * max in steps; every tenth step is long and labelled.
 */
public class RulerView extends View {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel gap between ticks; dragging this far moves position by one step.
     */
    private final float spacing;
    private float min = 0;
    private float max = 100;
    private float step = 1;
    /**
     * Steps from min to the value under the mark, with a fraction while dragging.
     */
    private float position;
    private float lastX;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = DisplayUtil.dp2px(context, 10);
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        markPaint.setColor(0xFFE5587A);
        markPaint.setStrokeWidth(DisplayUtil.dp2px(context, 3));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(DisplayUtil.dp2px(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Example: selected 55.5, min 30 and step 0.5 give (25.5 / 0.5) = 51 steps, clamped to
     * 0..steps().
     */
    public void setValue(float selected, float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        position = Math.max(0, Math.min(steps(), Math.round((selected - min) / step)));
        invalidate();
    }

    /**
     * The value under the mark, rounded to the decimals of the step.
     */
    private float value() {
        // Decimals of step: "0.5" gives 1, "1.0" strips to 1 and gives 0, and "10" strips to a
        // negative scale that is raised to 0.
        int scale = Math.max(0, new BigDecimal(String.valueOf(step)).stripTrailingZeros().scale());
        // Rounds away float noise. With min 30, step 0.1 and position 3.4, the step count rounds
        // to 3, and 30 + 3 * 0.1 becomes 30.3.
        return new BigDecimal(min + Math.round(position) * step).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    private int steps() {
        // Number of steps in the range, e.g. 30 to 45 at step 0.1 gives 150.
        return Math.round((max - min) / step);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Claiming the gesture, and keeping the parent from intercepting, stops an
                // enclosing scroller or pager from taking the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float before = value();
                // Moving left raises position, so larger values come under the mark. With ticks
                // 30px apart, a 15px drag left adds 0.5, and the clamp stops at min and max.
                position = Math.max(0, Math.min(steps(), position + (lastX - event.getX()) / spacing));
                lastX = event.getX();
                invalidate();
                // Fires only when the rounded value changes, not on every pixel of movement.
                if (listener != null && value() != before) {
                    listener.onValueChange(value());
                }
                return true;
            // Release does not call the listener: value() already rounds position, so snapping
            // here keeps the value last reported.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // settles on the nearest step
                position = Math.round(position);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float height = getHeight();
        // Only the ticks within half the width of the mark are drawn. center / spacing turns that
        // half width into steps, and the clamp draws nothing beyond min or max.
        int first = (int) Math.max(0, Math.floor(position - center / spacing));
        int last = (int) Math.min(steps(), Math.ceil(position + center / spacing));
        for (int i = first; i <= last; i++) {
            // Tick i sits (i - position) gaps from the middle, so a fractional position slides the
            // whole scale smoothly.
            float x = center + (i - position) * spacing;
            // Every tenth tick from min is long and labelled with a whole number. With min 30 and
            // step 0.1, tick 10 reads 31.
            boolean longTick = i % 10 == 0;
            canvas.drawLine(x, 0, x, height * (longTick ? 0.5f : 0.3f), tickPaint);
            if (longTick) {
                canvas.drawText(String.valueOf(Math.round(min + i * step)), x, height * 0.8f, textPaint);
            }
        }
        // Drawn after the ticks so the mark stays on top.
        canvas.drawLine(center, 0, center, height * 0.6f, markPaint);
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
