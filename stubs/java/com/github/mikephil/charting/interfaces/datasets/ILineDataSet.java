/*
 * Stand-in for MPAndroidChart's ILineDataSet (not served): a line data set, as fill formatters see it.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
