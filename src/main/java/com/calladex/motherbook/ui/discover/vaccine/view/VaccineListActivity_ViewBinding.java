/*
 * Looks up VaccineListActivity's title, recycler, search and article views and stores them in its
 * fields. It also routes back-button taps to onViewClicked, and unbind clears these bindings. All
 * lookups are required, so a missing id or a wrong view type fails here rather than later in init.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class VaccineListActivity_ViewBinding implements Unbinder {
  private VaccineListActivity target;

  private View titleBackView;

  public VaccineListActivity_ViewBinding(VaccineListActivity target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VaccineListActivity_ViewBinding(final VaccineListActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivVaccineArticle = Utils.findRequiredViewAsType(source, R.id.iv_vaccine_article, "field 'ivVaccineArticle'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Rapid repeat taps are debounced, so the screen is not popped twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VaccineListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes a second unbind throw.
    this.target = null;

    target.titleName = null;
    target.dataRecycler = null;
    target.tvSearch = null;
    target.ivVaccineArticle = null;

    // Detaching the listener releases its reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
