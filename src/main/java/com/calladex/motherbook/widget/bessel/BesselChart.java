/*
 * Draws one or more series as smoothed curves over a shared grid with axis labels and a legend.
 * refresh asks for a new layout and a redraw. onMeasure sizes the width from the longest series,
 * and onDraw scales every point into the plot box before curve turns each series into a Bezier
 * path. The ChartData is read again on each measure and draw, so changes made through getData()
 * appear after refresh. reveal, driven by refresh's animator, clips how much of the curves and
 * legend is shown.
 */
package com.calladex.motherbook.widget.bessel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart whose curves are smoothed with cubic Bezier segments: a vertical axis of five value
 * labels, one horizontal label per x value (at least 50dp apart, so a long series is wider than the
 * screen inside a scroll view), and each series' name above the plot.
 */
public class BesselChart extends View {

    /**
     * Number of equal grid steps, so ROWS + 1 horizontal lines and vertical labels are drawn.
     */
    private static final int ROWS = 4;

    private final ChartData data = new ChartData();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    /**
     * Pixels per dp, read once in the constructor; every size in dp below is multiplied by it.
     */
    private final float density;
    /**
     * How far control points reach toward the neighbours, 0 (straight lines) to 1.
     */
    private float smoothness = 0.33f;
    /**
     * Share of the plot width drawn so far while refresh(true) animates, 1 when done.
     */
    private float reveal = 1f;

    public BesselChart(Context context) {
        this(context, null);
    }

