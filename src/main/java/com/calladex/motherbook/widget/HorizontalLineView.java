/*
 * Draws every point in content coordinates at x = i * spacing + spacing / 2 and moves the view
 * with scrollTo, so drawing and tap hit-testing both work from the scroll offset. A
 * GestureDetector turns drags into scrollToX calls and flings into an OverScroller run that
 * computeScroll advances each frame. Every scroll passes through scrollToX, which clamps to
 * 0..maxScroll and raises onScrolling. The flinging flag holds back onScrollStop until a fling has
 * settled; without a fling, the stop is sent when the finger lifts.
 */
package com.calladex.motherbook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.calladex.motherbook.R;

import java.util.ArrayList;

/**
 * Line chart that scrolls sideways: one point per x label at a fixed spacing, the values joined
 * by lines. A tap selects the nearest point (its value is shown) and reports its label; dragging
 * and flinging scroll the chart and report the first visible point.
 */
public class HorizontalLineView extends View {

    /**
     * Positions passed here are the index of the point whose spacing-wide slot holds the left edge
     * of the view.
     */
    public interface IOnScrollStateListener {
        void onScrollStop(int postion);

        void onScrolling(int position);

        /** The chart was scrolled to its right end. */
        void onScrollbottom();
    }

    public interface IOnSelectListener {
        void onSelect(String xValue);
    }

    private ArrayList<Float> values = new ArrayList<>();
    private ArrayList<String> xValues = new ArrayList<>();
    private IOnSelectListener selectListener;
    private IOnScrollStateListener scrollStateListener;
    private int selected = -1;

    private final float density;
    /**
     * 40 dp between points, for example 80 px at density 2, as in the examples below.
     */
    private final float spacing;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector detector;
    private boolean flinging;

    public HorizontalLineView(Context context) {
        this(context, null);
    }

    public HorizontalLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        spacing = 40 * density;
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(ContextCompat.getColor(context, R.color.appMainColor));
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling at once and clears the flag, so lifting the
                // finger reports the stop.
                scroller.forceFinished(true);
                flinging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which must raise scrollX, so
                // it is added.
                scrollToX(getScrollX() + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                // Velocity is negated because a leftward swipe (negative velocityX) must increase
                // scrollX; the bounds keep the fling inside 0..maxScroll.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Maps the tap to the nearest point centre. At spacing 80 and scrollX 0, a tap at
                // x 130 gives round((130 - 40) / 80) = round(1.125) = 1, the point centred at 120.
                int index = Math.round((e.getX() + getScrollX() - spacing / 2) / spacing);
                if (index >= 0 && index < values.size()) {
                    setSelected(index);
                    if (selectListener != null && index < xValues.size()) {
                        selectListener.onSelect(xValues.get(index));
                    }
                }
                return true;
            }
        });
    }

    public HorizontalLineView value(ArrayList<Float> values) {
        this.values = values;
        // A new series drops the old selection and scroll position, so a stale index can't point
        // past the new list.
        selected = -1;
        scrollTo(0, 0);
        invalidate();
        return this;
    }

    public HorizontalLineView xvalue(ArrayList<String> xValues) {
        this.xValues = xValues;
        invalidate();
        return this;
    }

    public HorizontalLineView listener(IOnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public void setIOnScrollStateListener(IOnScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    /**
     * Marks the point at index as selected.
     */
    public void setSelected(int index) {
        selected = index;
        invalidate();
    }

    /**
     * Scrolls so that the point at index stands in the middle, as far as the ends allow.
     */
    public void setScrollPosition(int index) {
        scroller.forceFinished(true);
        // Centres the point. Index 10 at spacing 80 lies at 840, and a 1080 px view needs scrollX
        // 840 - 540 = 300; scrollToX clamps the result near either end.
        scrollToX((int) (index * spacing + spacing / 2 - getWidth() / 2f));
        notifyStop();
    }

    private int maxScroll() {
        // Content width minus view width. For example, 20 points at 80 px make 1600, giving 520 in
        // a 1080 px view, and 0 when all points fit.
        return Math.max(0, (int) (values.size() * spacing) - getWidth());
    }

    private int firstVisible() {
        return (int) (getScrollX() / spacing);
    }

    private void scrollToX(int x) {
        int clamped = Math.max(0, Math.min(maxScroll(), x));
        // An unchanged offset sends no onScrolling, so repeated drags against an end stay quiet.
        // onScrollbottom is sent on each move that lands on the end.
        if (clamped == getScrollX()) {
            return;
        }
        scrollTo(clamped, 0);
        if (scrollStateListener != null) {
            scrollStateListener.onScrolling(firstVisible());
            if (clamped == maxScroll()) {
                scrollStateListener.onScrollbottom();
            }
        }
    }

    private void notifyStop() {
        if (scrollStateListener != null) {
            scrollStateListener.onScrollStop(firstVisible());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // After a fling, the stop is left to computeScroll, once the scroller has run out.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            notifyStop();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Called while drawing. As long as the scroller runs, each frame moves the view and asks
        // for the next frame.
        if (scroller.computeScrollOffset()) {
            scrollToX(scroller.getCurrX());
            postInvalidateOnAnimation();
        } else if (flinging) {
            flinging = false;
            notifyStop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.isEmpty()) {
            return;
        }
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        // A flat series would divide by zero, so the range becomes 1 and all points sit on the
        // bottom line.
        float range = max - min == 0 ? 1 : max - min;
        float textHeight = textPaint.getTextSize();
        float top = getPaddingTop() + textHeight * 2;
        float bottom = getHeight() - getPaddingBottom() - textHeight * 2;
        float previousX = 0, previousY = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = i * spacing + spacing / 2;
            // min maps to bottom and max to top. With values 50 to 60, top 40 and bottom 360, the
            // value 55 lands at 360 - 0.5 * 320 = 200.
            float y = bottom - (values.get(i) - min) / range * (bottom - top);
            if (i > 0) {
                canvas.drawLine(previousX, previousY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, (i == selected ? 5 : 3) * density, linePaint);
            textPaint.setColor(i == selected ? linePaint.getColor() : Color.GRAY);
            if (i < xValues.size()) {
                canvas.drawText(xValues.get(i), x, getHeight() - getPaddingBottom() - textHeight / 2, textPaint);
            }
            if (i == selected) {
                canvas.drawText(String.format("%.1f", values.get(i)), x, y - textHeight, textPaint);
            }
            previousX = x;
            previousY = y;
        }
    }
}
