/*
 * Connects SelectBookActivity's annotated fields and its click handler to the views in its layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it
 * to the activity. The three clickable views are also kept here so that unbind can detach their
 * listeners. Each click listener is a debouncing one that forwards to onViewClicked, which
 * switches on the view id. unbind clears every field and listener, and it may be called only once.
 */
package com.calladex.motherbook.ui.book.select.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class SelectBookActivity_ViewBinding implements Unbinder {
  private SelectBookActivity target;

  private View viewIvLeft;
  private View viewIvRight;
  private View viewLlAdd;

  public SelectBookActivity_ViewBinding(SelectBookActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity has set
    // its content view; otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBookActivity_ViewBinding(final SelectBookActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception that is thrown when the id is
    // missing from the layout.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectBookActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.ivLeft = null;
    target.viewpager = null;
    target.ivRight = null;
    target.tvCity = null;
    target.ivAdd = null;
    target.tvDate = null;
    target.llAdd = null;
    target.tvIndex = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // onViewClicked after unbinding.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
  }
}
