/*
 * Stand-in for MPAndroidChart's YAxis (not served): the left or right axis of the y values.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
