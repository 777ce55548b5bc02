/*
 * Shows one community post with its comments and lets the user like, follow, collect, share,
 * report, delete and comment on it. init wires the views, then loadData asks the presenter for the
 * post, and setDetail, setInfo, loadComment and setCommentList fill the screen as the results come
 * back. Scrolling to the bottom of the scroll view requests the next comment page through the same
 * query map. Shared fields carry state between callbacks: floorId picks a reply over a top-level
 * comment, flagPosition marks the comment being deleted, and isOpen records whether the soft
 * keyboard is showing. Results for the calling screen are reported through setResult codes.
 */
package com.calladex.motherbook.ui.community.detail.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.GradientScrollView;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.community.adapter.CommunityCommentAdapter;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.bean.CommunityUserBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.bean.LikeBean;
import com.calladex.motherbook.ui.community.detail.contract.ICommunityDetailContract;
import com.calladex.motherbook.ui.community.detail.presenter.CommunityDetailPresenter;
import com.calladex.motherbook.ui.community.other.view.OtherCommunityActivity;
import com.calladex.motherbook.ui.community.reply.view.CommunityReplyActivity;
import com.calladex.motherbook.ui.personal.community.MyCommunityActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.util.WxShareUtil;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;
import com.calladex.motherbook.widget.ReportDialog;
import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.LQREmotionKit;
import com.lqr.emoji.MoonUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view: each presenter result arrives through one of the contract
 * callbacks below, and scroll events arrive through onScrollChanged.
 */
