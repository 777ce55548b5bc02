/*
 * Binds BabyManageActivity's title texts and list to the layout and sends debounced taps on the
 * back button to its no-argument onClick(). unbind() clears those fields and the listener, and it
 * throws if called a second time.
 */
package com.calladex.motherbook.ui.personal.baby.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class BabyManageActivity_ViewBinding implements Unbinder {
  private BabyManageActivity target;

  private View titleBackView;

  public BabyManageActivity_ViewBinding(BabyManageActivity target) {
    // Uses the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BabyManageActivity_ViewBinding(final BabyManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    // Only the back button gets a listener here; clicks on title_right are set up by the activity
    // itself.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BabyManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.dataRecycler = null;
    target.titleRight = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
