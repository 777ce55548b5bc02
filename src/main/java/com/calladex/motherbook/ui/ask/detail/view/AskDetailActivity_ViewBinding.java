/*
 * Connects AskDetailActivity's view fields and back button to the inflated layout, and undoes that
 * when unbound. The constructor looks up each required view by id and assigns it straight into the
 * activity's fields. It also registers a debounced click on the back view that calls
 * onViewClicked. unbind clears those fields and the listener, and it may run only once.
 */
package com.calladex.motherbook.ui.ask.detail.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;

public class AskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call sees the null and throws.
   */
  private AskDetailActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131297407;

  @UiThread
  public AskDetailActivity_ViewBinding(AskDetailActivity target) {
    // With no source view given, lookups search the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskDetailActivity_ViewBinding(final AskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or has the wrong type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", FriendsCircleImageLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297407 = view;
    // The debouncing listener ignores rapid repeat taps, so the back action runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AskDetailActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.dataRecycler = null;
    target.titleRight = null;
    target.photoLayout = null;
    target.tvContent = null;
    target.tvTime = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}
