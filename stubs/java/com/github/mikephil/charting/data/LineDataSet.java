/*
 * Stand-in for MPAndroidChart's LineDataSet (not served): the entries of one line and how the chart
 * draws it (color, width, straight or cubic, circles, fill, highlight).
 */
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Keeps one line's entries and drawing settings and, unlike the library, where a separate renderer
 * draws each data set, paints itself: draw and drawHighlight take the chart's Canvas and Paint,
 * turn entry values into pixels with the chart's toPixelX and toPixelY, and set the paint's style
 * and color themselves before each shape.
 */
public class LineDataSet implements ILineDataSet {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    final List<Entry> entries;
    final String label;
    Mode mode = Mode.LINEAR;
    float cubicIntensity = 0.2f;
    int color = 0xFF8CEAFF;
    float lineWidthDp = 1f;
    boolean drawCircles = true;
    boolean drawCircleHole = true;
    int circleColor = 0xFF8CEAFF;
    float circleRadiusDp = 4f;
    boolean drawValues = true;
    boolean drawFilled;
    int fillColor = 0xFF8CEAFF;
    int fillAlpha = 85;
    IFillFormatter fillFormatter;
    int highLightColor = 0xFFBBBBBB;
    boolean highlightEnabled = true;
    boolean drawHighlightIndicators = true;

    public LineDataSet(List<Entry> yVals, String label) {
        this.entries = yVals;
        this.label = label;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** How round a cubic line is, 0.05 to 1. */
    public void setCubicIntensity(float intensity) {
        cubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        lineWidthDp = width;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        circleRadiusDp = radius;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    /** 0 (clear) to 255 (solid). */
    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public List<Entry> getValues() {
        return entries;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    /** Draws the fill, the line, the circles and the values on the chart's content area. */
    public void draw(Canvas canvas, Paint paint, LineChart chart) {
        if (entries == null || entries.isEmpty()) {
            return;
        }
        float density = chart.getResources().getDisplayMetrics().density;
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = chart.toPixelX(entries.get(i).getX());
            float y = chart.toPixelY(entries.get(i).getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else if (mode == Mode.CUBIC_BEZIER) {
                Entry prevPrev = entries.get(Math.max(i - 2, 0));
                Entry prev = entries.get(i - 1);
                Entry cur = entries.get(i);
                Entry next = entries.get(Math.min(i + 1, entries.size() - 1));
                float c1x = prev.getX() + (cur.getX() - prevPrev.getX()) * cubicIntensity;
                float c1y = prev.getY() + (cur.getY() - prevPrev.getY()) * cubicIntensity;
                float c2x = cur.getX() - (next.getX() - prev.getX()) * cubicIntensity;
                float c2y = cur.getY() - (next.getY() - prev.getY()) * cubicIntensity;
                line.cubicTo(chart.toPixelX(c1x), chart.toPixelY(c1y), chart.toPixelX(c2x), chart.toPixelY(c2y), x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (drawFilled) {
            // With no fill formatter the fill goes down to the left axis minimum; the library
            // never leaves the formatter null, and its default formatter fills to zero when the
            // set has values on both sides of it.
            float fillY = fillFormatter != null ? fillFormatter.getFillLinePosition(this, chart)
                    : chart.getAxisLeft().getAxisMinimum();
            Path fill = new Path(line);
            fill.lineTo(chart.toPixelX(entries.get(entries.size() - 1).getX()), chart.toPixelY(fillY));
            fill.lineTo(chart.toPixelX(entries.get(0).getX()), chart.toPixelY(fillY));
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((fillColor & 0x00FFFFFF) | (fillAlpha << 24));
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidthDp * density);
        paint.setColor(color);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Entry entry : entries) {
            float x = chart.toPixelX(entry.getX());
            float y = chart.toPixelY(entry.getY());
            if (drawCircles) {
                paint.setColor(circleColor);
                canvas.drawCircle(x, y, circleRadiusDp * density, paint);
                if (drawCircleHole) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, circleRadiusDp * density / 2, paint);
                }
            }
            if (drawValues) {
                paint.setColor(color);
                paint.setTextAlign(Paint.Align.CENTER);
                // Values are written with String.valueOf (an entry at 3 shows "3.0"), not through
                // a value formatter as in the library.
                canvas.drawText(String.valueOf(entry.getY()), x, y - 6 * density, paint);
            }
        }
    }

    /** The highlight lines through the entry's point, if this set draws them. */
    public void drawHighlight(Canvas canvas, Paint paint, LineChart chart, Entry entry) {
        if (!drawHighlightIndicators) {
            return;
        }
        float x = chart.toPixelX(entry.getX());
        float y = chart.toPixelY(entry.getY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(chart.getResources().getDisplayMetrics().density);
        paint.setColor(highLightColor);
        canvas.drawLine(x, chart.getContentRect().top, x, chart.getContentRect().bottom, paint);
        canvas.drawLine(chart.getContentRect().left, y, chart.getContentRect().right, y, paint);
    }
}
