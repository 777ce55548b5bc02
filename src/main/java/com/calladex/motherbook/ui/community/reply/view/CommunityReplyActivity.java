/*
 * Shows one community comment as a header, with the replies posted under it listed below. The user
 * can reply to that comment or to a specific replier, and the author can delete either the header
 * comment or one of their replies. The comment arrives as a serialized intent extra, and its
 * communityId and commentId go into every request. Loading starts at page 0, and each time the
 * scroll view reaches its bottom the next page is requested and appended to data. The
 * soft-keyboard state (isOpen, tracked by a layout listener) and the emoji panel decide what back
 * presses and the emoji button do.
 */
package com.calladex.motherbook.ui.community.reply.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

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
import com.calladex.motherbook.ui.community.other.view.OtherCommunityActivity;
import com.calladex.motherbook.ui.community.reply.contract.ICommunityReplyContract;
import com.calladex.motherbook.ui.community.reply.presenter.CommunityReplyPresenter;
import com.calladex.motherbook.ui.personal.community.MyCommunityActivity;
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

public class CommunityReplyActivity extends BaseMvpActivity<ICommunityReplyContract.View, ICommunityReplyContract.Presenter>
        implements ICommunityReplyContract.View, GradientScrollView.ScrollViewListener {
    /**
     * Intent extra keys: the serialized CommunityCommentBean shown in the header, and its floor
     * number used in the title.
     */
    public static String INTENT_COMMENT_BEAN = "comment_bean";
    public static String INTENT_COMMENT_POSITION = "comment_position";

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.rl_root_layout)
    RelativeLayout rootLayout;
    @Bind(R.id.scroll_view)
    GradientScrollView scrollView;
    @Bind(R.id.img_head)
    RoundedImageView imgHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_reply_count)
    TextView tvReplyCount;
    @Bind(R.id.data_recycler)
    RecyclerView dataRecycler;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.ll_top_comment)
    LinearLayout llTopComment;

    @Bind(R.id.fl_emotionview_main)
    FrameLayout flEmotionView;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.iv_emoji)
    ImageView ivEmoji;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.el_emotion)
    EmotionLayout elEmotion;

    private EmotionKeyboard mEmotionKeyboard;
    private CommunityReplyAdapter replyAdapter;
    private List<CommunityCommentBean> data;
    /**
     * True while the soft keyboard appears to be open, as estimated by the global layout listener
     * set up in listener().
     */
    private boolean isOpen;
    /**
     * Index of the last page that has arrived. loadData resets it to 0, and it advances only in
     * setCommentList, so a load-more request that never succeeds leaves it unchanged.
     */
    private int page = 0;
    /**
     * Page size, sent as the size parameter.
     */
    private String limit = "30";
    /**
     * Request map for the list. loadData replaces it, and onScrollChanged reuses it for later
     * pages.
     */
    private Map<String, String> map;
    /**
     * True once data holds at least totalCount replies; while true, scrolling requests no further
     * pages.
     */
    private boolean isFinish;
    /**
     * Set when a load-more request is issued and cleared in dismissDialogLoading. This stops
     * repeated scroll events at the bottom from requesting the same page again while one is still
     * in flight.
     */
    private boolean isLoadingMore;
    /**
     * Index in data of the reply chosen for deletion, or -1 when the header comment is the target.
     * deleteCommentSuccess branches on this value.
     */
    private int flagPosition = -1;
    /**
     * User id of the reply being answered, sent as replyTo. An empty value means the new reply
     * targets the header comment.
     */
    private String reply_id = "";
    private CommunityCommentBean mCommentBean;

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run first because it reads mCommentBean, and loadData needs that bean for
        // communityId and floorId.
        initView();
        initEmotionKeyboard();
        initRV();
        listener();
        loadData();
    }

    private void initView() {
        // Wrapping the scroll view gives the loading layout a retry action, which listener()
        // points at loadData.
        mLoadingLayout = LoadingLayout.wrap(scrollView);
        // This extra is required: the lines below dereference mCommentBean and its user directly.
        mCommentBean = (CommunityCommentBean) getIntent().getSerializableExtra(INTENT_COMMENT_BEAN);

        // The title shows the floor number from the intent, defaulting to 1 when none is passed.
        titleName.setText(getIntent().getIntExtra(INTENT_COMMENT_POSITION, 1) + "楼的回复");
        CommunityUserBean userBean = mCommentBean.getUser();
        GlideManager.loadHead(mActivity, userBean.getImageUrl(), imgHead);
        tvUserName.setText(userBean.getNickName());

        tvTime.setText(TimeUtil.timeToWxTime(mCommentBean.getCreatedDate()));
        // A deleted comment shows a placeholder text and never offers deletion. Otherwise the
        // delete button appears only when the comment's user id, compared as a string, equals the
        // logged-in uid.
        if (mCommentBean.isDelete()) {
            tvDelete.setVisibility(View.GONE);
            tvContent.setText("这条评论已删除");
        } else {
            // identifyFaceExpression renders the content into tvContent, turning emoticon codes
            // into image spans with bottom alignment.
            MoonUtils.identifyFaceExpression(mActivity, tvContent, mCommentBean.getContent(),
                    ImageSpan.ALIGN_BOTTOM, 0.5f);
            if (String.valueOf(userBean.getUserId()).equals(UserInfoUtils.getUid(mActivity))) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定emoji表情
     */
    private void initEmotionKeyboard() {
        EditTextManager.setInputRule(etComment);
        elEmotion.attachEditText(etComment);
        // The keyboard helper ties together the input etComment, the content area llComment, the
        // panel container flEmotionView and the emoji button ivEmoji.
        mEmotionKeyboard = EmotionKeyboard.with(this);
        mEmotionKeyboard.bindToEditText(etComment);
        mEmotionKeyboard.bindToContent(llComment);
        mEmotionKeyboard.setEmotionLayout(flEmotionView);
        mEmotionKeyboard.bindToEmotionButton(ivEmoji);
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(v -> {
            // When the soft keyboard is not open, the first tap only opens it and returns true.
            // With the keyboard already open, tapping the emoji button makes elEmotion visible and
            // returns false.
            if (!isOpen) {
                mEmotionKeyboard.showSoftInput();
                return true;
            }
            if (v.getId() == R.id.iv_emoji) {
                elEmotion.setVisibility(View.VISIBLE);
            }
            return false;
        }); //表情按钮点击事件自定义

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text replaces emoticon codes across the whole Editable in place, then
                // enables the send button and gives it the pink style. Empty text disables the
                // button and turns it gray.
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
        });

    }

    private void initRV() {
        replyAdapter = new CommunityReplyAdapter(dataRecycler);
        dataRecycler.setAdapter(replyAdapter);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        // The list neither takes focus nor scrolls on its own, so scrolling happens in the
        // surrounding GradientScrollView, whose listener drives paging.
        dataRecycler.setFocusable(false);
        dataRecycler.setNestedScrollingEnabled(false);

        replyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Positions not backed by data are ignored. A valid tap targets that reply's user
                // through reply_id and the hint, closes the emoji panel if it is showing, and
                // opens the keyboard.
                if (data.size() > position) {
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
                        // Tapping a reply's avatar or name opens the user's own community page
                        // when the ids match. Otherwise it opens the other user's page, passing
                        // that reply's user bean.
                        if (String.valueOf(data.get(position).getUser().getUserId())
                                .equals(UserInfoUtils.getUid(mActivity))) {
                            mSwipeBackHelper.forward(MyCommunityActivity.class);
                        } else {
                            Intent intent = new Intent(mActivity, OtherCommunityActivity.class);
                            intent.putExtra(OtherCommunityActivity.INTENT_USER_BEAN, data.get(position).getUser());
                            mSwipeBackHelper.forward(intent);
                        }
                        break;
                    case R.id.tv_delete:
                        // The stored position lets deleteCommentSuccess update just that row once
                        // the server confirms the deletion.
                        flagPosition = position;
                        showDelDialog(flagPosition);
                        break;
                }
            }
        });
    }

    /**
     * Builds the delete request from the reply at position, with the current uid as userId, and
     * sends it only when the confirm button is pressed.
     */
    private void showDelDialog(int position) {
        DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "删除提示", "是否删除这条评论?");
        dialogNormal.setCancel("我点错了");
        dialogNormal.setSure("删除");
        dialogNormal.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        mLoadingLayout.setRetryListener(v -> loadData());

        scrollView.setScrollViewListener(this);
        // Treats the keyboard as open when the screen height minus the bottom of the visible frame
        // exceeds 150. For example, a screen height of 1920 with a frame ending at 1100 gives 820,
        // so isOpen becomes true; a frame ending at 1920 gives 0, so it becomes false.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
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
                //顶部评论
                reply_id = "";
                etComment.setHint("回复" + mCommentBean.getUser().getNickName() + ":");
                etComment.requestFocus();
                if (elEmotion.isShown()) {
                    mEmotionKeyboard.interceptBackPress();
                }
                BGAKeyboardUtil.openKeyboard(mActivity, etComment);
            }
        });

        //发送评论
        tvSend.setOnClickListener(v -> {
            // Every reply is filed under the header comment, using its commentId as floorId.
            // replyTo carries reply_id, which stays empty when the reply is for the header.
            String content = etComment.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.warn("评论不能为空");
                return;
            }
            //评论楼中楼
            Map<String, String> map = new HashMap<>();
            map.put("communityId", mCommentBean.getCommunityId());
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("content", content);
            map.put("floorId", mCommentBean.getCommentId());
            map.put("replyTo", reply_id);

            mPresenter.sendComment(map);
        });
    }

    private void loadData() {
        // Restarts from page 0 with a fresh data list and map, so a reload after posting replaces
        // the list instead of appending to it.
        page = 0;
        data = new ArrayList<>();
        map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", limit);
        map.put("communityId", mCommentBean.getCommunityId());
        map.put("floorId", mCommentBean.getCommentId());
        mPresenter.getCommentList(map);
    }

    @Override
    public int getContentViewId() {
        return R.layout.community_activity_reply;
    }

    @Override
    public ICommunityReplyContract.View createView() {
        return this;
    }

    @Override
    public ICommunityReplyContract.Presenter createPresenter() {
        return new CommunityReplyPresenter();
    }

    @OnClick({R.id.title_back, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.title_back:
                exit();
                break;
            case R.id.tv_delete: {
                // Setting -1 makes deleteCommentSuccess update the header instead of a reply row.
                flagPosition = -1;
                DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "删除提示", "是否删除这条评论?");
                dialogNormal.setCancel("我点错了");
                dialogNormal.setSure("删除");
                dialogNormal.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("commentId", mCommentBean.getCommentId());
                        map.put("userId", UserInfoUtils.getUid(mActivity));
                        map.put("communityId", mCommentBean.getCommunityId());

                        mPresenter.deleteComment(map);
                        dialogNormal.dismiss();
                    }
                });
                dialogNormal.show();
                break;
            }
        }
    }

    private void exit() {
        // Closes the keyboard before finishing, then replaces the default exit animation.
        BGAKeyboardUtil.closeKeyboard(mActivity);
        mActivity.finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.push_bottom_out);
    }

    @Override
    public void setCommentList(List<CommunityCommentBean> list, int totalCount) {
        // page catches up with the map's page value only when that page's data arrives. Example
        // with totalCount 45 and size 30: page 0 returns 30 items, and 30 < 45 leaves isFinish
        // false. The next bottom scroll requests page 1, whose 15 items bring data to 45, so
        // isFinish becomes true.
        page = Integer.parseInt(map.get("page"));
        tvReplyCount.setText("(" + totalCount + ")");
        // A total of zero shows the empty view and leaves data and the adapter untouched.
        if (totalCount == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            dataRecycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            dataRecycler.setVisibility(View.VISIBLE);
            data.addAll(list);
            replyAdapter.setData(data);
            if (data.size() < totalCount) {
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
        // Resets the input, hint and reply target, then reloads from page 0 so the new reply
        // appears in a freshly built list.
        etComment.setText("");
        etComment.setHint("说点什么吧...");
        reply_id = "";
        loadData();
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        BGAKeyboardUtil.closeKeyboard(mActivity);
    }

    @Override
    public void deleteCommentSuccess() {
        ToastUtil.success("删除成功");
        // When flagPosition is -1 the header was deleted, so its delete button is hidden and the
        // placeholder text is shown. Otherwise the reply at flagPosition is marked deleted and
        // only that row is redrawn.
        if (flagPosition != -1) {
            CommunityCommentBean bean = data.get(flagPosition);
            bean.setDelete(true);
            data.set(flagPosition, bean);
            replyAdapter.notifyItemChanged(flagPosition);
        } else {
            tvDelete.setVisibility(View.GONE);
            mCommentBean.setDelete(true);
            tvContent.setText("这条评论已删除");
        }
    }

    @Override
    public void onScrollChanged(GradientScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any scroll closes the keyboard and the emoji panel. A new page is requested only when
        // the list is not finished and no load-more is pending, and only when scrollY equals the
        // content height minus the viewport height, that is, exactly at the bottom.
        BGAKeyboardUtil.closeKeyboard(mActivity);
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        if (!isFinish && !isLoadingMore) {
            //判断滚动到底部
            if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
                isLoadingMore = true;
                // The same map is reused, so communityId and floorId carry over and only the page
                // changes. page itself moves when that page arrives.
                map.put("page", (page + 1) + "");
                // Setting isRefresh makes showDialogLoading skip the blocking dialog for this page
                // request.
                isRefresh = true;
                mPresenter.getCommentList(map);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first hides the keyboard and emoji panel; the screen exits only when neither is
        // showing.
        if (!isOpen && flEmotionView.getVisibility() != View.VISIBLE) {
            exit();
        } else {
            flEmotionView.setVisibility(View.GONE);
            BGAKeyboardUtil.closeKeyboard(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        // Closes the emoji panel through the keyboard helper before the base teardown runs.
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        super.onDestroy();
    }

    @Override
    public void showDialogLoading() {
        // The loading dialog is shown only while isRefresh is false, so paging requests run
        // without it.
        if (!isRefresh) {
            super.showDialogLoading();
            isRefresh = false;
        }
    }

    @Override
    public void dismissDialogLoading() {
        // The presenter calls this from each observer's request-end callback, and clearing
        // isLoadingMore here lets scrolling request the next page again.
        super.dismissDialogLoading();
        isLoadingMore = false;
    }
}
