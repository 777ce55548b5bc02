/*
 * Connects AddVaccineActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and routes title_back clicks to onViewClicked. unbind
 * reverses this, clearing the fields and the click listener, and may run only once.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class AddVaccineActivity_ViewBinding implements Unbinder {
  private AddVaccineActivity target;

  private View titleBackView;

  public AddVaccineActivity_ViewBinding(AddVaccineActivity target) {
    // The one-argument form searches the whole window's decor view, so the layout must already be
    // set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public AddVaccineActivity_ViewBinding(final AddVaccineActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one is handled, so a
    // quick double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddVaccineActivity target = this.target;
    // A second unbind throws here instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivScan = null;
    target.etName = null;
    target.etNumber = null;
    target.tvAdd = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
