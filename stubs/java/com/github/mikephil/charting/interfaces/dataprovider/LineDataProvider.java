/*
 * Stand-in for MPAndroidChart's LineDataProvider (not served): the chart, as fill formatters see it.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
