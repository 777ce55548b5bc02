/*
 * Binds FriendsDetailActivity's view fields to views in its layout by id and wires the title_back
 * view's click to the activity's onViewClicked. The constructor looks up each required view and
 * assigns it directly to the activity's fields, so those fields must be reachable from this
 * package. unbind later clears the same fields and detaches the click listener. A binding is
 * single-use: after unbind it holds no target, and a second unbind throws.
 */
package com.calladex.motherbook.ui.friends.detail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.common.widget.ExpandableTextView;
import com.dl.common.widget.GradientScrollView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;
import com.lqr.emoji.EmotionLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FriendsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private FriendsDetailActivity target;

  /**
   * Keeps the title_back view so unbind can remove the click listener it was given.
   */
  private View view2131297407;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public FriendsDetailActivity_ViewBinding(FriendsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the subtree searched for every id; each lookup requires the view to exist and be of
   * the given class, and the quoted string names the field or method in the error raised
   * otherwise.
   */
  public FriendsDetailActivity_ViewBinding(final FriendsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", FriendsCircleImageLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.tvLikePersons = Utils.findRequiredViewAsType(source, R.id.tv_like_persons, "field 'tvLikePersons'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.elEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'elEmotion'", EmotionLayout.class);
    target.flEmotionView = Utils.findRequiredViewAsType(source, R.id.flEmotionView, "field 'flEmotionView'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradientScrollView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // title_back is looked up only as a plain View because it is not stored in any field; its one
    // job here is to route clicks to the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297407 = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FriendsDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before anything else so the check above catches any later call.
    this.target = null;

    // Nulling every field bound in the constructor lets the activity's views be released once the
    // binding ends.
    target.titleName = null;
    target.imgHead = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.photoLayout = null;
    target.tvTime = null;
    target.ivAction = null;
    target.tvLikePersons = null;
    target.llLike = null;
    target.dataRecycler = null;
    target.pullToRefresh = null;
    target.ivArrow = null;
    target.ivEmoji = null;
    target.etComment = null;
    target.tvSend = null;
    target.llComment = null;
    target.elEmotion = null;
    target.flEmotionView = null;
    target.rootLayout = null;
    target.scrollView = null;
    target.tvDelete = null;
    target.llEmpty = null;

    // The anonymous listener holds a reference to the activity, so it is detached from the view
    // before the view reference is dropped.
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}
