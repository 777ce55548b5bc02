/*
 * Connects CountHistoryActivity to its layout. The constructor looks up the title, right-title and
 * list views by id, stores them in the activity's fields, and wires the back button to
 * onViewClicked. Unbind reverses all of this and may be called only once.
 */
package com.calladex.motherbook.ui.discover.count.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class CountHistoryActivity_ViewBinding implements Unbinder {
  private CountHistoryActivity target;

  private View titleBackView;

  @UiThread
  public CountHistoryActivity_ViewBinding(CountHistoryActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountHistoryActivity_ViewBinding(final CountHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener drops a repeated click that lands before it resets, so a double tap
    // does not trigger back navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountHistoryActivity target = this.target;
    // A second unbind throws, because the first one already cleared target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.titleRight = null;
    target.dataRecycler = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
