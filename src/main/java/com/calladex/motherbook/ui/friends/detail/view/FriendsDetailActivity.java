/*
 * Shows one friends-circle post with its images, likes and comments, and lets the user like or
 * unlike it, comment or reply, delete the post, or delete a reply. The post id comes from the
 * launching intent and is passed to the presenter. Each presenter callback either renders the
 * returned FriendsBean or edits that cached bean in place and redraws the affected part, so the
 * screen stays in step without reloading. Most click handlers read mFriendsBean, so they need a
 * successful load first. reply_id decides whether a send posts a top-level comment or a reply, and
 * isOpen tracks whether the soft keyboard is showing.
 */
package com.calladex.motherbook.ui.friends.detail.view;

import android.content.Intent;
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
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.ExpandableTextView;
import com.dl.common.widget.GradientScrollView;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.friends.adapter.FriendsDetailCommentAdapter;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.friends.detail.contract.IFriendsDetailContract;
import com.calladex.motherbook.ui.friends.detail.presenter.FriendsDetailPresenter;
import com.calladex.motherbook.ui.friends.person.view.FriendsPersonActivity;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;
import com.calladex.motherbook.widget.FriendsPopupWindow;
import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.LQREmotionKit;
import com.lqr.emoji.MoonUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as both the activity and the MVP view: createView returns this, so the presenter reports
 * results through setFriendsDetail and the *Success methods below.
 */
public class FriendsDetailActivity extends BaseMvpActivity<IFriendsDetailContract.View, IFriendsDetailContract.Presenter> implements IFriendsDetailContract.View {

    ImageView ivAction;
    GradientScrollView scrollView;
    RoundedImageView imgHead;
    TextView tvUserName;
    TextView tvDelete;
    RecyclerView dataRecycler;
    EmotionLayout elEmotion;
    FrameLayout flEmotionView;
    LinearLayout llComment;
    ImageView ivEmoji;
    EditText etComment;
    TextView tvSend;
    PtrClassicFrameLayout pullToRefresh;
    RelativeLayout rootLayout;
    TextView titleName;
    LinearLayout llLike;
    ImageView ivArrow;
    TextView tvLikePersons;
    LinearLayout llEmpty;
    ExpandableTextView tvContent;
    FriendsCircleImageLayout photoLayout;
    TextView tvTime;
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * Image URLs split from the post's imageurl1 field and handed to BigPhotoActivity; it is
     * rebuilt on every setFriendsDetail and is always created as an ArrayList, so the cast in
     * initList holds.
     */
    private List<String> strings = new ArrayList<>();

    private FriendsDetailCommentAdapter commentAdapter;
    /**
     * Null until the first non-null setFriendsDetail; the like popup, the avatar and name clicks
     * and the comment clicks all dereference it.
     */
    private FriendsBean mFriendsBean;
    private String friends_id;
    /**
     * Detail id of the reply whose deletion was confirmed, kept so delReplySuccess knows which row
     * to drop from the cached list.
     */
    private String tempReplyId;

