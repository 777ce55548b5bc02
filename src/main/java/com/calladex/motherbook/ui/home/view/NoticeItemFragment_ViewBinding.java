/*
 * Connects the fragment's image, title, time and root fields to views found by id inside the given
 * view, which must contain all four. unbind nulls them and may be called only once. This class
 * adds no click handling, because the fragment sets its own click on the root.
 */
package com.calladex.motherbook.ui.home.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class NoticeItemFragment_ViewBinding implements Unbinder {
  private NoticeItemFragment target;

  @UiThread
  public NoticeItemFragment_ViewBinding(NoticeItemFragment target, View source) {
    this.target = target;

    // Throws if an id is missing or the view found has another class.
    target.ivArticle = Utils.findRequiredViewAsType(source, R.id.iv_article, "field 'ivArticle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticeItemFragment target = this.target;
    // A second unbind call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArticle = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rlRoot = null;
  }
}
