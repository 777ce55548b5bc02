/*
 * Connects the widgets of a FriendsListActivity to its fields and releases them again. The
 * constructor looks up each view by its resource id inside a source view and stores it in the
 * matching field of the activity. unbind() then sets every one of those fields back to null. The
 * Utils lookups throw if an id is not found or, for the typed lookups, if the view has the wrong
 * class. The quoted field name in each lookup only serves that error message.
 */
package com.calladex.motherbook.ui.friends.list.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.common.widget.GradientScrollView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.FixRelativeLayout;
import com.lqr.emoji.EmotionLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FriendsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private FriendsListActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. The window must already have its content set when this runs.
   */
  public FriendsListActivity_ViewBinding(FriendsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every field in turn inside the given source view. If any view is missing, the
   * constructor throws before the later fields are assigned.
   */
  public FriendsListActivity_ViewBinding(FriendsListActivity target, View source) {
    this.target = target;

    // This is the only untyped lookup, so statusBarFix gets a plain View and no class check is
    // made.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradientScrollView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrFrameLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // elEmotion and flEmotionView use camel-case resource ids, unlike the snake-case ids used by
    // the other lookups.
    target.elEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'elEmotion'", EmotionLayout.class);
    target.flEmotionView = Utils.findRequiredViewAsType(source, R.id.flEmotionView, "field 'flEmotionView'", FrameLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FixRelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the view references
    // are dropped.
    FriendsListActivity target = this.target;
    // unbind() may be called once per binding. A repeated call fails here and leaves the activity
    // unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so the activity no longer holds these views
    // after unbinding.
    target.statusBarFix = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCamera = null;
    target.llTitle = null;
    target.tvUserName = null;
    target.imgHead = null;
    target.dataRecycler = null;
    target.scrollView = null;
    target.pullToRefresh = null;
    target.rlTop = null;
    target.ivEmoji = null;
    target.etComment = null;
    target.tvSend = null;
    target.llComment = null;
    target.elEmotion = null;
    target.flEmotionView = null;
    target.commentLayout = null;
    target.rootLayout = null;
    target.llEmpty = null;
  }
}
