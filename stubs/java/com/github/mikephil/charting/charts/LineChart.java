/*
 * Stand-in for MPAndroidChart's LineChart (not served): draws its LineData's sets in order (fill,
 * line, circles) inside borders, with y labels on the enabled axes, and on a tap highlights the
 * nearest entry and shows the MarkerView there. Pinch zoom is not rebuilt: the whole data range is
 * always shown, so fitScreen has nothing to undo.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View implements LineDataProvider {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private LineData mData;
    private MarkerView mMarker;
    private boolean mDrawBorders;
    private float mExtraLeftOffsetDp;
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    private float mDownX;
    private float mDownY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        calcMinMax();
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setMarkerView(MarkerView marker) {
        mMarker = marker;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Extra room (dp) left of the chart. */
    public void setExtraLeftOffset(float offsetDp) {
        mExtraLeftOffsetDp = offsetDp;
    }

    /** Accepted; there is no zoom in this stand-in. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Accepted; the y range always fits the data, as nothing is zoomed. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /** Undoes any zoom; nothing is ever zoomed here. */
    public void fitScreen() {
        invalidate();
    }

    public RectF getContentRect() {
        return mContent;
    }

    private void calcMinMax() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                for (Entry e : ((LineDataSet) set).getValues()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0;
        }
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
    }

    public float toPixelX(float x) {
        return mContent.left + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * mContent.width();
    }

    public float toPixelY(float y) {
        return mContent.bottom - (y - mAxisLeft.getAxisMinimum()) / (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) * mContent.height();
    }

    /**
     * Labels are a whole number or one decimal here, with no value formatter, while the library
     * formats axis labels through the axis's value formatter and by default picks the decimals
     * from the axis range.
     */
    private static String label(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    private float labelWidth(AxisBase axis) {
        if (!axis.isEnabled()) {
            return 0;
        }
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(axis.getTextSize() * density);
        float width = 0;
        for (float value : axis.getLabelValues()) {
            width = Math.max(width, mPaint.measureText(label(value)));
        }
        return width + 6 * density;
    }

    /**
     * The legend and description are never drawn here, whatever their settings, while the library
     * draws both when they are enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(mXAxis.getTextSize() * density);
        float bottomLabels = mXAxis.isEnabled() ? mPaint.getFontSpacing() + 4 * density : 0;
        mContent.set(getPaddingLeft() + mExtraLeftOffsetDp * density + labelWidth(mAxisLeft),
                getPaddingTop() + 8 * density,
                getWidth() - getPaddingRight() - labelWidth(mAxisRight),
                getHeight() - getPaddingBottom() - bottomLabels - 8 * density);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        mPaint.setStrokeWidth(density / 2);
        mPaint.setColor(0xFFDDDDDD);
        mPaint.setStyle(Paint.Style.STROKE);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            for (float value : mAxisLeft.getLabelValues()) {
                canvas.drawLine(mContent.left, toPixelY(value), mContent.right, toPixelY(value), mPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float value : mXAxis.getLabelValues()) {
                canvas.drawLine(toPixelX(value), mContent.top, toPixelX(value), mContent.bottom, mPaint);
            }
        }
        // With no data nothing says so here and the empty grid and labels are still drawn, while
        // the library draws its no-data text instead of the chart.
        if (mData != null) {
            int saveId = canvas.save();
            canvas.clipRect(mContent);
            for (ILineDataSet set : mData.getDataSets()) {
                ((LineDataSet) set).draw(canvas, mPaint, this);
            }
            canvas.restoreToCount(saveId);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(density);
            mPaint.setColor(0xFF000000);
            canvas.drawRect(mContent, mPaint);
        }
        drawLabels(canvas, density);
        if (mHighlightEntry != null && mData != null && mHighlight.getDataSetIndex() < mData.getDataSets().size()) {
            ((LineDataSet) mData.getDataSets().get(mHighlight.getDataSetIndex())).drawHighlight(canvas, mPaint, this, mHighlightEntry);
            if (mMarker != null) {
                mMarker.refreshContent(mHighlightEntry, mHighlight);
                mMarker.draw(canvas, toPixelX(mHighlightEntry.getX()), toPixelY(mHighlightEntry.getY()));
            }
        }
    }

    private void drawLabels(Canvas canvas, float density) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFF000000);
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled()) {
                continue;
            }
            mPaint.setTextSize(axis.getTextSize() * density);
            mPaint.setTextAlign(axis == mAxisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = axis == mAxisLeft ? mContent.left - 3 * density : mContent.right + 3 * density;
            for (float value : axis.getLabelValues()) {
                canvas.drawText(label(value), x, toPixelY(value) + mPaint.getTextSize() / 3, mPaint);
            }
        }
        // X labels always go below the content here, while the library places them by the axis
        // position, which is at the top by default.
        if (mXAxis.isEnabled()) {
            mPaint.setTextSize(mXAxis.getTextSize() * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (float value : mXAxis.getLabelValues()) {
                canvas.drawText(label(value), toPixelX(value), mContent.bottom + mPaint.getFontSpacing(), mPaint);
            }
        }
    }

    /**
     * Only taps do anything here, and drags and double taps are consumed with no effect, while the
     * library pans and zooms on them when those gestures are enabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                    highlightNearest(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the entry closest to the tap, or clears the highlight when tapping it again. */
    private void highlightNearest(float px, float py) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            LineDataSet set = (LineDataSet) mData.getDataSets().get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getValues()) {
                float distance = (float) Math.hypot(toPixelX(e.getX()) - px, toPixelY(e.getY()) - py);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = e;
                    bestSet = i;
                }
            }
        }
        if (best == null || best == mHighlightEntry) {
            mHighlight = null;
            mHighlightEntry = null;
        } else {
            mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
            mHighlightEntry = best;
        }
        invalidate();
    }
}
