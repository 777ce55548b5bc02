/*
 * Connects the widgets of a FriendsPersonActivity to its fields and releases them again. The
 * constructor finds each view by id within a source view and assigns it to the activity. unbind()
 * clears them, and a second unbind() throws. A missing id, or a view of the wrong class for the
 * typed lookups, makes the constructor throw. The quoted field name is used only in that error
 * message.
 */
package com.calladex.motherbook.ui.friends.person.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.common.widget.GradientScrollView;
import com.calladex.motherbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FriendsPersonActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind() to mark the binding as cleared.
   */
  private FriendsPersonActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public FriendsPersonActivity_ViewBinding(FriendsPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in order. A failed lookup throws before the remaining fields are set.
   */
  public FriendsPersonActivity_ViewBinding(FriendsPersonActivity target, View source) {
    this.target = target;

    // These fields must be bound before the activity's init runs, because init calls methods on
    // them straight away.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradientScrollView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrFrameLayout.class);
    // This untyped lookup returns a plain View, so no class check is made for statusBarFix.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendsPersonActivity target = this.target;
    // Only one unbind() call is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor assigned, so the activity no longer refers to these
    // views.
    target.rlTop = null;
    target.tvUserName = null;
    target.imgHead = null;
    target.dataRecycler = null;
    target.scrollView = null;
    target.pullToRefresh = null;
    target.statusBarFix = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCamera = null;
    target.llTitle = null;
    target.llEmpty = null;
  }
}
