/*
 * Butter Knife binding for MissQuestionActivity. It finds the title, both recycler views and the
 * content container in the given root, assigns them to the activity's fields, and routes
 * title_back clicks to onViewClicked. unbind nulls these fields and removes the listener, and it
 * throws if called a second time.
 */
package com.calladex.motherbook.ui.discover.hot.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class MissQuestionActivity_ViewBinding implements Unbinder {
  private MissQuestionActivity target;

  private View viewTitleBack;

  public MissQuestionActivity_ViewBinding(MissQuestionActivity target) {
    // Without an explicit root, the decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MissQuestionActivity_ViewBinding(final MissQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    // The view is kept so that unbind can detach the debounced click listener.
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MissQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.recyclerLeft = null;
    target.recyclerRight = null;
    target.llContent = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
