/*
 * Binds FoodSendActivity's annotated fields by looking up each id under a root view. It also gives
 * the back view a debounced click listener that calls onViewClicked. unbind undoes this by nulling
 * every bound field and detaching that listener, and it can run only once, since the target is
 * cleared on the first call.
 */
package com.calladex.motherbook.ui.audio.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FoodSendActivity_ViewBinding implements Unbinder {
  private FoodSendActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131297460;

  @UiThread
  public FoodSendActivity_ViewBinding(FoodSendActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodSendActivity_ViewBinding(final FoodSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.flowLayoutTime = Utils.findRequiredViewAsType(source, R.id.flow_layout_time, "field 'flowLayoutTime'", TagFlowLayout.class);
    target.flowLayoutPlace = Utils.findRequiredViewAsType(source, R.id.flow_layout_place, "field 'flowLayoutPlace'", TagFlowLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297460 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSendActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    target.tvSend = null;
    target.etContent = null;
    target.recyclerPhoto = null;
    target.flowLayoutTime = null;
    target.flowLayoutPlace = null;
    target.seekBar = null;
    target.tvProgress = null;
    target.etRemark = null;

    view2131297460.setOnClickListener(null);
    view2131297460 = null;
  }
}
