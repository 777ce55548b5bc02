/*
 * Connects a CommunityDetailActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's field. It also installs click listeners that all forward to
 * the activity's single onClick method. Five clickable views are kept in private fields so that
 * unbind can detach their listeners, and the one-argument constructor uses the window's decor view
 * as the lookup root. unbind may run once, after which the activity's view fields are null.
 */
package com.calladex.motherbook.ui.community.detail.view;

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

import com.dl.common.widget.GradientScrollView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;
import com.lqr.emoji.EmotionLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private CommunityDetailActivity target;

  /**
   * Held so that unbind can still remove the listener after the activity's own field has been
   * cleared.
   */
  private View viewTvFollow;

  private View viewLlLike;

  private View viewTvCommentCount;

  private View viewTitleBack;

  private View viewImgRight;

  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an exception naming the field if the id is missing or the
    // view has another type, so layout ids and field types must change together.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", FriendsCircleImageLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradientScrollView.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.elEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'elEmotion'", EmotionLayout.class);
    target.flEmotionView = Utils.findRequiredViewAsType(source, R.id.flEmotionView, "field 'flEmotionView'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // A view that is both a field and a click target is fetched untyped, cast for the field, and
    // kept privately for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    viewLlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onClick'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    viewTvCommentCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_back and img_right have no activity field; the private field is the only reference
    // kept to each of them.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onClick'");
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // A second call throws instead of doing nothing, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind fail at the check above.
    this.target = null;

    target.rlTitle = null;
    target.imgHead = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.photoLayout = null;
    target.tvComment = null;
    target.llEmpty = null;
    target.dataRecycler = null;
    target.scrollView = null;
    target.ivEmoji = null;
    target.etComment = null;
    target.tvSend = null;
    target.llComment = null;
    target.elEmotion = null;
    target.flEmotionView = null;
    target.rootLayout = null;
    target.tvFollow = null;
    target.tvLikeNum = null;
    target.ivLike = null;
    target.llLike = null;
    target.tvCommentCount = null;

    // The anonymous listeners capture the activity through target, so removing them keeps the view
    // tree from holding the activity after unbind.
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewLlLike.setOnClickListener(null);
    viewLlLike = null;
    viewTvCommentCount.setOnClickListener(null);
    viewTvCommentCount = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
