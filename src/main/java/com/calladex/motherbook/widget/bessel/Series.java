package com.calladex.motherbook.widget.bessel;

import java.util.List;

/**
 * One named curve of the chart, in one colour, through its points in x order.
 */
public class Series {
    final String title;
    final int color;
    final List<Point> points;

    public Series(String title, int color, List<Point> points) {
        this.title = title;
        this.color = color;
        this.points = points;
    }
}
