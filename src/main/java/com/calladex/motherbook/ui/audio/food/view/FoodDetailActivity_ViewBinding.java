/*
 * Looks up the views in the food detail screen's layout by resource id and stores each one in the
 * matching field of the given FoodDetailActivity, then clears those fields again in unbind. The
 * one-argument constructor searches the activity window's decor view, so the activity's layout
 * must already be in the window when it runs. Each lookup happens right away in the constructor.
 * unbind nulls every field it assigned and may run only once for each binding.
 */
package com.calladex.motherbook.ui.audio.food.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.widget.ExpandableTextView;
import com.dl.common.widget.GradientScrollView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.FixRelativeLayout;
import com.calladex.motherbook.widget.ShapeStarView;
import com.github.ornolfr.ratingview.RatingView;
import com.lqr.emoji.EmotionLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set to null by unbind and doubles as the
   * marker that the bindings were already cleared.
   */
  private FoodDetailActivity target;

  public FoodDetailActivity_ViewBinding(FoodDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window with a
    // matching id can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception that names the field if the id is missing from
    // the layout or the view has another type. A layout change therefore breaks here at bind time
    // rather than later as a null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.ivNutritionHead = Utils.findRequiredViewAsType(source, R.id.iv_nutrition_head, "field 'ivNutritionHead'", RoundedImageView.class);
    target.llNutrition = Utils.findRequiredViewAsType(source, R.id.ll_nutrition, "field 'llNutrition'", LinearLayout.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradientScrollView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.elEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'elEmotion'", EmotionLayout.class);
    target.flEmotionView = Utils.findRequiredViewAsType(source, R.id.flEmotionView, "field 'flEmotionView'", FrameLayout.class);
    // The root view in the layout must be a FixRelativeLayout, because the cast to this type is
    // checked.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FixRelativeLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrFrameLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvShortComment = Utils.findRequiredViewAsType(source, R.id.tv_short_comment, "field 'tvShortComment'", TextView.class);
    // The overall score uses RatingView, while the four per-item scores below use ShapeStarView.
    // Each per-item score is paired with its own TextView.
    target.ratingViewTotal = Utils.findRequiredViewAsType(source, R.id.rating_view_total, "field 'ratingViewTotal'", RatingView.class);
    target.ratingView1 = Utils.findRequiredViewAsType(source, R.id.rating_view_1, "field 'ratingView1'", ShapeStarView.class);
    target.tvRating1 = Utils.findRequiredViewAsType(source, R.id.tv_rating_1, "field 'tvRating1'", TextView.class);
    target.ratingView2 = Utils.findRequiredViewAsType(source, R.id.rating_view_2, "field 'ratingView2'", ShapeStarView.class);
    target.tvRating2 = Utils.findRequiredViewAsType(source, R.id.tv_rating_2, "field 'tvRating2'", TextView.class);
    target.ratingView3 = Utils.findRequiredViewAsType(source, R.id.rating_view_3, "field 'ratingView3'", ShapeStarView.class);
    target.tvRating3 = Utils.findRequiredViewAsType(source, R.id.tv_rating_3, "field 'tvRating3'", TextView.class);
    target.ratingView4 = Utils.findRequiredViewAsType(source, R.id.rating_view_4, "field 'ratingView4'", ShapeStarView.class);
    target.tvRating4 = Utils.findRequiredViewAsType(source, R.id.tv_rating_4, "field 'tvRating4'", TextView.class);
    // Five text fields are filled from tv_structure_1 to tv_structure_5. The id suffix and the
    // field suffix match one to one.
    target.tvStructure1 = Utils.findRequiredViewAsType(source, R.id.tv_structure_1, "field 'tvStructure1'", TextView.class);
    target.tvStructure2 = Utils.findRequiredViewAsType(source, R.id.tv_structure_2, "field 'tvStructure2'", TextView.class);
    target.tvStructure3 = Utils.findRequiredViewAsType(source, R.id.tv_structure_3, "field 'tvStructure3'", TextView.class);
    target.tvStructure4 = Utils.findRequiredViewAsType(source, R.id.tv_structure_4, "field 'tvStructure4'", TextView.class);
    target.tvStructure5 = Utils.findRequiredViewAsType(source, R.id.tv_structure_5, "field 'tvStructure5'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llToComment = Utils.findRequiredViewAsType(source, R.id.ll_to_comment, "field 'llToComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoodDetailActivity target = this.target;
    // A second unbind, or an unbind after clearing, ends here, because the target was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before the fields, so the guard above trips on any later call even
    // if one of the assignments below were to fail.
    this.target = null;

    // Nulls every field set in the constructor, so the activity keeps no view references after
    // unbinding. A field added to the constructor needs a matching line here.
    target.banner = null;
    target.ivHead = null;
    target.tvContent = null;
    target.seekBar = null;
    target.tvProgress = null;
    target.ivNutritionHead = null;
    target.llNutrition = null;
    target.dataRecycler = null;
    target.scrollView = null;
    target.statusBarFix = null;
    target.ivLeft = null;
    target.rlLeft = null;
    target.llTitle = null;
    target.ivEmoji = null;
    target.etComment = null;
    target.tvSend = null;
    target.llComment = null;
    target.elEmotion = null;
    target.flEmotionView = null;
    target.rootLayout = null;
    target.pullToRefresh = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.ivLike = null;
    target.tvCommentCount = null;
    target.tvShortComment = null;
    target.ratingViewTotal = null;
    target.ratingView1 = null;
    target.tvRating1 = null;
    target.ratingView2 = null;
    target.tvRating2 = null;
    target.ratingView3 = null;
    target.tvRating3 = null;
    target.ratingView4 = null;
    target.tvRating4 = null;
    target.tvStructure1 = null;
    target.tvStructure2 = null;
    target.tvStructure3 = null;
    target.tvStructure4 = null;
    target.tvStructure5 = null;
    target.tvComment = null;
    target.llEmpty = null;
    target.llToComment = null;
  }
}