    public BesselChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(11 * density);
        gridPaint.setColor(0xFFE5E5E5);
        gridPaint.setStrokeWidth(1);
    }

    public ChartData getData() {
        return data;
    }

    /**
     * Triggers no redraw, so the value is used from the next draw on; it is not clamped here.
     */
    public void setSmoothness(float smoothness) {
        this.smoothness = smoothness;
    }

    /**
     * Redraws from the data, letting the curves grow from the left when animate is set.
     */
    public void refresh(boolean animate) {
        // The number of columns may have changed, and with it the measured width.
        requestLayout();
        if (animate) {
            // Each frame sets reveal and invalidates, so onDraw clips the curves to a growing
            // share of the width over 800 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(800);
            animator.addUpdateListener(a -> {
                reveal = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            // Resets a reveal left partial by an earlier animation.
            reveal = 1f;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Counts every point, drawn or not, so hidden points still take a column.
        int columns = 0;
        for (Series series : data.seriesList) {
            columns = Math.max(columns, series.points.size());
        }
        // With 7 points and density 2 the wanted width is 7*50*2 + 90 = 790 px plus padding;
        // resolveSize keeps the result within the parent's limits.
        int wanted = (int) (columns * 50 * density + leftWidth()) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec),
                resolveSize((int) (220 * density), heightMeasureSpec));
    }

    /**
     * Width kept free at the left for the vertical labels.
     */
    private float leftWidth() {
        return 45 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Point> all = new ArrayList<>();
        for (Series series : data.seriesList) {
            all.addAll(series.points);
        }
        // With no points at all, not even the grid is drawn.
        if (all.isEmpty()) {
            return;
        }
        // The x range spans all points, but the y range spans only points with willDrawing set, so
        // hidden points never stretch the vertical axis.
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Point p : all) {
            minX = Math.min(minX, p.x);
            maxX = Math.max(maxX, p.x);
            if (p.willDrawing) {
                minY = Math.min(minY, p.y);
                maxY = Math.max(maxY, p.y);
            }
        }
        // minY can exceed maxY only when no point is drawable.
        if (minY > maxY) {
            // Nothing to draw yet: an axis of 0 to ROWS.
            minY = 0;
            maxY = ROWS;
        }
        // Whole-number axis with room above and below the values, ROWS equal steps.
        int bottomValue = (int) Math.floor(minY) - 1;
        int step = Math.max(1, (int) Math.ceil((Math.ceil(maxY) + 1 - bottomValue) / ROWS));
        float textHeight = textPaint.getTextSize();
        // The plot box leaves 20dp at the right, 2.5 text heights at the top for the legend and 2
        // text heights at the bottom for the x labels.
        float left = getPaddingLeft() + leftWidth();
        float right = getWidth() - getPaddingRight() - 20 * density;
        float top = getPaddingTop() + textHeight * 2.5f;
        float bottom = getHeight() - getPaddingBottom() - textHeight * 2;
        float rowHeight = (bottom - top) / ROWS;
        for (int i = 0; i <= ROWS; i++) {
            float y = bottom - i * rowHeight;
            canvas.drawLine(left, y, right, y, gridPaint);
            // Each label goes at the left padding, its baseline lowered a third of a text height
            // toward the middle of its line.
            canvas.drawText(data.labelTransform.verticalTransform(bottomValue + i * step),
                    getPaddingLeft(), y + textHeight / 3, textPaint);
        }
        // Pixels per x unit, for example 700 px over x 1 to 8 gives 100; with a single x value it
        // is 0 and every point sits on the left edge.
        float columnWidth = maxX == minX ? 0 : (right - left) / (maxX - minX);
        // Walks every whole x between the ends, including values no point has; labelDrawing
        // decides which of them get text.
        for (int x = minX; x <= maxX; x++) {
            if (data.labelTransform.labelDrawing(x)) {
                String label = data.labelTransform.horizontalTransform(x);
                float cx = left + (x - minX) * columnWidth;
                canvas.drawText(label, cx - textPaint.measureText(label) / 2, bottom + textHeight * 1.5f, textPaint);
            }
        }
        canvas.save();
        // With reveal 0.5 the clip ends halfway between the plot's left and the view's right edge;
        // the legend lies inside the clip too.
        canvas.clipRect(0, 0, left + (getWidth() - left) * reveal, getHeight());
        float legendX = left;
        for (Series series : data.seriesList) {
            linePaint.setColor(series.color);
            // Holds the screen positions of the drawable points only, so the curve joins straight
            // across skipped values.
            List<float[]> drawn = new ArrayList<>();
            for (Point p : series.points) {
                if (p.willDrawing) {
                    // With bottomValue 1 and step 3, a value of 7 sits (7 - 1) / 3 = 2 rows above
                    // the bottom.
                    drawn.add(new float[]{left + (p.x - minX) * columnWidth,
                            bottom - (p.y - bottomValue) / step * rowHeight});
                }
            }
            canvas.drawPath(curve(drawn), linePaint);
            // Dots and the legend marker need fill; the style goes back to stroke before the next
            // series' curve is drawn.
            linePaint.setStyle(Paint.Style.FILL);
            for (float[] p : drawn) {
                canvas.drawCircle(p[0], p[1], 3 * density, linePaint);
            }
            canvas.drawCircle(legendX + 4 * density, getPaddingTop() + textHeight / 2, 4 * density, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawText(series.title, legendX + 12 * density, getPaddingTop() + textHeight, textPaint);
            // The next legend entry starts 30dp past this title's start offset, leaving 18dp after
            // the text.
            legendX += textPaint.measureText(series.title) + 30 * density;
        }
        canvas.restore();
    }

    /**
     * A path through the points; each segment's control points follow the line between the
     * neighbouring points, scaled by the smoothness.
     */
    private Path curve(List<float[]> points) {
        // An empty list gives an empty path, and a single point gives only a moveTo.
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float[] p = points.get(i);
            if (i == 0) {
                path.moveTo(p[0], p[1]);
                continue;
            }
            float[] previous = points.get(i - 1);
            // At either end the missing neighbour is replaced by the end point itself.
            float[] beforePrevious = points.get(Math.max(0, i - 2));
            float[] next = points.get(Math.min(points.size() - 1, i + 1));
            // For points (0,0), (100,0) and (200,100) with smoothness 0.33, the segment to (100,0)
            // gets c1 = (16.5, 0) and c2 = (100 - 33, -16.5) = (67, -16.5); with smoothness 0 both
            // control points fall on the segment's ends and the lines are straight.
            float c1x = previous[0] + (p[0] - beforePrevious[0]) * smoothness / 2;
            float c1y = previous[1] + (p[1] - beforePrevious[1]) * smoothness / 2;
            float c2x = p[0] - (next[0] - previous[0]) * smoothness / 2;
            float c2y = p[1] - (next[1] - previous[1]) * smoothness / 2;
            path.cubicTo(c1x, c1y, c2x, c2y, p[0], p[1]);
        }
        return path;
    }
}