    /**
     * Written on every global layout pass from the visible window frame; read by the emotion
     * button and by onBackPressed.
     */
    private boolean isOpen;
    /**
     * Empty means the next send is a top-level comment; otherwise it holds the user id being
     * replied to and is sent with replytype 1.
     */
    private String reply_id = "";

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run before loadData because it reads friends_id from the intent; views and
        // listeners are set up before any data arrives.
        initView();
        initEmotionKeyboard();
        initList();
        initRefresh();
        listener();
        loadData();
    }


    private void loadData() {
        // Asynchronous; the result comes back through setFriendsDetail, and dismissUILoading ends
        // any pull-to-refresh in progress.
        mPresenter.getFriendsDetail(friends_id);
    }

    private void listener() {
        mLoadingLayout.setRetryListener(v -> {
            loadData();
        });
        ClickManager.getInstance().singleClick(ivAction, () -> {
            // Keyboard and emotion panel are closed first so they do not stay over the popup.
            BGAKeyboardUtil.closeKeyboard(mActivity);
            if (elEmotion.isShown()) {
                mEmotionKeyboard.interceptBackPress();
            }
            FriendsPopupWindow friendsPopupWindow = new FriendsPopupWindow(mActivity);
            // The first item's title follows isFollow, which setFriendsDetail, followSuccess and
            // cancelFollowSuccess keep up to date.
            if (mFriendsBean.isFollow()) {
                friendsPopupWindow.getmActionItems().get(0).mTitle = "取消";
            } else {
                friendsPopupWindow.getmActionItems().get(0).mTitle = "赞";
            }
            friendsPopupWindow.showPopupWindow(ivAction);
            friendsPopupWindow.setmItemClickListener((item, position) -> {
                // Item 0 toggles the like. Item 1 starts a top-level comment: clearing reply_id
                // and the hint makes the next send use replytype 0.
                if (position == 0) {
                    if (mFriendsBean.isFollow()) {
                        mPresenter.cancelFollow(friends_id, UserInfoUtils.getUid(mActivity));
                    } else {
                        mPresenter.follow(friends_id, UserInfoUtils.getUid(mActivity));
                    }
                } else if (position == 1) {
                    reply_id = "";
                    etComment.setHint("");
                    etComment.requestFocus();
                    if (elEmotion.isShown()) {
                        mEmotionKeyboard.interceptBackPress();
                    }
                    BGAKeyboardUtil.openKeyboard(mActivity, etComment);
                }
            });
        });

        // Detects the soft keyboard by how far the visible frame's bottom sits above the screen
        // height. For example, on a 1920 px screen r.bottom 1100 gives 820 > 150, so isOpen is
        // true, while r.bottom 1920 gives 0, so it is false.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);
                // 判断键盘是否显示
                if (DisplayUtil.getScreenHeight(mActivity) - r.bottom > 150) {
                    isOpen = true;
                } else {
                    isOpen = false;
                }
                LogUtil.e(isOpen + "");
            }
        });

        // Any scroll of the page dismisses the keyboard and emotion panel.
        scrollView.setScrollViewListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            adjustKeyBord();
        });

        tvSend.setOnClickListener(v -> {
            String comment = etComment.getText().toString();
            // Empty text only warns; the TextWatcher also disables the send button while the box
            // is empty.
            if (TextUtils.isEmpty(comment)) {
                ToastUtil.warn("评论不能为空");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("fcid", friends_id);
            map.put("userid", UserInfoUtils.getUid(mActivity));
            // A plain comment sends replytype "0" with an empty replyid. A reply sends replytype
            // "1" with reply_id, for example replyid "42" after tapping the comment of user 42.
            if (TextUtils.isEmpty(reply_id)) {
                map.put("replytype", "0");
                map.put("replyid", "");
            } else {
                map.put("replytype", "1");
                map.put("replyid", reply_id);
            }
            map.put("contents", comment);
            mPresenter.replyFriends(map);
        });
        tvDelete.setOnClickListener((v) -> {
            // Deleting the whole post needs confirmation; on success delFriendsSuccess leaves the
            // screen.
            DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确定删除该条互动");
            dialogNormal.setSureListener(v1 -> {
                dialogNormal.dismiss();
                mPresenter.delFriends(friends_id, UserInfoUtils.getUid(mActivity));
            });
            dialogNormal.show();
        });
        // Avatar and name both open the author's profile, keyed by the "uid" extra.
        ClickManager.getInstance().singleClick(imgHead, () -> {
            Intent intent = new Intent(mActivity, FriendsPersonActivity.class);
            intent.putExtra("uid", mFriendsBean.getUserid());
            mSwipeBackHelper.forward(intent);
        });
        ClickManager.getInstance().singleClick(tvUserName, () -> {
            Intent intent = new Intent(mActivity, FriendsPersonActivity.class);
            intent.putExtra("uid", mFriendsBean.getUserid());
            mSwipeBackHelper.forward(intent);
        });
    }

    /**
     * Used on scroll: closes the soft keyboard and, when the emotion layout is visible, collapses
     * it through interceptBackPress.
     */
    private void adjustKeyBord() {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
    }

    private void initList() {
        photoLayout.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mActivity, BigPhotoActivity.class);
            intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) strings);
            intent.putExtra("position", position);
            mSwipeBackHelper.forward(intent);
        });
        commentAdapter = new FriendsDetailCommentAdapter(dataRecycler);
        // With nested scrolling off, the comment list moves with the outer GradientScrollView.
        // Making it unfocusable keeps it from taking focus when its data changes.
        dataRecycler.setNestedScrollingEnabled(false);
        dataRecycler.addItemDecoration(
                BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(1));
        dataRecycler.setAdapter(commentAdapter);
        dataRecycler.setFocusable(false);
        dataRecycler.setNestedScrollingEnabled(false);
        // position indexes mFriendsBean.getDetaillist(), the same list given to the adapter in
        // setFriendsDetail and delReplySuccess.
        commentAdapter.setOnItemChildClickListener((group, view, position) -> {
            Intent intent = new Intent(mActivity, FriendsPersonActivity.class);
            switch (view.getId()) {
                // Opens the profile of the user this comment replies to.
                case R.id.tv_to:
                    intent.putExtra("uid", mFriendsBean.getDetaillist().get(position).getReplyuserid());
                    mSwipeBackHelper.forward(intent);
                    break;
                case R.id.ll_comment:
                    // The reply target is the tapped commenter's user id. Tapping your own comment
                    // clears it, so the next send is a plain comment.
                    reply_id = mFriendsBean.getDetaillist().get(position).getDetailuserid();
                    if (!reply_id.equals(UserInfoUtils.getUid(mActivity))) {
                        etComment.setHint("回复" + mFriendsBean.getDetaillist().get(position).getDetailusername() + ":");
                        etComment.requestFocus();
                        if (elEmotion.isShown()) {
                            mEmotionKeyboard.interceptBackPress();
                        }
                        BGAKeyboardUtil.openKeyboard(mActivity, etComment);
                    } else {
                        reply_id = "";
                        etComment.setHint("");
                    }
                    break;
                // The reply id is captured only when the deletion is confirmed, so cancelling the
                // dialog leaves tempReplyId unchanged.
                case R.id.tv_delete:
                    DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确定删除该回复");
                    dialogNormal.setSureListener(v1 -> {
                        dialogNormal.dismiss();
                        tempReplyId = mFriendsBean.getDetaillist().get(position).getDetailid();
                        mPresenter.delReply(mFriendsBean.getDetaillist().get(position).getDetailid(), UserInfoUtils.getUid(mActivity));
                    });
                    dialogNormal.show();
                    break;
            }
        });
    }

    private void initView() {
        titleName.setText("互动详情");
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // presenter as is.
        friends_id = getIntent().getStringExtra("friends_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing focus on every resume stops the comment box from holding focus when the user
        // returns from another screen.
        etComment.clearFocus();
    }

    private void initEmotionKeyboard() {
        // Wires the emotion panel and keyboard to the comment box, its parent layout and the emoji
        // button. This must happen before any emoji button click.
        EditTextManager.setInputRule(etComment);
        elEmotion.attachEditText(etComment);
        mEmotionKeyboard = EmotionKeyboard.with(this);
        mEmotionKeyboard.bindToEditText(etComment);// 绑定当前输入界面的EditText
        mEmotionKeyboard.bindToContent(llComment);// 绑定当前输入内容的父布局
        mEmotionKeyboard.setEmotionLayout(flEmotionView);// 设置表情布局
        mEmotionKeyboard.bindToEmotionButton(ivEmoji);// 绑定表情按钮
        // If the soft keyboard is not open, it is shown and true is returned, ending handling
        // there. Otherwise a tap on iv_emoji makes the emotion layout visible and false is
        // returned.
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(v -> {
            if (!isOpen) {
                mEmotionKeyboard.showSoftInput();
                return true;
            }
            if (v.getId() == R.id.iv_emoji) {
                elEmotion.setVisibility(View.VISIBLE);
            }
            return false;
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text has its emoticon codes replaced across the whole editable, and
                // send is enabled in pink. Empty text disables send and turns it gray.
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


    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(mActivity);
        header.setColorSchemeColors(new int[]{color(R.color.appMainColor),color(R.color.app_light_blue),color(R.color.app_blue)});
        PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(lp);
        // 35dp of top padding and 10dp of bottom padding around the material spinner.
        header.setPadding(0, DisplayUtil.dp2px(mActivity, 35), 0, DisplayUtil.dp2px(mActivity, 10));
        header.setPtrFrameLayout(pullToRefresh);
        pullToRefresh.setHeaderView(header);
        pullToRefresh.addPtrUIHandler(header);
        // Pinned content keeps the page still while only the header moves during a pull.
        pullToRefresh.setPinContent(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // isRefresh is set before reloading; dismissUILoading then calls refreshComplete
                // to end the pull.
                isRefresh = true;
                loadData();
            }
        });
    }

    @Override
    public IFriendsDetailContract.Presenter createPresenter() {
        return new FriendsDetailPresenter();
    }

    @Override
    public IFriendsDetailContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.friends_detail_activity;
    }


    /**
     * Goes back through the swipe-back helper rather than calling finish directly.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses an open keyboard or emotion panel; only when neither is showing
        // does the activity close.
        if (isOpen || flEmotionView.getVisibility() == View.VISIBLE) {
            flEmotionView.setVisibility(View.GONE);
            BGAKeyboardUtil.closeKeyboard(mActivity);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Collapses a visible emotion panel before the base teardown runs.
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        super.onDestroy();
    }

    @Override
    public void setFriendsDetail(FriendsBean friendsBean) {
        // A null result is ignored, and any previously shown post stays on screen.
        if (null != friendsBean) {
            mFriendsBean = friendsBean;
            tvUserName.setText(mFriendsBean.getNames());
            GlideManager.loadHead(mActivity, mFriendsBean.getImageurl(), imgHead);
            tvContent.setText(mFriendsBean.getContents());
            tvTime.setText(TimeUtil.timeToWxTime(mFriendsBean.getGmt_create()));

            // The delete action is shown only when the current user wrote the post.
            if (UserInfoUtils.getUid(mActivity).equals(mFriendsBean.getUserid())) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
            strings = new ArrayList<>();
            // Splits the comma-separated URL list and drops empty pieces. For example,
            // "a.jpg,,b.jpg" gives [a.jpg, b.jpg], while "" splits to [""], leaves the list empty
            // and hides the photo layout.
            String[] url = mFriendsBean.getImageurl1().split(",");
            for (int i = 0; i < url.length; i++) {
                if (!TextUtils.isEmpty(url[i]))
                    strings.add(url[i]);
            }
            if (strings.size() != 0) {
                photoLayout.setVisibility(View.VISIBLE);
                photoLayout.setImageUrls(strings);
            } else {
                photoLayout.setVisibility(View.GONE);
            }
            // Liker names are joined with a leading comma, which substring(1) removes: Ann and Bo
            // give ",Ann,Bo" and then "Ann,Bo". Finding the current uid among the likers marks the
            // post as liked.
            if (mFriendsBean.getZanlist().size() != 0) {
                ivArrow.setVisibility(View.VISIBLE);
                llLike.setVisibility(View.VISIBLE);
                StringBuffer nameBuffer = new StringBuffer();
                for (int i = 0; i < mFriendsBean.getZanlist().size(); i++) {
                    nameBuffer.append("," + mFriendsBean.getZanlist().get(i).getZannames());
                    if (mFriendsBean.getZanlist().get(i).getZanuserid().equals(UserInfoUtils.getUid(mActivity))) {
                        mFriendsBean.setFollow(true);
                    }
                }
                if (nameBuffer.length() > 0) {
                    tvLikePersons.setText(nameBuffer.substring(1));
                }
            } else {
                ivArrow.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            }
            // Shows the comment list when there are comments, or else the empty placeholder.
            if (mFriendsBean.getDetaillist().size() != 0) {
                llEmpty.setVisibility(View.GONE);
                dataRecycler.setVisibility(View.VISIBLE);
                commentAdapter.setData(mFriendsBean.getDetaillist());
            } else {
                dataRecycler.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void followSuccess() {
        // Appends the current user as a liker to the cached list instead of refetching; userId +
        // "" yields the string form compared against getUid.
        List<FriendsBean.ZanlistBean> zanlist = mFriendsBean.getZanlist();
        FriendsBean.ZanlistBean bean = new FriendsBean.ZanlistBean();
        UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
        bean.setZanimageurl(userInfo.getImageUrl());
        bean.setZannames(userInfo.getNickName());
        bean.setZanuserid(userInfo.getUserId() + "");
        zanlist.add(bean);
        mFriendsBean.setZanlist(zanlist);
        mFriendsBean.setFollow(true);
        // Rebuilds the liker text the same way as setFriendsDetail, so the new name appears at the
        // end.
        if (mFriendsBean.getZanlist().size() != 0) {
            llLike.setVisibility(View.VISIBLE);
            StringBuffer nameBuffer = new StringBuffer();
            for (int i = 0; i < mFriendsBean.getZanlist().size(); i++) {
                nameBuffer.append("," + mFriendsBean.getZanlist().get(i).getZannames());
                if (mFriendsBean.getZanlist().get(i).getZanuserid().equals(UserInfoUtils.getUid(mActivity))) {
                    mFriendsBean.setFollow(true);
                }
            }
            if (nameBuffer.length() > 0) {
                tvLikePersons.setText(nameBuffer.substring(1));
            }
        } else {
            llLike.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelFollowSuccess() {
        // Removes every entry for the current user; i-- re-checks the index after the list shifts.
        // For example, [me, me, x]: removing at 0 gives [me, x], i returns to 0, removing again
        // gives [x].
        List<FriendsBean.ZanlistBean> zanlist = mFriendsBean.getZanlist();
        for (int i = 0; i < zanlist.size(); i++) {
            if (zanlist.get(i).getZanuserid().equals(UserInfoUtils.getUid(mActivity))) {
                zanlist.remove(i);
                i--;
            }
        }
        mFriendsBean.setZanlist(zanlist);
        mFriendsBean.setFollow(false);
        // Redraws the likes and hides the row once no likers remain.
        if (mFriendsBean.getZanlist().size() != 0) {
            llLike.setVisibility(View.VISIBLE);
            StringBuffer nameBuffer = new StringBuffer();
            for (int i = 0; i < mFriendsBean.getZanlist().size(); i++) {
                nameBuffer.append("," + mFriendsBean.getZanlist().get(i).getZannames());
                if (mFriendsBean.getZanlist().get(i).getZanuserid().equals(UserInfoUtils.getUid(mActivity))) {
                    mFriendsBean.setFollow(true);
                }
            }
            if (nameBuffer.length() > 0) {
                tvLikePersons.setText(nameBuffer.substring(1));
            }
        } else {
            llLike.setVisibility(View.GONE);
        }
    }

    @Override
    public void replySuccess() {
        // The new comment is not added to the list here. Clearing the text makes the TextWatcher
        // disable send, and resetting reply_id returns to top-level comment mode.
        ToastUtil.normal("评论成功,请耐心等待审核");
        etComment.setText("");
        etComment.setHint("");
        reply_id = "";
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        BGAKeyboardUtil.closeKeyboard(mActivity);
    }

    @Override
    public void delFriendsSuccess() {
        ToastUtil.normal("删除成功");
        // Posts a "refresh_friends" event so subscribers elsewhere can reload, then leaves the
        // deleted post's screen.
        EventBus.getDefault().post(new MsgEvent("refresh_friends"));
        mSwipeBackHelper.backward();
    }

    @Override
    public void delReplySuccess() {
        ToastUtil.normal("删除成功");
        EventBus.getDefault().post(new MsgEvent("refresh_friends"));
        // Drops the row whose detail id matches tempReplyId from the cached list, then redraws the
        // list or the empty placeholder.
        List<FriendsBean.DetaillistBean> detaillistBeans = mFriendsBean.getDetaillist();
        for (int i = 0; i < detaillistBeans.size(); i++) {
            if (detaillistBeans.get(i).getDetailid().equals(tempReplyId)) {
                detaillistBeans.remove(i);
            }
        }
        mFriendsBean.setDetaillist(detaillistBeans);
        if (mFriendsBean.getDetaillist().size() != 0) {
            llEmpty.setVisibility(View.GONE);
            dataRecycler.setVisibility(View.VISIBLE);
            commentAdapter.setData(mFriendsBean.getDetaillist());
        } else {
            dataRecycler.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the pull-to-refresh indicator whenever the base class hides its loading state,
        // after a pull or the first load alike.
        pullToRefresh.refreshComplete();
    }
}
