/*
 * Shows a paged feed of friend posts under a profile header, and lets the user like, comment on or
 * reply to posts through a popup and a bottom comment bar with an emoji panel. init wires the
 * views in a fixed order and then calls loadData, which requests page 1 through the presenter. The
 * presenter answers through setFriendsList, followSuccess, cancelFollowSuccess, replySuccess and
 * dismissUILoading. The shared map holds the request parameters, and page advances only when
 * setFriendsList reads the page number back out of it. Scrolling the outer GradientScrollView
 * closes the comment input, fades the title bar and requests the next page at the bottom edge.
 */
package com.calladex.motherbook.ui.friends.list.view;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.GradientScrollView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.ask.send.view.SendAskActivity;
import com.calladex.motherbook.ui.friends.adapter.FriendsListAdapter;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.friends.detail.view.FriendsDetailActivity;
import com.calladex.motherbook.ui.friends.list.contract.IFriendsListContract;
import com.calladex.motherbook.ui.friends.list.presenter.FriendsListPresenter;
import com.calladex.motherbook.ui.friends.person.view.FriendsPersonActivity;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.FixRelativeLayout;
import com.calladex.motherbook.widget.FriendsPopupWindow;
import com.jaeger.library.StatusBarUtil;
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

public class FriendsListActivity extends BaseMvpActivity<IFriendsListContract.View, IFriendsListContract.Presenter> implements IFriendsListContract.View, GradientScrollView.ScrollViewListener {

