/*
 * Binds the fragment's chart, content layout and range label to their views by id when
 * constructed, and fails if a view is missing or of the wrong type. unbind clears those fields.
 */
package com.calladex.motherbook.ui.discover.height.line.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.github.mikephil.charting.charts.LineChart;

public class HeightLineFragment_ViewBinding implements Unbinder {
  private HeightLineFragment target;

  public HeightLineFragment_ViewBinding(HeightLineFragment target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
  }

  @Override
  public void unbind() {
    HeightLineFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.llContent = null;
    target.tvRange = null;
  }
}