public class CommunityDetailActivity extends BaseMvpActivity<ICommunityDetailContract.View, ICommunityDetailContract.Presenter>
        implements ICommunityDetailContract.View, GradientScrollView.ScrollViewListener {
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.scroll_view)
    GradientScrollView scrollView;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.photo_layout)
    FriendsCircleImageLayout photoLayout;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.el_emotion)
    EmotionLayout elEmotion;
    @BindView(R.id.fl_emotion_view)
    FrameLayout flEmotionView;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Switches the comment bar between the soft keyboard and the emoji panel.
     */
    private EmotionKeyboard mEmotionKeyboard;

    private CommunityCommentAdapter commentAdapter;

    /**
     * Stays null until setDetail receives a non-null bean; the click handlers and dialogs that
     * read it rely on the detail having loaded first.
     */
    private CommunityBean mCommunityBean;

    /**
     * Replaced by a new list on each loadComment and appended to on each page; adapter positions
     * index straight into it.
     */
    private List<CommunityCommentBean> data;
    /**
     * Holds the post's relative picture paths once setInfo has run; the preview adds the host
     * prefix to each one.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Created in initView and passed to every share call in showMoreDialog.
     */
    private static IWXAPI iwxapi;
    /**
     * Share thumbnail decoded by PhotoThread; it stays null when the post has no pictures or the
     * thread has not finished yet.
     */
    private Bitmap wxThumb;

    /**
     * Extra key for the post id that initView reads from the launching intent.
     */
    public static String INTENT_COMMUNITY_ID = "community_id";
    private String communityId;

    /**
     * Index of the last comment page that arrived; limit is sent as the page size.
     */
    private int page = 0;
    private String limit = "30";
    /**
     * Result codes that the delete, collect and follow callbacks hand back to the caller.
     */
    public static int RESULT_AFTER_DELETE = 1002;
    public static int RESULT_AFTER_COLLECT = 1003;
    public static int RESULT_AFTER_FOLLOW = 1004;
    /**
     * Comment-list query, built by loadComment and reused for paging; it stays null when the post
     * has no comments.
     */
    private Map<String, String> map;
    /**
     * Set by the global layout listener and read by the emoji button and by onBackPressed.
     */
    private boolean isOpen;

    /**
     * Decodes the logo resource off the main thread into wxThumb; setInfo starts it only when the
     * post has pictures.
     */
    public class PhotoThread extends Thread {
        @Override
        public void run() {
            super.run();
            wxThumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo, null);
        }
    }

    @Override
    public ICommunityDetailContract.Presenter createPresenter() {
        return new CommunityDetailPresenter();
    }

    @Override
    public ICommunityDetailContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.community_activity_detail;
    }

    /**
     * initView must run before listener because the retry listener is attached to the
     * mLoadingLayout that initView creates. loadData runs last so the adapter exists before any
     * result arrives.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initEmotionKeyboard();
        initRV();
        listener();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dropping focus on each resume stops the comment box from pulling the keyboard up when
        // the user comes back to this screen.
        etComment.clearFocus();
    }

    private void initView() {
        // Wrapping the scroll view lets setDetail show the error state over the content, with a
        // retry that calls loadData.
        mLoadingLayout = LoadingLayout.wrap(scrollView);

        communityId = getIntent().getStringExtra(INTENT_COMMUNITY_ID);

        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }

    private void initEmotionKeyboard() {
        EditTextManager.setInputRule(etComment);

        elEmotion.attachEditText(etComment);

        mEmotionKeyboard = EmotionKeyboard.with(this);
        // Links the emoji panel to the EditText so the panel can work with the keyboard.
        mEmotionKeyboard.bindToEditText(etComment);  // 绑定: 将表情布局与edittext和button建立关系
        mEmotionKeyboard.bindToContent(llComment);   // 绑定表情布局与布局容器的关系
        mEmotionKeyboard.setEmotionLayout(flEmotionView); // 设置表情布局
        mEmotionKeyboard.bindToEmotionButton(ivEmoji);   // emotionButton点击切换软键盘和表情布局
        // When the keyboard is closed, the button opens the soft input and returns true to stop
        // the default switch. When it is open, the emoji layout is made visible and false lets
        // EmotionKeyboard swap the keyboard for the panel.
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(view -> {
            if (!isOpen) {
                mEmotionKeyboard.showSoftInput();
                return true;
            }

            if (view.getId() == R.id.iv_emoji) {
                elEmotion.setVisibility(View.VISIBLE);
            }
            return false; // 不拦截
        });

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text has emoticon codes replaced by images across its whole length and
                // turns send on with the pink style. Empty text turns send off and grays it.
                if (editable.toString().length() > 0) {
                    LogUtil.e(editable.toString());
                    MoonUtils.replaceEmoticons(LQREmotionKit.getContext(), editable, 0, editable.toString().length());

                    tvSend.setEnabled(true);
                    tvSend.setBackgroundResource(R.drawable.rec_pink);
                    tvSend.setTextColor(color(R.color.white));
                } else {
                    tvSend.setEnabled(false);
                    tvSend.setBackgroundResource(R.drawable.rec_gray);
                    tvSend.setTextColor(color(R.color.textGray));
                }
            }
        });
    }

    private void initRV() {
        // Makes the list non-focusable and turns off its nested scrolling so the outer
        // GradientScrollView does all scrolling; paging therefore depends on onScrollChanged, not
        // on the RecyclerView.
        commentAdapter = new CommunityCommentAdapter(dataRecycler);
        dataRecycler.setAdapter(commentAdapter);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        dataRecycler.setFocusable(false);
        dataRecycler.setNestedScrollingEnabled(false);

        // Tapping a comment stores its id in floorId, so the next send becomes a reply in that
        // comment's floor, and puts the author's nickname in the hint. The size check ignores
        // positions past the loaded list.
        commentAdapter.setOnRVItemClickListener((group, itemView, position) -> {
            if (data.size() > position) {
                floorId = data.get(position).getCommentId();
                etComment.setHint("回复" + data.get(position).getUser().getNickName() + ":");
                etComment.requestFocus();
                if (elEmotion.isShown()) {
                    mEmotionKeyboard.interceptBackPress();
                }
                BGAKeyboardUtil.openKeyboard(mActivity, etComment);
            }
        });
        // Tapping an avatar or name opens the user's own community page or another user's page,
        // decided by comparing ids as strings. Reply hands the comment to the reply screen with a
        // one-based position, so the first comment goes as 1.
        commentAdapter.setOnItemChildClickListener((group, childView, position) -> {
            switch (childView.getId()) {
                case R.id.img_head:
                case R.id.tv_user_name:
                    if (String.valueOf(data.get(position).getUser().getUserId()).equals(UserInfoUtils.getUid(mActivity))) {
                        mSwipeBackHelper.forward(MyCommunityActivity.class);
                    } else {
                        Intent intent = new Intent(mActivity, OtherCommunityActivity.class);
                        intent.putExtra(OtherCommunityActivity.INTENT_USER_BEAN, data.get(position).getUser());
                        mSwipeBackHelper.forward(intent);
                    }
                    break;
                case R.id.tv_to_reply:
                    Intent intent = new Intent(mActivity, CommunityReplyActivity.class);
                    intent.putExtra(CommunityReplyActivity.INTENT_COMMENT_BEAN, data.get(position));
                    intent.putExtra(CommunityReplyActivity.INTENT_COMMENT_POSITION, position + 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
                    break;
                case R.id.tv_delete:
                    // Remembered for deleteCommentSuccess, which marks this row once the server
                    // confirms.
                    flagPosition = position;
                    showDelDialog(flagPosition);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Asks for confirmation. On confirm it sends the comment id, the user id and the community id
     * of the comment at this position, then closes the dialog.
     */
    private void showDelDialog(int position) {
        DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "删除提示", "是否删除这条评论?");
        dialogNormal.setCancel("我点错了");
        dialogNormal.setSure("删除");
        dialogNormal.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("commentId", data.get(position).getCommentId());
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("communityId", data.get(position).getCommunityId());
                mPresenter.deleteComment(map);
                dialogNormal.dismiss();
            }
        });
        dialogNormal.show();
    }

    private void listener() {
        // Retry reloads the whole detail, not only the comments.
        mLoadingLayout.setRetryListener(view -> loadData());
        scrollView.setScrollViewListener(this);

        // Builds full URLs by adding the host prefix to each relative path, then opens the preview
        // at the tapped index with drag-to-close turned on.
        photoLayout.setOnItemClickListener((view, position) -> {
            List<String> list = new ArrayList<>();
            for (String url : imgUrls) {
                list.add("http://api.community.example/" + url);
            }
            ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setIndex(position)
                    .setImageList(list)
                    .setEnableDragClose(true)
                    .start();
        });

        // Runs on every layout pass and treats the hidden strip at the bottom as keyboard height.
        // For example, a screen of 2000 px with a visible bottom of 1200 px gives 800, which is
        // over 150, so isOpen is true. A visible bottom of 2000 gives 0, so isOpen is false.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = DisplayUtil.getScreenHeight(mActivity);
                int keyboardHeight = screenHeight - r.bottom;
                if (keyboardHeight > 150) {  // 键盘高度大于150时认为软键盘已打开
                    isOpen = true;
                } else {
                    isOpen = false;
                }
            }
        });

        // The empty check repeats the disabled state set by the text watcher.
        tvSend.setOnClickListener(view -> {
            String comment = etComment.getText().toString();
            if (TextUtils.isEmpty(comment)) {
                ToastUtil.warn("评论不能为空");
                return;
            }

            Map<String, String> map = new HashMap<>();
            map.put("communityId", communityId);
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("content", comment);
            // An empty floorId makes a top-level comment addressed to the post author through
            // replyTo. Otherwise only floorId is sent, and the comment goes into that floor.
            if (TextUtils.isEmpty(floorId)) {
                map.put("replyTo", (mCommunityBean.getUser().getUserId()) + "");
            } else {
                map.put("floorId", floorId);
            }
            mPresenter.sendComment(map);
        });

        // Wraps the avatar tap in ClickManager's single-click handling and sends it to the user's
        // own page or another user's page, as for the comment avatars.
        ClickManager.getInstance().singleClick(imgHead, () -> {
            if (String.valueOf(mCommunityBean.getUser().getUserId()).equals(UserInfoUtils.getUid(mActivity))) {
                mSwipeBackHelper.forward(MyCommunityActivity.class);
            } else {
                Intent intent = new Intent(mActivity, OtherCommunityActivity.class);
                intent.putExtra(OtherCommunityActivity.INTENT_USER_BEAN, mCommunityBean.getUser());
                mSwipeBackHelper.forward(intent);
            }
        });
    }

    private void loadData() {
        // Sends the post id together with the current user's id to the presenter for the detail.
        mPresenter.getDetail(communityId, UserInfoUtils.getUid(mActivity));
    }

    /**
     * Fills the header from mCommunityBean, so it must only run after setDetail has stored a
     * non-null bean.
     */
    private void setInfo() {
        CommunityUserBean user = mCommunityBean.getUser();
        GlideManager.loadHead(mActivity, user.getImageUrl(), imgHead);
        tvUserName.setText(user.getNickName());
        tvTime.setText(TimeUtil.timeToWxTime(mCommunityBean.getCreatedDate()));
        tvContent.setText(mCommunityBean.getContent());

        // A null or empty picture list hides the grid and never starts PhotoThread, so wxThumb
        // stays null for such posts.
        imgUrls = mCommunityBean.getPicture();
        if (imgUrls != null && imgUrls.size() != 0) {
            photoLayout.setVisibility(View.VISIBLE);
            photoLayout.setImageUrls(imgUrls);
            new PhotoThread().start();
        } else {
            photoLayout.setVisibility(View.GONE);
        }

        // Hides follow on the user's own post. Otherwise the button text names the action that a
        // tap will perform.
        if (String.valueOf(user.getUserId()).equals(UserInfoUtils.getUid(mActivity))) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            if (mCommunityBean.isAttentionStatus()) {
                tvFollow.setText("取消关注");
            } else {
                tvFollow.setText("关注");
            }
        }

        ivLike.setImageResource(mCommunityBean.isPraiseStatus() ? R.mipmap.icon_liked_community : R.mipmap.icon_like_community);
        tvLikeNum.setText(String.valueOf(mCommunityBean.getLikeNum()));

        // Comments are requested only when the post reports a count above zero. Otherwise the
        // counters show 0 and map stays null, so onScrollChanged never pages.
        if (mCommunityBean.getCommentsNum() > 0) {
            llEmpty.setVisibility(View.GONE);
            loadComment();
        } else {
            tvComment.setText(String.valueOf(0));
            tvCommentCount.setText("(" + 0 + ")");

            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts at page 0 with a new list and a new query map, so a reload after commenting
     * replaces the shown comments instead of appending to them. replyTo carries the post author's
     * id.
     */
    private void loadComment() {
        page = 0;
        data = new ArrayList<>();
        map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", limit);
        map.put("communityId", communityId);
        map.put("replyTo", String.valueOf(mCommunityBean.getUser().getUserId()));
        mPresenter.getCommentList(map);
    }

    @OnClick({R.id.title_back, R.id.img_right, R.id.tv_comment_count, R.id.tv_follow, R.id.ll_like})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.img_right:
                showMoreDialog();
                break;
            // Sends the opposite of the current like state. Icon and count change only in
            // likeSuccess.
            case R.id.ll_like: {
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("identityId", mCommunityBean.getCommunityId());
                map.put("types", "COMMUNITY");
                map.put("praiseStatus", String.valueOf(!mCommunityBean.isPraiseStatus()));
                mPresenter.likeCommunity(map);
            }
            break;
            // Sends the opposite of the current follow state; the button text changes in
            // followSuccess.
            case R.id.tv_follow: {
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("identityId", String.valueOf(mCommunityBean.getUser().getUserId()));
                map.put("types", "USER");
                map.put("attentionStatus", String.valueOf(!mCommunityBean.isAttentionStatus()));
                mPresenter.followCommunity(map);
            }
            break;
            // Clearing floorId here switches the next send back to a top-level comment.
            case R.id.tv_comment_count:
                floorId = "";
                etComment.setHint("说点什么吧...");
                etComment.requestFocus();
                if (elEmotion.isShown()) {
                    mEmotionKeyboard.interceptBackPress();
                }
                BGAKeyboardUtil.openKeyboard(mActivity, etComment);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a bottom sheet whose entries depend on who owns the post and on its collect and
     * follow states. Every action closes the sheet.
     */
    private void showMoreDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.community_dialog_detail_more_layout, null, false);
        TextView shareCircleText = inflate.findViewById(R.id.share_wx_circle);
        TextView shareFriendText = inflate.findViewById(R.id.share_wx_friend);
        LinearLayout tempLayout = inflate.findViewById(R.id.dialog_ll_temp);
        View tempView = inflate.findViewById(R.id.dialog_view_temp);
        LinearLayout deleteLayout = inflate.findViewById(R.id.dialog_ll_delete);
        LinearLayout collectLayout = inflate.findViewById(R.id.dialog_ll_collect);
        TextView collectText = inflate.findViewById(R.id.dialog_tv_collect);
        ImageView collectIcon = inflate.findViewById(R.id.dialog_iv_collect);
        LinearLayout followLayout = inflate.findViewById(R.id.dialog_ll_follow);
        TextView followText = inflate.findViewById(R.id.dialog_tv_follow);
        ImageView followIcon = inflate.findViewById(R.id.dialog_iv_follow);
        TextView cancelText = inflate.findViewById(R.id.tv_cancel);
        LinearLayout shieldLayout=inflate.findViewById(R.id.dialog_ll_shield);
        LinearLayout reportLayout = inflate.findViewById(R.id.dialog_ll_report);

        // Shows the delete entry only to the post's owner; other users see tempLayout instead.
        if (String.valueOf(mCommunityBean.getUser().getUserId()).equals(UserInfoUtils.getUid(mActivity))){
            tempLayout.setVisibility(View.GONE);
            tempView.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.VISIBLE);
        }else {
            tempLayout.setVisibility(View.VISIBLE);
            tempView.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        }

        if (mCommunityBean.isFavoriteStatus()) {
            collectText.setText("已收藏");
            collectIcon.setImageResource(R.mipmap.icon_collected_community);
        } else {
            collectText.setText("收藏");
            collectIcon.setImageResource(R.mipmap.icon_collect_community);
        }

        if (mCommunityBean.isAttentionStatus()){
            followText.setText("已关注");
            followIcon.setImageResource(R.mipmap.icon_followed);
        }else {
            followText.setText("关注");
            followIcon.setImageResource(R.mipmap.icon_follow);
        }

        // Every share entry uses the same link, built from the post id.
        String url = "http://share.community.example?communityId=" + mCommunityBean.getCommunityId();

        // The two share entries differ only in the scene number passed, 2 for this one and 1 for
        // the friend entry.
        shareCircleText.setOnClickListener(view -> {
            WxShareUtil.shareToWX(iwxapi, 2, url, "这条社区动态太有趣了~", mCommunityBean.getContent(), wxThumb);
            dialog.dismiss();
        });
        shareFriendText.setOnClickListener(view -> {
            WxShareUtil.shareToWX(iwxapi, 1, url, "这条社区动态太有趣了~", mCommunityBean.getContent(), wxThumb);
            dialog.dismiss();
        });

        // Sends the opposite of the current favorite state; the stored state changes in
        // collectSuccess.
        collectLayout.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("identityId", mCommunityBean.getCommunityId());
            map.put("types", "COMMUNITY");
            map.put("favoriteStatus", String.valueOf(!mCommunityBean.isFavoriteStatus()));
            mPresenter.collectCommunity(map);
            dialog.dismiss();
        });

        followLayout.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("identityId", String.valueOf(mCommunityBean.getUser().getUserId()));
            map.put("types", "USER");
            map.put("attentionStatus", String.valueOf(!mCommunityBean.isAttentionStatus()));
            mPresenter.followCommunity(map);
            dialog.dismiss();
        });

        shieldLayout.setOnClickListener(view -> {
            ToastUtil.success("屏蔽成功");
            dialog.dismiss();
        });

        // An empty reason shows a warning and leaves both dialogs open. A non-empty reason sends
        // the report and closes the report dialog and the sheet.
        reportLayout.setOnClickListener(view -> {
            ReportDialog reportDialog = new ReportDialog(mActivity);
            reportDialog.setSureListener(() -> {
                String content = reportDialog.getContent();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.warn("请输入举报理由");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("defendantId", mCommunityBean.getCommunityId());
                map.put("explains", content);
                mPresenter.reportCommunity(map);

                reportDialog.dismiss();
                dialog.dismiss();
            });
            reportDialog.show();
        });

        // Sends a fixed deletion explanation. deleteCommunitySuccess then sets the result and
        // leaves the screen.
        deleteLayout.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("communityId", mCommunityBean.getCommunityId());
            map.put("disablesExplain", "帖主删帖");
            map.put("userId", UserInfoUtils.getUid(mActivity));
            mPresenter.deleteCommunity(map);
            dialog.dismiss();
        });

        cancelText.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setContentView(inflate);
        dialog.show();
    }

    @Override
    public void setDetail(CommunityBean bean) {
        if (bean != null) {
            mCommunityBean = bean;
            setInfo();
        } else {
            mLoadingLayout.showError();
        }
    }

    @Override
    public void setCommentList(List<CommunityCommentBean> mCommentBeans, int count) {
        page = Integer.parseInt(map.get("page"));
        tvComment.setText(String.valueOf(count));
        tvCommentCount.setText("(" + count + ")");
        if (count == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            dataRecycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            dataRecycler.setVisibility(View.VISIBLE);
            data.addAll(mCommentBeans);
            commentAdapter.setData(data);

            if (data.size() < count) {
                isFinish = false;
            } else {
                isFinish = true;
            }
            commentAdapter.setFinish(isFinish);
        }
    }

    @Override
    public void commentSuccess() {
        ToastUtil.normal("评论成功");
        etComment.setText("");
        etComment.setHint("说点什么吧...");
        floorId = "";
        loadComment();

        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        BGAKeyboardUtil.closeKeyboard(mActivity);

        setResult(RESULT_OK, new Intent());
    }

    @Override
    public void collectSuccess(CollectBean bean) {
        ToastUtil.success(bean.getFavoriteStatus() ? "收藏成功" : "已取消收藏");

        mCommunityBean.setFavoriteStatus(bean.getFavoriteStatus());
        Intent intent = new Intent();
        intent.putExtra("status", bean.getFavoriteStatus());
        setResult(RESULT_AFTER_COLLECT, intent);
    }

    @Override
    public void followSuccess(FollowBean bean) {
        ToastUtil.success(bean.getAttentionStatus() ? "关注成功" : "已取消关注");

        mCommunityBean.setAttentionStatus(bean.getAttentionStatus());
        tvFollow.setText(bean.getAttentionStatus() ? "取消关注" : "关注");
        Intent intent = new Intent();
        intent.putExtra("status", bean.getAttentionStatus());
        setResult(RESULT_AFTER_FOLLOW, intent);
    }

    @Override
    public void reportSuccess() {
        ToastUtil.normal("已举报,请耐心等待核实");
    }

    @Override
    public void deleteCommunitySuccess() {
        ToastUtil.success("已删除");
        setResult(RESULT_AFTER_DELETE);
        mSwipeBackHelper.backward();
    }

    @Override
    public void likeSuccess(LikeBean bean) {
        ivLike.setImageResource(bean.isPraiseStatus() ? R.mipmap.icon_liked_community : R.mipmap.icon_like_community);
        int oldNum=mCommunityBean.getLikeNum();
        if (bean.isPraiseStatus()){
            oldNum++;
        }else {
            oldNum--;
        }
        tvLikeNum.setText(String.valueOf(oldNum));

        mCommunityBean.setLikeNum(oldNum);
        mCommunityBean.setPraiseStatus(bean.isPraiseStatus());
        setResult(RESULT_OK, new Intent());
    }

    /**
     * Stays -1 until a delete is chosen in the comment list.
     */
    private int flagPosition = -1;

    @Override
    public void deleteCommentSuccess() {
        ToastUtil.success("删除成功");
        // The row is flagged as deleted rather than removed, so the positions of the other rows
        // stay valid for the adapter and for data.
        CommunityCommentBean bean = data.get(flagPosition);
        bean.setDelete(true);
        data.set(flagPosition, bean);
        commentAdapter.notifyItemChanged(flagPosition);

        if (data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isFinish stops paging once every comment is loaded. isLoadingMore stops a second page
     * request while one is pending.
     */
    private boolean isFinish;
    private boolean isLoadingMore;
    /**
     * An empty value means the next comment is top-level; a comment id means it is a reply in that
     * floor.
     */
    private String floorId = "";

    @Override
    public void onBackPressed() {
        if (!isOpen && flEmotionView.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            flEmotionView.setVisibility(View.GONE);
            BGAKeyboardUtil.closeKeyboard(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        super.onDestroy();
    }

    @Override
    public void onScrollChanged(GradientScrollView scrollView, int x, int y, int oldx, int oldy) {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        if (elEmotion != null && elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }

        // Paging trigger: the bottom is reached when y equals the content height minus the
        // viewport height. For example, content 3000 px and viewport 1800 px fire at y = 1200.
        // Each hit asks for page + 1 on the shared query map, one request at a time, and marks it
        // as a paging load so showDialogLoading skips the dialog. page moves when it arrives.
        if (!isFinish && !isLoadingMore && map != null && y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            isLoadingMore = true;
            map.put("page", (page + 1) + "");
            isRefresh = true;
            mPresenter.getCommentList(map);
        }
    }

    @Override
    public void showDialogLoading() {
        if (!isRefresh) {
            super.showDialogLoading();
            isRefresh = false;
        }
    }

    @Override
    public void dismissDialogLoading() {
        super.dismissDialogLoading();
        isLoadingMore = false;
    }
}
