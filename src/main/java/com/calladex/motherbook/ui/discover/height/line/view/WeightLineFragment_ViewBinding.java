/*
 * Binds the three view fields of WeightLineFragment from the inflated view and clears them on
 * unbind. Each lookup is required, so a missing id or a wrong view type fails at bind time.
 */
package com.calladex.motherbook.ui.discover.height.line.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.github.mikephil.charting.charts.LineChart;

public class WeightLineFragment_ViewBinding implements Unbinder {
  private WeightLineFragment target;

  public WeightLineFragment_ViewBinding(WeightLineFragment target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeightLineFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.tvRange = null;
    target.llContent = null;
  }
}
