package com.calladex.motherbook.widget.bessel;

/**
 * One value of a series. A point with willDrawing false keeps its x label but is left out of the
 * curve (a week with no value).
 */
public class Point {
    final int x;
    final float y;
    final boolean willDrawing;

    public Point(int x, float y, boolean willDrawing) {
        this.x = x;
        this.y = y;
        this.willDrawing = willDrawing;
    }
}
