/*
 * Fills CommentDetailActivity's view fields with views looked up by id in a source view, and
 * routes taps on the delete and back views to the activity's onClick. The one-argument constructor
 * uses the activity window's decor view as the source. unbind clears every field and both
 * listeners, and a second call throws because the target is already gone.
 */
package com.calladex.motherbook.ui.personal.community.view;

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
import com.lqr.emoji.EmotionLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CommentDetailActivity target;

  /**
   * Holds the delete view so unbind can detach its click listener.
   */
  private View view2131297503;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131297407;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Uses the decor view so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the quoted text names the field or method for the error raised when
    // the id is absent or the view has another type.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The delete view is looked up once and serves both as the tvDelete field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131297503 = view;
    // Each tap that passes the listener is handed to target.onClick with the tapped view, whose id
    // picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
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
    target.llTopComment = Utils.findRequiredViewAsType(source, R.id.ll_top_comment, "field 'llTopComment'", LinearLayout.class);
    // The back view gets only a click listener and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Read into a local first, so the null check and the field clearing work on the same target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRight = null;
    target.imgHead = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.tvContent = null;
    target.tvReplyCount = null;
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
    target.llTopComment = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity through
    // target.
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}
