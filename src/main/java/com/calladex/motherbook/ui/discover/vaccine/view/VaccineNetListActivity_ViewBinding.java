/*
 * Looks up the title, right-hand title and recycler views of VaccineNetListActivity and stores
 * them in its fields. It also forwards back-control taps to onViewClicked, and unbind releases all
 * of them. Each lookup is required, so the layout must contain every id with the matching view
 * type.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class VaccineNetListActivity_ViewBinding implements Unbinder {
  private VaccineNetListActivity target;

  private View titleBackView;

  public VaccineNetListActivity_ViewBinding(VaccineNetListActivity target) {
    // Without a given root, the window decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public VaccineNetListActivity_ViewBinding(final VaccineNetListActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Debouncing stops a fast double tap from going back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VaccineNetListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this, a repeated unbind hits the exception above.
    this.target = null;

    target.titleName = null;
    target.titleRight = null;
    target.dataRecycler = null;

    // Clearing the listener drops the last reference this binding holds to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
