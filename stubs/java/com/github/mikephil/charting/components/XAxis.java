/*
 * Stand-in for MPAndroidChart's XAxis (not served): the axis of the entries' x values, labelled at the
 * bottom.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