    @Bind(R.id.data_recycler)
    RecyclerView dataRecycler;
    @Bind(R.id.img_head)
    RoundedImageView imgHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.el_emotion)
    EmotionLayout elEmotion;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_camera)
    ImageView ivCamera;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.scrollView)
    GradientScrollView scrollView;
    @Bind(R.id.rootLayout)
    FixRelativeLayout rootLayout;
    @Bind(R.id.status_bar_fix)
    View statusBarFix;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.comment_layout)
    LinearLayout commentLayout;
    @Bind(R.id.pullToRefresh)
    PtrFrameLayout pullToRefresh;
    @Bind(R.id.fl_emotion_view)
    FrameLayout flEmotionView;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.iv_emoji)
    ImageView ivEmoji;


    /**
     * Emoji panel controller bound in initEmotionKeyboard to the comment field, the comment
     * container and the emoji button; interceptBackPress is used throughout to close the panel.
     */
    private EmotionKeyboard mEmotionKeyboard;

    /**
     * Every post loaded since the last reload, in display order, and the list that click handlers
     * index into. loadData replaces it with an empty list before page 1 returns, so the size
     * checks in the click listeners drop taps on rows of the old list.
     */
    private List<FriendsBean> data;

    /**
     * Last page that actually arrived; it is set from the map in setFriendsList, not when a
     * request is sent.
     */
    private int page = 1;
    /**
     * Page size, sent as pageSize with each request.
     */
    private String limit = "10";

    private FriendsListAdapter friendsAdapter;
    /**
     * Request parameters, created in loadData and reused by load-more, which rewrites only
     * pageNum; setFriendsList reads pageNum back to learn which page it received.
     */
    private Map<String, String> map;
    //判断软键盘是否弹起
    private boolean isOpen;
    /**
     * Post that the next sent comment attaches to, sent as fcid.
     */
    private String friends_id = "";
    /**
     * Comment being replied to; empty means a top-level comment, which the send handler maps to
     * replytype 0.
     */
    private String reply_id = "";
    /**
     * Row whose like request is in flight; followSuccess and cancelFollowSuccess update this row,
     * so it is set before each presenter call.
     */
    private int flagPosition;
    private int beginHeight;
    /**
     * Scroll offset at which the header has scrolled up to the title bar (top area height minus
     * title bar height); beginHeight is 60dp above it, where the icon fade starts. Both stay 0
     * until the first page arrives.
     */
    private int height;
    /**
     * True once the loaded count reaches the server total, which stops load-more.
     */
    private boolean isFinish;
    /**
     * True while a next-page request is pending; dismissUILoading clears it.
     */
    private boolean isLoadingMore;
    /**
     * Set when loadData is called during a load-more, so that dismissUILoading runs the reload
     * afterwards.
     */
    private boolean reloadPending;


    @Override
    public void init(Bundle savedInstanceState) {
        // Views, adapter and listeners are set up before loadData, because the response handler
        // writes into the adapter and recycler created here.
        initView();
        initList();
        initRefresh();
        initEmotionKeyboard();
        listener();
        loadData();
    }

    private void loadData() {
        // While a later page is still loading, the reload waits until that request has ended.
        if (isLoadingMore) {
            reloadPending = true;
            return;
        }
        // A fresh list and map drop earlier pages; the adapter keeps showing the old list until
        // setFriendsList hands it the new one.
        data = new ArrayList<>();
        map = new HashMap<>();
        page = 1;
        map.put("pageNum", page + "");
        map.put("pageSize", limit);
        map.put("userid", "");
        map.put("is_check", "1");

        mPresenter.getFriendsList(map);
    }

    private void initView() {
        // The status bar turns translucent with alpha 50 over the header image, and the spacer
        // below gets the status bar height so the title row starts beneath it.
        StatusBarUtil.setTranslucentForImageView(mActivity, 50, null);
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        UserBean bean = UserInfoUtils.getUserInfo(mActivity);
        tvUserName.setText(bean.getNickName());
        GlideManager.loadHead(mActivity, bean.getImageUrl(), imgHead);
    }

    private void initList() {
        friendsAdapter = new FriendsListAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(friendsAdapter);
        // Focus and nested scrolling are turned off so the list scrolls as part of the outer
        // GradientScrollView, whose y drives the title fade and paging in onScrollChanged.
        dataRecycler.setFocusable(false);
        dataRecycler.setNestedScrollingEnabled(false);

        friendsAdapter.setOnItemChildClickListener((parent, v, position) -> {
            // Positions come from the adapter while data may just have been replaced by loadData,
            // so a position outside data is ignored.
            if (data.size() > position) {
                switch (v.getId()) {
                    case R.id.img_head:
                    case R.id.tv_user_name:
                        Intent hIntent = new Intent(mActivity, FriendsPersonActivity.class);
                        hIntent.putExtra("uid", data.get(position).getUserid());
                        mSwipeBackHelper.forward(hIntent);
                        break;
                    case R.id.iv_action:
                        // The comment bar, keyboard and emoji panel are closed before the popup
                        // opens, so none of them stays open under it.
                        if (commentLayout.getVisibility() == View.VISIBLE) {
                            commentLayout.setVisibility(View.GONE);
                            BGAKeyboardUtil.closeKeyboard(mActivity);
                        }
                        if (elEmotion.isShown()) {
                            mEmotionKeyboard.interceptBackPress();
                        }
                        FriendsPopupWindow window = new FriendsPopupWindow(mActivity);
                        // The first popup item's label follows whether the post is already liked,
                        // and choosing it sends cancelFollow or follow to match.
                        if (friendsAdapter.getData().get(position).isFollow()) {
                            window.getmActionItems().get(0).mTitle = "取消";
                        } else {
                            window.getmActionItems().get(0).mTitle = "赞";
                        }
                        window.showPopupWindow(v);
                        window.setmItemClickListener((item, which) -> {
                            // Item 0 toggles the like; item 1 opens the comment bar for a
                            // top-level comment on this post.
                            if (which == 0) {
                                //关注或取消关注
                                if (friendsAdapter.getData().get(position).isFollow()) {
                                    flagPosition = position;
                                    mPresenter.cancelFollow(data.get(position).getId(), UserInfoUtils.getUid(mActivity));
                                } else {
                                    flagPosition = position;
                                    mPresenter.follow(data.get(position).getId(), UserInfoUtils.getUid(mActivity));
                                }
                            } else if (which == 1) {
                                flagPosition = position;
                                friends_id = data.get(position).getId();
                                // Clearing reply_id makes the send handler post a top-level
                                // comment with replytype 0.
                                reply_id = "";
                                etComment.setHint("");
                                //弹出键盘
                                if (elEmotion.isShown()) {
                                    mEmotionKeyboard.interceptBackPress();
                                }
                                commentLayout.setVisibility(View.VISIBLE);
                                BGAKeyboardUtil.openKeyboard(mActivity, etComment);
                            }
                        });
                        break;
                    // Tapping the text or the more-comments link opens the post's detail page by
                    // its id.
                    case R.id.tv_content:
                    case R.id.tv_more_comment:
                        //进入详情页
                        if (commentLayout.getVisibility() == View.VISIBLE) {
                            commentLayout.setVisibility(View.GONE);
                            BGAKeyboardUtil.closeKeyboard(mActivity);
                        }
                        if (elEmotion.isShown()) {
                            mEmotionKeyboard.interceptBackPress();
                        }
                        Intent bIntent = new Intent(mActivity, FriendsDetailActivity.class);
                        bIntent.putExtra("friends_id", data.get(position).getId());
                        mSwipeBackHelper.forward(bIntent);
                        break;
                }
            }
        });
        // A tap elsewhere on a row also closes the input UI and opens the detail page.
        friendsAdapter.setOnRVItemClickListener((parent, v, position) -> {
            if (data.size() > position) {
                if (commentLayout.getVisibility() == View.VISIBLE) {
                    commentLayout.setVisibility(View.GONE);
                    BGAKeyboardUtil.closeKeyboard(mActivity);
                }
                if (elEmotion.isShown()) {
                    mEmotionKeyboard.interceptBackPress();
                }
                Intent bIntent = new Intent(mActivity, FriendsDetailActivity.class);
                bIntent.putExtra("friends_id", data.get(position).getId());
                mSwipeBackHelper.forward(bIntent);
            }
        });

        // The adapter reports a tap on an existing comment; storing both ids makes the next send a
        // reply with replytype 1, and the hint shows the replied-to name.
        friendsAdapter.setReplyCallback((friends_id, reply_id, userName) -> {
            this.friends_id = friends_id;
            this.reply_id = reply_id;
            etComment.setHint("回复" + userName + ":");
            //弹出键盘
            if (elEmotion.isShown()) {
                mEmotionKeyboard.interceptBackPress();
            }
            commentLayout.setVisibility(View.VISIBLE);
            BGAKeyboardUtil.openKeyboard(mActivity, etComment);
        });
    }

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(mActivity);
        header.setColorSchemeColors(new int[]{color(R.color.appMainColor), color(R.color.app_light_blue), color(R.color.app_blue)});
        PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(lp);
        // The header gets 35dp of top padding and 10dp at the bottom.
        header.setPadding(0, DisplayUtil.dp2px(mActivity, 35), 0, DisplayUtil.dp2px(mActivity, 10));
        header.setPtrFrameLayout(pullToRefresh);
        pullToRefresh.setHeaderView(header);
        pullToRefresh.addPtrUIHandler(header);
        pullToRefresh.setPinContent(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh reloads from page 1; if a load-more is pending, loadData defers
                // the reload instead.
                isRefresh = true;
                loadData();
            }
        });
    }

    private void listener() {
        scrollView.setScrollViewListener(this);
        // Retry on the loading layout also reloads from page 1.
        mLoadingLayout.setRetryListener(v -> loadData());

        ivBack.setOnClickListener(v -> mSwipeBackHelper.backward());

        // Tapping one's own avatar opens one's own profile with the stored uid.
        ClickManager.getInstance().singleClick(imgHead, () -> {
            Intent intent = new Intent(mActivity, FriendsPersonActivity.class);
            intent.putExtra("uid", UserInfoUtils.getUid(mActivity));
            mSwipeBackHelper.forward(intent);
        });

        ivCamera.setOnClickListener(v -> mSwipeBackHelper.forward(SendAskActivity.class));

        rootLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    // Keyboard state is read on each layout pass, taking the screen height below
                    // the visible frame as the keyboard height. Example: a 1920 px screen with a
                    // visible bottom of 1100 gives 820, above 150, so the keyboard counts as open
                    // and the comment bar is shown.
                    Rect rect = new Rect();
                    rootLayout.getWindowVisibleDisplayFrame(rect);
                    int screenHeight = DisplayUtil.getScreenHeight(mActivity);//屏幕高度
                    int keyHeight = screenHeight - rect.bottom;//键盘高度
                    if (keyHeight > 150) {
                        //键盘高度超过150 键盘弹出状态
                        isOpen = true;
                        commentLayout.setVisibility(View.VISIBLE);
                    } else {
                        isOpen = false;
                    }
                    LogUtil.e("" + isOpen);

                });
        tvSend.setOnClickListener(v -> {
            String comments = etComment.getText().toString();
            // Empty text is rejected here as well, although afterTextChanged also disables the
            // button for empty text.
            if (TextUtils.isEmpty(comments)) {
                ToastUtil.warn("评论不能为空");
            } else {
                Map<String, String> contentParam = new HashMap<>();
                contentParam.put("fcid", friends_id);
                contentParam.put("userid", UserInfoUtils.getUid(mActivity));
                // replytype 0 with an empty replyid comments on the post; replytype 1 with
                // reply_id replies to a comment.
                if (TextUtils.isEmpty(reply_id)) {
                    contentParam.put("replytype", "0");
                    contentParam.put("replyid", "");
                } else {
                    contentParam.put("replytype", "1");
                    contentParam.put("replyid", reply_id);
                }
                contentParam.put("contents", comments);
                mPresenter.replyFriends(contentParam);
            }
        });
        ClickManager.getInstance().singleClick(imgHead, () -> {
            Intent intent = new Intent(mActivity, FriendsPersonActivity.class);
            intent.putExtra("uid", UserInfoUtils.getUid(mActivity));
            mSwipeBackHelper.forward(intent);
        });

    }

    private void initEmotionKeyboard() {
        //设置输入框输入长度
        EditTextManager.setInputRule(etComment);
        //图像表情初始化
        elEmotion.attachEditText(etComment);
        //初始化表情面板
        mEmotionKeyboard = EmotionKeyboard.with(this);
        //绑定输入控件
        mEmotionKeyboard.bindToEditText(etComment);
        //绑定当前整布局
        mEmotionKeyboard.bindToContent(llComment);
        mEmotionKeyboard.setEmotionLayout(flEmotionView);
        //绑定表情按钮控件
        mEmotionKeyboard.bindToEmotionButton(ivEmoji);
        //绑定表情切换事件
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(v -> {
            // The returned flag goes back to EmotionKeyboard; while the keyboard is not detected
            // as open it returns true without showing the emoji layout.
            if (!isOpen) {
                return true;
            }
            if (v.getId() == R.id.iv_emoji) {
                elEmotion.setVisibility(View.VISIBLE);
            }
            return false;
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text has emoticon codes replaced over its whole length, and the send
                // button is enabled; empty text greys out and disables it.
                if (s.toString().length() > 0) {
                    LogUtil.e(s.toString());
                    MoonUtils.replaceEmoticons(LQREmotionKit.getContext(), s, 0, s.toString().length());
                    tvSend.setBackgroundResource(R.drawable.rec_pink);
                    tvSend.setTextColor(color(R.color.white));
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setBackgroundResource(R.drawable.rec_gray);
                    tvSend.setTextColor(color(R.color.textGray));
                    tvSend.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.friends_list_activity;
    }

    @Override
    public IFriendsListContract.Presenter createPresenter() {
        return new FriendsListPresenter();
    }

    @Override
    public IFriendsListContract.View createView() {
        return this;
    }

    @Override
    public void onScrollChanged(GradientScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Any scroll closes the comment bar, keyboard and emoji panel.
        if (commentLayout.getVisibility() == View.VISIBLE) {
            commentLayout.setVisibility(View.GONE);
            BGAKeyboardUtil.closeKeyboard(mActivity);
        }
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        //滚动顶部切换颜色
        if (y <= beginHeight) {
            ivBack.setAlpha(1);
            ivCamera.setAlpha(1f);
            llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            ivBack.setImageResource(R.mipmap.arrow_back_white);
            ivCamera.setImageResource(R.mipmap.icon_camera);
            tvTitle.setVisibility(View.GONE);
        } else if (y > beginHeight && y < height) {
            // Between beginHeight and height the icons fade from 1 to 0. Example: height 600 and
            // beginHeight 420 (60dp at 3x density is 180 px); y = 510 gives (600 - 510) / (600 -
            // 420) = 0.5.
            float scale = (float) (height - y) / (height - beginHeight);
            ivBack.setAlpha(scale);
            ivCamera.setAlpha(scale);
            ivBack.setImageResource(R.mipmap.arrow_back_white);
            ivCamera.setImageResource(R.mipmap.icon_camera);
        } else if (y >= height && y <= height + DisplayUtil.dp2px(mActivity, 20)) {
            ivBack.setAlpha(1f);
            ivCamera.setAlpha(1f);
            // In the 20dp band past height, the white bar's alpha rises from 0 to 255 and the
            // icons turn dark. Example with 20dp = 60 px: y = 630 gives 30 / 60 * 255 = 127.5,
            // cast to 127.
            float scale = (float) (y - height) / DisplayUtil.dp2px(mActivity, 20) * 255;
            llTitle.setBackgroundColor(Color.argb((int) scale, 255, 255, 255));
            tvTitle.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.arrow_back_black);
            ivCamera.setImageResource(R.mipmap.icon_camera_black);
        } else {
            // Past the band the bar is fully opaque white.
            ivBack.setAlpha(1f);
            ivCamera.setAlpha(1f);
            llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tvTitle.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.arrow_back_black);
            ivCamera.setImageResource(R.mipmap.icon_camera_black);
        }
        if (!isFinish && !isLoadingMore) {
            // y equals the content height minus the viewport height only when the scroll view is
            // at its bottom edge, which requests the next page with the same map. page moves only
            // once that page has arrived, so a failed page is asked for again.
            if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                // isLoadingMore blocks repeat requests while the bottom edge keeps firing scroll
                // events.
                isLoadingMore = true;
                map.put("pageNum", (page + 1) + "");
                isRefresh = true;
                mPresenter.getFriendsList(map);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is cleared so the comment field does not start focused when the page comes back.
        etComment.clearFocus();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the emoji panel and is consumed; only a later back leaves the page.
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The emoji panel is closed before the activity is torn down.
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        }
        super.onDestroy();
    }


    @Override
    public void setFriendsList(List<FriendsBean> friendsList, int total) {
        // page is taken from the request map, so it is the page just received: 1 after loadData,
        // page + 1 after a load-more.
        page = Integer.parseInt(map.get("pageNum"));
        // Posted so the header and title sizes are read after layout.
        dataRecycler.post(() -> {
            height = rlTop.getHeight() - llTitle.getHeight();
            beginHeight = height - DisplayUtil.dp2px(mActivity, 60);
        });
        // A total of 0 shows the empty view and leaves data and isFinish unchanged.
        if (total == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            dataRecycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            dataRecycler.setVisibility(View.VISIBLE);
            data.addAll(friendsList);
            friendsAdapter.setData(data);
            // Example with a total of 25 and a page size of 10: pages 1, 2 and 3 leave data at 10,
            // 20 and then 25 items, so isFinish becomes true only after page 3, and the adapter is
            // told each time.
            if (data.size() < total) {
                isFinish = false;
            } else {
                isFinish = true;
            }
            friendsAdapter.setFinish(isFinish);
        }
    }

    @Override
    public void followSuccess() {
        // Adds the current user to the row's like list, marks the row liked and redraws only that
        // row.
        FriendsBean bean = friendsAdapter.getData().get(flagPosition);
        List<FriendsBean.ZanlistBean> lisBeans = bean.getZanlist();
        FriendsBean.ZanlistBean zanlistbean = new FriendsBean.ZanlistBean();
        UserBean userBean = UserInfoUtils.getUserInfo(mActivity);
        zanlistbean.setZanimageurl(userBean.getImageUrl());
        zanlistbean.setZannames(userBean.getNickName());
        zanlistbean.setZanuserid(userBean.getUserId() + "");
        lisBeans.add(zanlistbean);
        bean.setZanlist(lisBeans);
        bean.setFollow(true);
        friendsAdapter.notifyItemChanged(flagPosition);
    }

    @Override
    public void cancelFollowSuccess() {
        FriendsBean bean = friendsAdapter.getData().get(flagPosition);
        List<FriendsBean.ZanlistBean> lisBeans = bean.getZanlist();
        // Removes every entry matching the current uid; i-- makes the loop recheck the element
        // that shifted into the removed slot. Example: [A, me, me, B] removes index 1, steps back,
        // then removes the second me, now at index 1.
        for (int i = 0; i < lisBeans.size(); i++) {
            if (lisBeans.get(i).getZanuserid().equals(UserInfoUtils.getUid(mActivity))) {
                lisBeans.remove(i);
                i--;
            }
        }
        bean.setZanlist(lisBeans);
        bean.setFollow(false);
        friendsAdapter.notifyItemChanged(flagPosition);
    }

    @Override
    public void replySuccess() {
        // On success the field is cleared, which through afterTextChanged also disables the send
        // button, and the comment bar and keyboard close; friends_id and reply_id keep their
        // values.
        ToastUtil.normal("评论成功,请耐心等待审核");
        etComment.setText("");
        commentLayout.setVisibility(View.GONE);
        BGAKeyboardUtil.closeKeyboard(mActivity);
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends both the pull-to-refresh animation and the load-more state once a request finishes.
        pullToRefresh.refreshComplete();
        isLoadingMore = false;
        if (reloadPending) {
            // reloadPending is cleared before posting so that only one deferred reload runs.
            reloadPending = false;
            // Posted, because the ending page is handed to setFriendsList only after this call.
            dataRecycler.post(this::loadData);
        }
    }

    @Override
    public void onEvent(MsgEvent msg) {
        super.onEvent(msg);
        // A refresh_friends event starts the pull-to-refresh animation, which reaches loadData
        // through onRefreshBegin.
        if (msg.getRequest().equals("refresh_friends")) {
            pullToRefresh.autoRefresh();
        }
    }
}
