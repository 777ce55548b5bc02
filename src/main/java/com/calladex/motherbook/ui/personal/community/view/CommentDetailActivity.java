/*
 * Shows one comment with its paged replies, and lets the user reply to it or to a reply, delete
 * either, and open author profiles. init wires the views, the emotion keyboard and the listeners,
 * then asks the presenter for the comment detail. setCommentDetail fills the header and calls
 * loadData, which resets paging and requests page 0. setCommentList appends each page and decides
 * whether more remain, and onScrollChanged requests the next page when the scroll view hits
 * bottom. The field map is shared between the first load and paging, while reply_id and
 * flagPosition hold the reply target and the delete target until the presenter answers.
 */
package com.calladex.motherbook.ui.personal.community.view;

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
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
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
import com.calladex.motherbook.ui.community.adapter.CommunityReplyAdapter;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.bean.CommunityUserBean;
import com.calladex.motherbook.ui.community.detail.view.CommunityDetailActivity;
import com.calladex.motherbook.ui.community.other.view.OtherCommunityActivity;
import com.calladex.motherbook.ui.personal.community.MyCommunityActivity;
import com.calladex.motherbook.ui.personal.community.contract.ICommentDetailContract;
import com.calladex.motherbook.ui.personal.community.presenter.CommentDetailPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.LQREmotionKit;
import com.lqr.emoji.MoonUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentDetailActivity extends BaseMvpActivity<ICommentDetailContract.View, ICommentDetailContract.Presenter> implements ICommentDetailContract.View, GradientScrollView.ScrollViewListener {
    /**
     * Intent extra key under which the caller passes the comment id; initView reads it and it is
     * sent to getCommentDetail.
     */
    public static String INTENT_COMMENT_ID = "comment_id";

    TextView titleRight;
    RoundedImageView imgHead;
    TextView tvUserName;
    TextView tvTime;
    TextView tvDelete;
    TextView tvContent;
    TextView tvReplyCount;
    LinearLayout llEmpty;
    RecyclerView dataRecycler;
    GradientScrollView scrollView;
    ImageView ivEmoji;
    EditText etComment;
    TextView tvSend;
    LinearLayout llComment;
    EmotionLayout elEmotion;
    FrameLayout flEmotionView;
    RelativeLayout rootLayout;
    LinearLayout llTopComment;

    /**
     * Comment returned by getCommentDetail; it stays null until setCommentDetail receives a
     * non-null bean, which is why the click handlers check it first.
     */
    private CommunityCommentBean mCommentBean;
    private CommunityReplyAdapter replyAdapter;
    /**
     * Replies gathered over all loaded pages; loadData replaces it with an empty list,
     * setCommentList appends to it, and it is handed to the adapter whole.
     */
    private List<CommunityCommentBean> data;
    /**
     * Zero-based index of the last page that arrived. loadData resets it to 0, and each scroll to
     * the bottom asks for the page after it.
     */
    private int page = 0;
    /**
     * Page size sent as "size" with every reply-list request.
     */
    private String limit = "30";

    private EmotionKeyboard mEmotionKeyboard;//表情

    /**
     * Written by the global layout listener, and read by the emoji button handler and
     * onBackPressed.
     */
    private boolean isOpen; //判断软键盘是否打开
    /**
     * True once data holds at least as many replies as the server count; while true,
     * onScrollChanged requests no more pages.
     */
    private boolean isFinish; //设置是否可以滚动加载
    /**
     * Set when a next-page request goes out and cleared by setCommentList or errorDialog, so
     * repeated bottom-reaching scroll events send one request at a time.
     */
    private boolean isLoadingMore;

    /**
     * Reply-list request parameters created by loadData; onScrollChanged overwrites only "page",
     * so the other keys carry over, and setCommentList parses the page being answered back out of
     * it.
     */
    private Map<String, String> map;
    private String commentId;

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run first: it creates mLoadingLayout, which listener() gives a retry
        // handler, and reads commentId, which the detail request below sends.
        initView();
        initEmotionKeyboard();
        initRV();
        listener();
        mPresenter.getCommentDetail(commentId);
    }

    private void initView() {
        mLoadingLayout = LoadingLayout.wrap(scrollView);
        commentId = getIntent().getStringExtra(INTENT_COMMENT_ID);
    }

    /**
     * 设置界面信息
     */
    private void setInfo() {
        // Needs mCommentBean set; setCommentDetail calls this only after its null check.
        CommunityUserBean userBean = mCommentBean.getUser();
        GlideManager.loadHead(mActivity, userBean.getImageUrl(), imgHead);
        tvUserName.setText(userBean.getNickName());
        tvTime.setText(TimeUtil.timeToWxTime(mCommentBean.getCreatedDate()));
        // A deleted comment shows the deleted text and never a delete button. Otherwise the
        // content is drawn with emoticon faces, and delete shows only when the author's id equals
        // the signed-in uid.
        if (mCommentBean.isDelete()) {
            tvDelete.setVisibility(View.GONE);
            tvContent.setText("这条评论已删除");
        } else {
            MoonUtils.identifyFaceExpression(mActivity, tvContent, mCommentBean.getContent(), 0, 0.5F);
            // The numeric user id goes through String.valueOf so it can be compared with the uid
            // string.
            if (String.valueOf(userBean.getUserId()).equals(UserInfoUtils.getUid(mActivity))) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
        }
    }

    private void initEmotionKeyboard() {
        EditTextManager.setInputRule(etComment);
        elEmotion.attachEditText(etComment);
        // One keyboard controller ties together the edit text, the content layout, the emotion
        // panel and the emoji button.
        mEmotionKeyboard = EmotionKeyboard.with(this);
        mEmotionKeyboard.bindToEditText(etComment);
        mEmotionKeyboard.bindToContent(llComment);
        mEmotionKeyboard.setEmotionLayout(flEmotionView);
        mEmotionKeyboard.bindToEmotionButton(ivEmoji);
        // While the soft keyboard is closed, the emoji button only opens it; the emotion grid is
        // made visible only when the keyboard is already open.
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(view -> {
            if (!isOpen) {
                mEmotionKeyboard.showSoftInput();
                return true;
            }
            if (view.getId() == R.id.iv_emoji) {
                elEmotion.setVisibility(View.VISIBLE);
            }
            return false;
        });

        etComment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) { //s是改变后的
                // Non-empty text has emoticon codes over its whole length replaced in place, and
                // send turns enabled and pink; empty text turns send disabled and gray.
                if (s.toString().length() > 0) {
                    LogUtil.e(s.toString());
                    MoonUtils.replaceEmoticons(LQREmotionKit.getContext(), s, 0, s.toString().length());
                    tvSend.setEnabled(true);
                    tvSend.setBackgroundResource(R.drawable.rec_pink);
                    tvSend.setTextColor(color(R.color.white));
                } else {
                    tvSend.setEnabled(false);
                    tvSend.setBackgroundResource(R.drawable.rec_gray);
                    tvSend.setTextColor(color(R.color.textGray));
                }
            }

            //在TextView的text改变前的回调方法，s是改变前的String,后面的数字表示从start位置开始的count个字符将被after个新的字符串代替
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {        //s是旧的
            }

            //在TextView的text改变后的回调方法，s为内容，start为字符串的开始位置，before为以前的字符串长度（如果是新增的内容则before为0）,count为添加字符串的长度（如果是删除操作，则count值为0）
            public void onTextChanged(CharSequence s, int start, int before, int count) {        //s是新的
            }
        });
    }

    private void initRV() {
        replyAdapter = new CommunityReplyAdapter(dataRecycler);
        dataRecycler.setAdapter(replyAdapter);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        dataRecycler.setFocusable(false);
        // Nested scrolling is off so the list moves with the outer scroll view, whose position
        // onScrollChanged watches for paging.
        dataRecycler.setNestedScrollingEnabled(false);
        replyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Positions at or past the end of data are ignored.
                if (data.size() > position) {
                    // The tapped reply's author becomes the reply target: tvSend sends reply_id as
                    // "replyTo", and the hint names that user.
                    reply_id = String.valueOf(data.get(position).getUser().getUserId());
                    etComment.setHint("回复" + data.get(position).getUser().getNickName() + ":");
                    etComment.requestFocus();
                    if (elEmotion.isShown()) {
                        mEmotionKeyboard.interceptBackPress();
                    }
                    BGAKeyboardUtil.openKeyboard(mActivity, etComment);
                }
            }
        });
        replyAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.img_head:
                    case R.id.tv_user_name:
                        // Tapping a reply author opens the user's own community page when the id
                        // matches the signed-in uid, otherwise the other user's page with the user
                        // bean.
                        if (String.valueOf(data.get(position).getUser().getUserId()).equals(UserInfoUtils.getUid(mActivity))) {
                            mSwipeBackHelper.forward(MyCommunityActivity.class);
                        } else {
                            Intent intent = new Intent(mActivity, OtherCommunityActivity.class);
                            intent.putExtra(OtherCommunityActivity.INTENT_USER_BEAN, data.get(position).getUser());
                            mSwipeBackHelper.forward(intent);
                        }
                        break;
                    case R.id.tv_delete:
                        // The row index is kept so deleteCommentSuccess can mark that row once the
                        // server confirms.
                        flagPosition = position;
                        showDelDialog(flagPosition);
                        break;
                }
            }
        });
    }

    /**
     * Delete target: -1 means the top comment, any other value is an index into data. It is set
     * before the dialog opens and read in deleteCommentSuccess.
     */
    private int flagPosition = -1;

    /**
     * Reply target sent as "replyTo": empty for the top comment, otherwise the user id of the
     * tapped reply's author.
     */
    private String reply_id = "";

    /**
     * 显示删除dialog
     */
    private void showDelDialog(int position) {
        final DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "删除提示", "是否删除这条评论?");
        dialogNormal.setCancel("我点错了");
        dialogNormal.setSure("删除");
        dialogNormal.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data and position are read when the user confirms, not when the dialog opens.
                Map<String, String> map = new HashMap<>();
                map.put("commentId", data.get(position).getCommentId());
                map.put("communityId", data.get(position).getCommunityId());
                map.put("userId", UserInfoUtils.getUid(mActivity));
                mPresenter.deleteComment(map);
                dialogNormal.dismiss();
            }
        });
        dialogNormal.show();
    }

    private void listener() {
        // After a failed load, retry requests the comment detail again.
        mLoadingLayout.setRetryListener(view -> mPresenter.getCommentDetail(commentId));
        scrollView.setScrollViewListener(this);
        rootLayout.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Keyboard state comes from the gap between screen height and the bottom
                        // of the visible frame. For example, screen 1920 and bottom 1100 give 820,
                        // over 150, so it is open; bottom 1900 gives 20, so it is closed.
                        Rect r = new Rect();
                        rootLayout.getWindowVisibleDisplayFrame(r);
                        int screenHeight = DisplayUtil.getScreenHeight(mActivity);
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > 150) {
                            isOpen = true;
                        } else {
                            isOpen = false;
                        }
                        LogUtil.e(isOpen + "");
                    }
                });
        llTopComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommentBean == null) {
                    return;
                }
                // Tapping the top comment clears reply_id, so the next reply goes to the comment
                // itself.
                reply_id = "";
                etComment.setHint("回复" + mCommentBean.getUser().getNickName() + ":");
                etComment.requestFocus();
                if (elEmotion.isShown()) {
                    mEmotionKeyboard.interceptBackPress();
                }
                BGAKeyboardUtil.openKeyboard(mActivity, etComment);
            }
        });
        // Sends a reply under this comment: floorId is the top comment's id and replyTo is
        // reply_id, empty when replying to the top comment. commentSuccess handles the result.
        tvSend.setOnClickListener(view -> {
            if (mCommentBean == null) {
                return;
            }
            String content = etComment.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.warn("评论不能为空");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("communityId", mCommentBean.getCommunityId());
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("content", content);
            map.put("floorId", mCommentBean.getCommentId());
            map.put("replyTo", reply_id);
            //发表评论
            mPresenter.sendComment(map);
        });
        // Opens the community post this comment belongs to.
        ClickManager.getInstance().singleClick(titleRight, () -> {
            if (mCommentBean == null) {
                return;
            }
            Intent intent = new Intent(mActivity, CommunityDetailActivity.class);
            intent.putExtra(CommunityDetailActivity.INTENT_COMMUNITY_ID, mCommentBean.getCommunityId());
            mSwipeBackHelper.forward(intent);
        });
        ClickManager.getInstance().singleClick(imgHead, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                if (mCommentBean == null) {
                    return;
                }
                if (String.valueOf(mCommentBean.getUser().getUserId()).equals(UserInfoUtils.getUid(mActivity))) {
                    mSwipeBackHelper.forward(MyCommunityActivity.class);
                } else {
                    Intent intent = new Intent(mActivity, OtherCommunityActivity.class);
                    intent.putExtra(OtherCommunityActivity.INTENT_USER_BEAN, mCommentBean.getUser());
                    mSwipeBackHelper.forward(intent);
                }
            }
        });
    }

    /**
     * Restarts the reply list from page 0 with a fresh list. It runs after the detail arrives and
     * after each successful send, so a new reply appears, and it needs mCommentBean to be
     * non-null.
     */
    private void loadData() {
        page = 0;
        data = new ArrayList<>();
        map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", limit);
        map.put("communityId", mCommentBean.getCommunityId());
        map.put("floorId", mCommentBean.getCommentId());
        mPresenter.getCommentList(map);
    }

    /**
     * Receives taps on title_back and tv_delete, which the binding class routes here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.tv_delete:
                if (mCommentBean == null) {
                    break;
                }
                // -1 marks the top comment as the delete target, so deleteCommentSuccess updates
                // the header instead of a row.
                flagPosition = -1;
                final DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "删除提示", "是否删除这条评论?");
                dialogNormal.setCancel("我点错了");
                dialogNormal.setSure("删除");
                dialogNormal.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("commentId", commentId);
                        map.put("communityId", mCommentBean.getCommunityId());
                        map.put("userId", UserInfoUtils.getUid(mActivity));
                        mPresenter.deleteComment(map);
                        dialogNormal.dismiss();
                    }
                });
                dialogNormal.show();
                break;
        }
    }

    @Override
    public ICommentDetailContract.Presenter createPresenter() {
        return new CommentDetailPresenter();
    }

    @Override
    public void setCommentDetail(CommunityCommentBean commentBean) {
        // A null bean is ignored: the header stays empty and no reply list is requested.
        if (commentBean != null) {
            mCommentBean = commentBean;
            setInfo();
            loadData();
        }
    }

    @Override
    public void setCommentList(List<CommunityCommentBean> list, int count) {
        isLoadingMore = false;
        // The page comes from map, so it is the page this answer is for: 0 after loadData, and n+1
        // after a scroll request.
        page = Integer.parseInt(map.get("page"));
        tvReplyCount.setText("(" + count + ")");
        // With a zero count the empty view replaces the list, and data and isFinish keep their
        // values.
        if (count == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            dataRecycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            dataRecycler.setVisibility(View.VISIBLE);
            data.addAll(list);
            replyAdapter.setData(data);
            // With count 75 and size 30: after page 0 data has 30, so not finished; after page 1
            // it has 60; after page 2 it has 75, so finished.
            if (data.size() < count) {
                isFinish = false;
            } else {
                isFinish = true;
            }
            replyAdapter.setFinish(isFinish);
        }
    }

    @Override
    public void commentSuccess() {
        ToastUtil.normal("评论成功");
        etComment.setText("");
        etComment.setHint("说点什么吧...");
        loadData();
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        BGAKeyboardUtil.closeKeyboard(mActivity);
    }

    @Override
    public void deleteCommentSuccess() {
        ToastUtil.success("删除成功");
        // -1 means the top comment: its delete button is hidden and the deleted text shown.
        // Otherwise the reply at flagPosition is marked deleted and only that row is redrawn.
        if (flagPosition != -1) {
            CommunityCommentBean commentBean = data.get(flagPosition);
            commentBean.setDelete(true);
            data.set(flagPosition, commentBean);
            replyAdapter.notifyItemChanged(flagPosition);
        } else {
            tvDelete.setVisibility(View.GONE);
            mCommentBean.setDelete(true);
            tvContent.setText("这条评论已删除");
        }
    }

    @Override
    public void onScrollChanged(GradientScrollView scrollView, int x, int y, int oldx, int oldy) {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        // Bottom means y equals the child's height minus the viewport's; for a child of 3000 and a
        // viewport of 1800, y 1200 triggers the next page.
        if (!isFinish && !isLoadingMore && y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            isLoadingMore = true;
            // Only "page" changes, so size, communityId and floorId carry over from loadData.
            map.put("page", (page + 1) + "");
            isRefresh = true;
            mPresenter.getCommentList(map);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first hides the keyboard or emotion panel, and it leaves the screen only when
        // neither is showing.
        if (isOpen || flEmotionView.getVisibility() == View.VISIBLE) {
            flEmotionView.setVisibility(View.GONE);
            BGAKeyboardUtil.closeKeyboard(mActivity);
        } else {
            super.onBackPressed();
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
    public void errorDialog(String msg) {
        super.errorDialog(msg);
        // The reply list has no end hook, so a failed page also frees paging here.
        isLoadingMore = false;
    }

    @Override
    public ICommentDetailContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.community_activity_comment_detail;
    }
}
