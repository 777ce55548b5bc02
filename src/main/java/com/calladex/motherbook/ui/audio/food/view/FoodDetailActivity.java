/*
 * Shows one food post, lets the user like it, comment on it, reply to other comments and delete
 * comments, and refreshes the whole page on pull-down. init builds the views in a fixed order and
 * then asks the presenter for the detail. The presenter answers through setDetail, commentSuccess,
 * delSuccess, likeSuccess and dismissUILoading. Several fields are shared across these callbacks:
 * reply_id decides whether a sent comment is a reply, tempPosition remembers which row is waiting
 * to be deleted, and isOpen tracks the soft keyboard. height, measured after layout, drives the
 * title-bar fade in onScrollChanged.
 */
package com.calladex.motherbook.ui.audio.food.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.manager.EditTextManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.ExpandableTextView;
import com.dl.common.widget.GradientScrollView;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.FoodCommentAdapter;
import com.calladex.motherbook.ui.audio.bean.FoodDetailBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodDetailContract;
import com.calladex.motherbook.ui.audio.food.presenter.FoodDetailPresenter;
import com.calladex.motherbook.util.LocalImageHolderView;
import com.calladex.motherbook.util.NetImageHolderView;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.FixRelativeLayout;
import com.calladex.motherbook.widget.ShapeStarView;
import com.github.ornolfr.ratingview.RatingView;
import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.LQREmotionKit;
import com.lqr.emoji.MoonUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodDetailActivity
        extends BaseMvpActivity<IFoodDetailContract.View, IFoodDetailContract.Presenter>
        implements IFoodDetailContract.View, GradientScrollView.ScrollViewListener
{
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    ExpandableTextView tvContent;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.img_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.img_nutrition_head)
    RoundedImageView ivNutritionHead;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.scrollView)
    GradientScrollView scrollView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.root_layout)
    FixRelativeLayout rootLayout;
    @BindView(R.id.rating_view_total)
    RatingView ratingViewTotal;
    @BindView(R.id.tv_rating_1)
    TextView tvRating1;
    @BindView(R.id.rating_view_1)
    ShapeStarView ratingView1;
    @BindView(R.id.tv_rating_2)
    TextView tvRating2;
    @BindView(R.id.rating_view_2)
    ShapeStarView ratingView2;
    @BindView(R.id.tv_rating_3)
    TextView tvRating3;
    @BindView(R.id.rating_view_3)
    ShapeStarView ratingView3;
    @BindView(R.id.tv_rating_4)
    TextView tvRating4;
    @BindView(R.id.rating_view_4)
    ShapeStarView ratingView4;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_to_comment)
    LinearLayout llToComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.el_emotion)
    EmotionLayout elEmotion;
    @BindView(R.id.fl_emotion_view)
    FrameLayout flEmotionView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.pull_to_refresh)
    PtrFrameLayout pullToRefresh;
    @BindView(R.id.tv_short_comment)
    TextView tvShortComment;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_structure_1)
    TextView tvStructure1;
    @BindView(R.id.tv_structure_2)
    TextView tvStructure2;
    @BindView(R.id.tv_structure_3)
    TextView tvStructure3;
    @BindView(R.id.tv_structure_4)
    TextView tvStructure4;
    @BindView(R.id.tv_structure_5)
    TextView tvStructure5;
    @BindView(R.id.ll_nutrition)
    LinearLayout llNutrition;

    /**
     * Read from the "food_id" intent extra in initView, and sent with the detail, comment and like
     * requests.
     */
    private String food_id;
    /**
     * Local copy of the server's like flag: 0 means not liked and any other value means liked.
     * likeSuccess flips it between 0 and 1 without reloading.
     */
    private int isLike;
    /**
     * Scroll distance over which the title bar fades in. It stays 0 until the banner's first
     * layout, and while it is 0 every positive scroll goes straight to the fully opaque branch.
     */
    private int height;
    /**
     * Backs the comment adapter, so adapter positions index directly into this list; setDetail
     * refills it and delSuccess removes from it.
     */
    private List<FoodDetailBean.CommentlistBean> commentData;
    private FoodCommentAdapter commentAdapter;
    private EmotionKeyboard mEmotionKeyboard;

    /**
     * Kept up to date by the root layout's global-layout listener; read by the emoji button
     * handler and by onBackPressed.
     */
    private boolean isOpen;

    /**
     * Empty means the next send is a top-level comment; otherwise it holds the user id of the
     * comment author being replied to.
     */
    private String reply_id;

    /**
     * Row chosen in the delete dialog, held until delSuccess confirms the server removed it.
     */
    private int tempPosition;


    @Override
    public IFoodDetailContract.Presenter createPresenter()
    {
        return new FoodDetailPresenter();
    }

    @Override
    public void dismissUILoading()
    {
        super.dismissUILoading();
        // Also stops the pull-to-refresh header, because a reload can start from a pull gesture.
        pullToRefresh.refreshComplete();
    }

    @Override
    public IFoodDetailContract.View createView()
    {
        return this;
    }

    @Override
    public int getContentViewId()
    {
        return R.layout.audio_food_detail_activity;
    }

    @Override
    public void init(Bundle savedInstanceState)
    {
        // Order matters: initView reads food_id and creates commentData before the listeners that
        // use them exist, and loadData runs last so the request carries food_id and the loading
        // layout is ready to wrap it.
        initView();
        initEmotionKeyboard();
        initRefresh();
        initList();
        listener();
        loadData();
    }

    private void initList()
    {
        commentAdapter = new FoodCommentAdapter(dataRecycler);
        dataRecycler.setNestedScrollingEnabled(false);
        // Adds a 1dp divider between comment rows; nested scrolling is off so the list scrolls
        // with the outer scroll view.
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));

        dataRecycler.setAdapter(commentAdapter);
        llToComment.setOnClickListener(new View.OnClickListener()
        {//打开评论输入
            @Override
            public void onClick(View v)
            {
                // Tapping the input bar always starts a top-level comment, so any reply target
                // left from before is dropped.
                reply_id = "";
                etComment.setHint("");
                etComment.requestFocus();
                // If the emoji panel is open, the emotion keyboard is asked to close it first, so
                // the panel and the soft keyboard do not appear together.
                if (elEmotion.isShown())
                {//如果显示笑脸
                    mEmotionKeyboard.interceptBackPress();
                }
                BGAKeyboardUtil.openKeyboard(mActivity, etComment);
            }
        });
        commentAdapter.setOnItemChildClickListener((group, itemView, position) ->
        {
            // Ignores clicks whose position is no longer inside commentData, for example after
            // rows were removed.
            if (commentData.size() > position)
            {
                Intent intent = new Intent(mActivity, FoodPersonListActivity.class);
                switch (itemView.getId())
                {
                    case R.id.img_head:
                    case R.id.tv_user_name://跳到某人的具体动态
                        intent.putExtra("user_id", commentData.get(position).getCommentuserid());
                        mSwipeBackHelper.forward(intent);
                        break;
                    case R.id.ll_comment://回复
                        // Replying to yourself is not offered: for your own comment the reply
                        // target and hint are reset and the keyboard stays closed.
                        reply_id = commentData.get(position).getCommentuserid();
                        if (!reply_id.equals(UserInfoUtils.getUid(mActivity)))
                        {//别人的评论
                            etComment.setHint("回复" + commentData.get(position).getCommentusername() + ":");
                            etComment.requestFocus();
                            if (elEmotion.isShown())
                            {//如果显示笑脸
                                mEmotionKeyboard.interceptBackPress();
                            }
                            BGAKeyboardUtil.openKeyboard(mActivity, etComment);
                        }
                        else
                        {//自己的评论
                            reply_id = "";
                            etComment.setHint("");
                        }
                        break;
                    case R.id.tv_delete://删除
                        // Deletion needs confirmation. The row index is saved before the request
                        // so delSuccess knows which row to remove.
                        DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确定删除该评论");
                        dialogNormal.setSureListener((v) ->
                        {
                            dialogNormal.dismiss();
                            tempPosition = position;
                            // The comment id is turned into a string by concatenation, because the
                            // presenter takes a string.
                            mPresenter.delComment(commentData.get(position).getId() + "");
                        });
                        dialogNormal.show();
                        break;
                    case R.id.tv_to://跳到某人的具体动态
                        intent.putExtra("user_id", commentData.get(position).getTouserid());
                        mSwipeBackHelper.forward(intent);
                        break;
                }
            }
        });

        tvSend.setOnClickListener((view) ->
        {
            // The send button is enabled only while the input has text, as the TextWatcher below
            // sets. type "0" with an empty touserid posts a top-level comment; type "1" with
            // touserid set to reply_id posts a reply.
            String s = etComment.getText().toString();
            Map<String, String> map = new HashMap<>();
            map.put("dietid", food_id);
            map.put("userid", UserInfoUtils.getUid(mActivity));
            if (TextUtils.isEmpty(reply_id))
            {//没有回复谁
                map.put("type", "0");
                map.put("touserid", "");
            }
            else
            {
                map.put("type", "1");
                map.put("touserid", reply_id);
            }
            map.put("remark", s);
            mPresenter.sendComment(map);
        });
    }

    private void initRefresh()
    {
        MaterialHeader header = new MaterialHeader(mActivity);
        // The spinner cycles through three theme colours. The padding keeps it below the status
        // bar area.
        header.setColorSchemeColors(new int[]{color(R.color.appMainColor), color(R.color.app_light_blue), color(R.color.app_blue)});
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtil.dp2px(mActivity, 35), 0, DisplayUtil.dp2px(mActivity, 10));
        header.setPtrFrameLayout(pullToRefresh);

        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setHeaderView(header);
        pullToRefresh.addPtrUIHandler(header);
        // Pinned content stays still while the header is pulled.
        pullToRefresh.setPinContent(true);

        pullToRefresh.setPtrHandler(new PtrDefaultHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                // Marks this load as a refresh (the flag is inherited) and then repeats the same
                // detail request used at start-up.
                isRefresh = true;
                loadData();
            }
        });
    }

    private void loadData()
    {
        mPresenter.getDetail(food_id, UserInfoUtils.getUid(mActivity));
    }

    private void listener()
    {
        scrollView.setScrollViewListener(this);
        // Runs once: the listener removes itself, then stores the banner height minus the title
        // height. For example, a 1080 px banner and a 150 px title give a fade distance of 930.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {//标题栏渐变的距离：轮播图高度减去标题栏高度
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                height = banner.getHeight() - llTitle.getHeight();
            }
        });

        // Runs on every layout pass and guesses keyboard visibility from how much of the screen
        // the window no longer covers. For example, a screen height of 1920 and r.bottom of 1100
        // give 820, which is over 150, so isOpen becomes true.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener()
        {

            @Override
            public void onGlobalLayout()
            {
                //判断窗口可见区域大小
                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);
                //如果屏幕高度和Window可见区域高度差大于150，则表示软键盘显示中，否则软键盘为隐藏状态。
                int heightDifference =
                        DisplayUtil.getScreenHeight(mActivity) - r.bottom;
                if (heightDifference > 150)
                {
                    isOpen = true;
                }
                else
                {
                    isOpen = false;
                }
                LogUtil.e(isOpen + "");
            }
        });

        // The back arrow and the like icon both act at once; the like icon only changes after
        // likeSuccess.
        rlLeft.setOnClickListener((view) -> mSwipeBackHelper.backward());
        ivLike.setOnClickListener((view) -> mPresenter.likeFood(UserInfoUtils.getUid(mActivity), food_id));
    }

    private void initView()
    {
        // Sizes the spacer to the status-bar height so the content starts below the status bar.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Makes the banner square: its height is set to the screen width.
        layoutParams.height = DisplayUtil.getScreenWidth(this);
        banner.setLayoutParams(layoutParams);

        food_id = getIntent().getStringExtra("food_id");
        // Consuming every touch makes the seek bar display-only; its value comes only from
        // setDetail.
        seekBar.setOnTouchListener((v, event) -> true);
        // Shows loading and error states around the refresh layout; retry runs the same detail
        // request again.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener((view) -> loadData());
        commentData = new ArrayList<>();
    }

    private void initLocalBanner()
    {
        List<Integer> integers = new ArrayList<>();
        // Fallback used when the post has no image URLs: a single local placeholder page with an
        // empty click handler, turning every 2000 ms.
        integers.add(R.mipmap.img_place_error);

        banner.setHorizontalScrollBarEnabled(false);
        banner.setPages(() -> new LocalImageHolderView(0), integers)
                .setPageIndicator(new int[]{R.drawable.banner_bottom_no, R.drawable.banner_bottom_yes})
                .setOnItemClickListener((i) ->
                {

                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    private void initEmotionKeyboard()
    {//初始化表情
        // Applies the input rules and links the emoji grid to the comment box. The emotion
        // keyboard then swaps between the soft keyboard and the emoji frame while keeping the
        // comment area in place.
        EditTextManager.setInputRule(etComment);
        elEmotion.attachEditText(etComment);
        mEmotionKeyboard = EmotionKeyboard.with(this);
        mEmotionKeyboard.bindToEditText(etComment);

        mEmotionKeyboard.bindToContent(llComment);
        mEmotionKeyboard.setEmotionLayout(flEmotionView);

        mEmotionKeyboard.bindToEmotionButton(ivEmoji);
        // When the soft keyboard is closed, tapping the emoji button opens the soft keyboard and
        // returns true. When it is open and the emoji button was tapped, the emoji grid is made
        // visible and false is returned, leaving the rest of the switch to the library.
        mEmotionKeyboard.setOnEmotionButtonOnClickListener((view) ->
        {
            if (!isOpen)
            {
                mEmotionKeyboard.showSoftInput();
                return true;
            }
            else
            {
                if (view.getId() == R.id.iv_emoji)
                {
                    elEmotion.setVisibility(View.VISIBLE);
                    return false;
                }
            }
            return false;
        });
        etComment.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Each edit redraws emoticon codes across the whole text as images. Any non-empty
                // text turns the send button pink and enables it; empty text greys it out and
                // disables it.
                if (s.toString().length() > 0)
                {
                    LogUtil.e(s.toString());
                    MoonUtils.replaceEmoticons(LQREmotionKit.getContext(), s, 0, s.toString().length());
                    tvSend.setBackgroundResource(R.drawable.rec_pink);
                    tvSend.setTextColor(color(R.color.white));
                    tvSend.setEnabled(true);
                }
                else
                {
                    tvSend.setBackgroundResource(R.drawable.rec_gray);
                    tvSend.setTextColor(color(R.color.textGray));
                    tvSend.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void setDetail(FoodDetailBean bean)
    {
        // A null bean leaves the screen unchanged.
        if (bean != null)
        {
            List<String> list = new ArrayList<>();
            // Splits the comma-separated image URLs and drops empty pieces. For example,
            // "a.jpg,,b.jpg," splits into "a.jpg", "" and "b.jpg" (Java drops the trailing empty
            // piece), so the list becomes [a.jpg, b.jpg].
            String[] split = bean.getImageurllist().split(",");
            for (int i = 0; i < split.length; i++)
            {
                if (!TextUtils.isEmpty(split[i]))
                {
                    list.add(split[i]);
                }
            }

            if (list.size() > 0)
            {
                initBanner(list);
            }
            else
            {
                initLocalBanner();
            }

            GlideManager.loadHead(mActivity, bean.getImageurl(), ivHead);
            tvUserName.setText(bean.getNames());
            tvTime.setText(bean.getGmtCreate());
            tvContent.setText(bean.getSummury());
            // The percentage must be an integer string: it sets the seek bar directly and is shown
            // with a "%" sign.
            seekBar.setProgress(Integer.parseInt(bean.getPercentage()));
            tvProgress.setText(bean.getPercentage() + "%");
            tvCommentCount.setText(bean.getCommentcount() + "");

            isLike = bean.getIszan();
            ivLike.setImageResource(isLike == 0 ? R.mipmap.icon_unlike : R.mipmap.icon_like);

            // The nutritionist section appears only when the flag is non-zero, and only then is
            // the physician comment read.
            if (bean.getIsphysiciancomment() == 0)
            {
                llNutrition.setVisibility(View.GONE);
            }
            else
            {
                llNutrition.setVisibility(View.VISIBLE);
                FoodDetailBean.PhysiciancommentBean comment = bean.getPhysiciancomment();
                GlideManager.loadHead(mActivity, comment.getImageurl(), ivNutritionHead);

                tvShortComment.setText(comment.getComment());
                tvComment.setText("综合点评:" + comment.getZhcomment());
                // Four nutrient values are each parsed as an integer star count and shown with a
                // level label (type 0). The five conclusions get bracketed labels (type 1).
                ratingViewTotal.setRating(Float.parseFloat(comment.getStar() + ""));

                ratingView1.setRating(Integer.parseInt(comment.getPower()));
                setTvRating(tvRating1, comment.getPower(), 0);

                ratingView2.setRating(Integer.parseInt(comment.getCarbohydrate()));
                setTvRating(tvRating2, comment.getCarbohydrate(), 0);

                ratingView3.setRating(Integer.parseInt(comment.getFat()));
                setTvRating(tvRating3, comment.getFat(), 0);

                ratingView4.setRating(Integer.parseInt(comment.getProtein()));
                setTvRating(tvRating4, comment.getProtein(), 0);

                setTvRating(tvStructure1, comment.getConclusion1(), 1);
                setTvRating(tvStructure2, comment.getConclusion2(), 1);
                setTvRating(tvStructure3, comment.getConclusion3(), 1);
                setTvRating(tvStructure4, comment.getConclusion4(), 1);
                setTvRating(tvStructure5, comment.getConclusion5(), 1);
            }

            // A null or empty list shows the empty placeholder. A non-empty list replaces
            // commentData completely.
            List<FoodDetailBean.CommentlistBean> comment = bean.getCommentlist();
            if (comment != null)
            {
                if (comment.size() == 0)
                {//置空
                    dataRecycler.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
                else
                {
                    commentData.clear();
                    llEmpty.setVisibility(View.GONE);
                    dataRecycler.setVisibility(View.VISIBLE);
                    commentData.addAll(comment);
                    commentAdapter.setData(commentData);
                }
            }
            else
            {
                dataRecycler.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 评论成功
     */
    @Override
    public void commentSuccess()
    {
        // Puts the input back to top-level comment mode and closes the emoji panel and the
        // keyboard. The comment list is not reloaded here.
        ToastUtil.normal("评论成功,请耐心等待审核");
        etComment.setText("");
        etComment.setHint("");
        reply_id = "";
        if (elEmotion.isShown())
        {
            mEmotionKeyboard.interceptBackPress();
        }
        BGAKeyboardUtil.closeKeyboard(mActivity);
    }

    /**
     * 删除评论成功
     */
    @Override
    public void delSuccess()
    {
        ToastUtil.success(getString(R.string.delete_success));
        // Removes the row saved when the dialog was confirmed. Then the displayed count goes down
        // by one but never below zero: "3" becomes "2", and "0" stays "0".
        commentData.remove(tempPosition);
        commentAdapter.notifyItemRemoved(tempPosition);
        if (commentData.size() == 0)
        {
            llEmpty.setVisibility(View.VISIBLE);
            dataRecycler.setVisibility(View.GONE);
        }
        Integer integer = Integer.parseInt(tvCommentCount.getText().toString());
        tvCommentCount.setText(integer > 0 ? String.valueOf(integer - 1) : "0");
    }

    /**
     * 点赞 or 取消点赞
     */
    @Override
    public void likeSuccess()
    {
        // Flips the local flag because the server toggled the like; the icon follows the new
        // value.
        isLike = isLike == 1 ? 0 : 1;
        ivLike.setImageResource(isLike == 1 ? R.mipmap.icon_like : R.mipmap.icon_unlike);
    }

    //"1"偏少 "2"适宜 "3"偏多，其余未知；type不为0时加括号
    private void setTvRating(TextView textView, String s, int type)
    {
        // s must not be null, because a switch on a null String throws. Any value other than "1",
        // "2" or "3" shows the unknown label.
        switch (s)
        {
            case "1":
                textView.setText(type == 0 ? "偏少" : "(偏少)");
                break;
            case "2":
                textView.setText(type == 0 ? "适宜" : "(适宜)");
                break;
            case "3":
                textView.setText(type == 0 ? "偏多" : "(偏多)");
                break;
            default:
                textView.setText(type == 0 ? "未知" : "(未知)");
                break;
        }
    }

    private void initBanner(List<String> list)
    {
        // Tapping a page opens the full-size viewer with every URL and the tapped index. The cast
        // is valid because setDetail builds the list as an ArrayList. Pages turn every 5000 ms.
        banner.setPages(() -> new NetImageHolderView(0), list)
                .setPageIndicator(new int[]{R.drawable.banner_bottom_no, R.drawable.banner_bottom_yes})
                .setOnItemClickListener((i) ->
                {
                    Intent intent = new Intent(mActivity, BigPhotoActivity.class);
                    intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) list);
                    intent.putExtra("position", i);
                    mSwipeBackHelper.forward(intent);
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(5000);
    }

    /**
     * @param view         监听滚动范围的滑动控件的对象
     * @param scrollX      x轴的位置
     * @param scrollY      y轴的位置
     * @param oldScrollX   上一次x轴的位置
     * @param oldScrollY   上一次y轴的位置
     */
    @Override
    public void onScrollChanged(GradientScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        //标题栏背景渐变
        if (scrollY <= 0)
        {   //设置标题的背景颜色
            // At the top, the title is transparent and the back arrow is white on a shadow circle
            // so it stays visible over the banner.
            llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            rlLeft.setBackgroundResource(R.drawable.oval_shadow);
            ivLeft.setImageResource(R.mipmap.arrow_back_white);
        }
        else if (scrollY > 0 && scrollY <= height)//滑动距离占渐变距离的比例
        {
            // The background alpha grows with scroll distance. With height 930, scrollY 465 gives
            // alpha 127 and still a white arrow, since 465 is at most 930/2; scrollY 600 gives
            // alpha 164 and a black arrow.
            float scale = (float) scrollY / height;
            float alpha = (255 * scale);
            llTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            if (scrollY > 0 && scrollY <= height / 2)
            {
                rlLeft.setBackgroundResource(R.drawable.oval_shadow);
                ivLeft.setImageResource(R.mipmap.arrow_back_white);
            }
            else
            {
                rlLeft.setBackground(null);
                ivLeft.setImageResource(R.mipmap.arrow_back_black);
            }
        }
        else
        {
            // Past the fade distance the title is opaque white and the arrow is black without a
            // shadow.
            llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            rlLeft.setBackground(null);
            ivLeft.setImageResource(R.mipmap.arrow_back_black);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Removes focus from the comment box every time the screen returns to the foreground.
        etComment.clearFocus();
    }

    @Override
    public void onBackPressed()
    {
        // Back first hides the emoji frame and the keyboard if either is showing; only when both
        // are hidden does it leave the screen.
        if (isOpen || flEmotionView.getVisibility() == View.VISIBLE)
        {
            flEmotionView.setVisibility(View.GONE);
            BGAKeyboardUtil.closeKeyboard(mActivity);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy()
    {
        // Closes an open emoji panel through the emotion keyboard before the activity is
        // destroyed.
        if (elEmotion.isShown())
        {//如果显示笑脸
            mEmotionKeyboard.interceptBackPress();
        }
        super.onDestroy();
    }
}
