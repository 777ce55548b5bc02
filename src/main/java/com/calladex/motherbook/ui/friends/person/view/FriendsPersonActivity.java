/*
 * Shows one user's friend posts as a paged list under a profile header that fades into a title bar
 * as the page scrolls. loadData sends page 1 through the presenter. Scrolling to the bottom asks
 * for the next page with the same parameter map. Results return asynchronously through
 * setFriendsList, setInfo and dismissUILoading. The fields page, map, data, isLoadingMore,
 * isFinish and reloadPending are shared between these callbacks. They keep a reload from mixing
 * with a next-page request that is still in flight.
 */
package com.calladex.motherbook.ui.friends.person.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.activity.BigHeadImgActivity;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.GradientScrollView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.ask.send.view.SendAskActivity;
import com.calladex.motherbook.ui.friends.adapter.FriendsPersonAdapter;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.friends.detail.view.FriendsDetailActivity;
import com.calladex.motherbook.ui.friends.person.contract.IFriendsPersonContract;
import com.calladex.motherbook.ui.friends.person.presenter.FriendsPersonPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsPersonActivity extends BaseMvpActivity<IFriendsPersonContract.View, IFriendsPersonContract.Presenter> implements IFriendsPersonContract.View, GradientScrollView.ScrollViewListener {

    RelativeLayout rlTop;
    TextView tvUserName;
    RoundedImageView imgHead;
    RecyclerView dataRecycler;
    GradientScrollView scrollView;
    PtrFrameLayout pullToRefresh;
    View statusBarFix;
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivCamera;
    LinearLayout llTitle;
    LinearLayout llEmpty;

    /**
     * Number of the last page that has arrived. It is read back from the map in setFriendsList,
     * not set when a request is sent.
     */
    private int page = 1;
    private String limit = "10";
    private FriendsPersonAdapter friendsAdapter;
    /**
     * Query parameters of the current listing. They are rebuilt by each reload and reused for
     * later pages.
     */
    private Map<String, String> map;
    /**
     * All items received since the last reload. The adapter is handed this list, and item clicks
     * index into it.
     */
    private List<FriendsBean> data;
    /**
     * Becomes true once data holds as many items as the server's total, which stops further
     * paging.
     */
    private boolean isFinish;
    private String uid;
    /**
     * Scroll offsets that set the header fade bands. Both stay 0 until setFriendsList measures the
     * layout.
     */
    private int beginHeight;
    private int height;
    private String url;
    /**
     * True from a next-page request until dismissUILoading. While it is set, reloads are deferred
     * and paging is not triggered again.
     */
    private boolean isLoadingMore;
    /**
     * Records a reload that was asked for while a page was loading, so that dismissUILoading can
     * run it later.
     */
    private boolean reloadPending;

    @Override
    public void init(Bundle savedInstanceState) {
        // The order matters: loadData needs uid from initView and the adapter from initList.
        initView();
        initList();
        initRefresh();
        listener();
        loadData();
    }

    private void initView() {
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        // loadData calls equals on uid, so this extra must be present.
        uid = getIntent().getStringExtra("uid");
    }

    private void loadData() {
        // While a later page is still loading, the reload waits until that request has ended.
        if (isLoadingMore) {
            reloadPending = true;
            return;
        }
        // Fresh containers mean a reload replaces the old items instead of appending to them.
        data = new ArrayList<>();
        map = new HashMap<>();
        friendsAdapter.clearTempTime();
        page = 1;
        map.put("pageNum", page + "");
        map.put("pageSize", limit);
        map.put("userid", uid);
        // Viewing your own uid sends an empty is_check, while anyone else's uid sends "1".
        if (uid.equals(UserInfoUtils.getUid(mActivity))) {
            map.put("is_check", "");
        } else {
            map.put("is_check", "1");
        }
        mPresenter.getFriendsList(map);
    }

    private void initList() {
        friendsAdapter = new FriendsPersonAdapter(dataRecycler);
        dataRecycler.setAdapter(friendsAdapter);
        dataRecycler.setFocusable(false);
        dataRecycler.setNestedScrollingEnabled(false);
        friendsAdapter.setOnRVItemClickListener((itemView, view, position) -> {
            // The size check ignores taps that arrive after a reload has emptied data but before
            // the new page is in.
            if (data.size() > position) {
                // Only items whose is_check is "1" open the detail screen. Any other item only
                // shows a warning toast.
                if(data.get(position).getIs_check().equals("1")){
                    Intent intent = new Intent(mActivity,FriendsDetailActivity.class);
                    intent.putExtra("friends_id",data.get(position).getId());
                    mSwipeBackHelper.forward(intent);
                }else {
                    ToastUtil.warn("审核中,无法操作");
                }
            }
        });
    }

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(mActivity);
        header.setColorSchemeColors(new int[]{color(R.color.appMainColor)});
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 35dp top padding keeps the spinner below the area covered by the status bar.
        header.setPadding(0, DisplayUtil.dp2px(mActivity, 35), 0, DisplayUtil.dp2px(mActivity, 10));
        header.setPtrFrameLayout(pullToRefresh);

        pullToRefresh.setHeaderView(header);
        pullToRefresh.addPtrUIHandler(header);
        // With pinned content, the list stays in place while the header is pulled.
        pullToRefresh.setPinContent(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // This goes through the same deferral as other reloads, so a pull during paging
                // waits for that page to finish.
                loadData();
            }
        });
    }

    private void listener() {
        scrollView.setScrollViewListener(this);
        ivBack.setOnClickListener(v -> mSwipeBackHelper.backward());
        ClickManager.getInstance().singleClick(imgHead, () -> {
            Intent intent = new Intent(mActivity, BigHeadImgActivity.class);
            intent.putExtra("url",url);
            mSwipeBackHelper.forward(intent);
        });
        ivCamera.setOnClickListener(v -> {
            mSwipeBackHelper.forward(SendAskActivity.class);
        });
    }

    @Override
    public IFriendsPersonContract.Presenter createPresenter() {
        return new FriendsPersonPresenter();
    }

    @Override
    public IFriendsPersonContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.friends_person_activity;
    }

    @Override
    public void onScrollChanged(GradientScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The scroll position falls into one of four bands. At or above beginHeight, the icons are
        // white and the bar is clear. Between beginHeight and height, the white icons fade. In the
        // next 20dp, the bar turns white and the icons switch to black. Beyond that, the bar is
        // opaque.
        if (y <= beginHeight) {
            //第一种状态（判断合理范围）
            ivBack.setAlpha(1f);
            ivCamera.setAlpha(1f);
            llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            ivBack.setImageResource(R.mipmap.arrow_back_white);
            ivCamera.setImageResource(R.mipmap.icon_camera);
            tvTitle.setVisibility(View.GONE);
        } else if (y > beginHeight && y < height) {
            //第二种状态
            ivBack.setAlpha(1f - (float) (y - beginHeight) / (float) (height - beginHeight));
            ivCamera.setAlpha(1f - (float) (y - beginHeight) / (float) (height - beginHeight));
            ivBack.setImageResource(R.mipmap.arrow_back_white);
            ivCamera.setImageResource(R.mipmap.icon_camera);
        } else if (y >= height && y <= height + DisplayUtil.dp2px(mActivity, 20)) {
            //第三种状态
            ivBack.setAlpha(1f);
            ivCamera.setAlpha(1f);
            // Maps the 20dp band onto alpha 0 to 255. With 20dp as 60px, y = height + 30 gives
            // 30/60 × 255 = 127.5, which is truncated to 127.
            float percentage = (float) (y - height) / (float) DisplayUtil.dp2px(mActivity, 20) * 255;
            llTitle.setBackgroundColor(Color.argb((int) percentage, 255, 255, 255));
            tvTitle.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.arrow_back_black);
            ivCamera.setImageResource(R.mipmap.icon_camera_black);
        } else {
            llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tvTitle.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.arrow_back_black);
            ivCamera.setImageResource(R.mipmap.icon_camera_black);
        }
        if (!isFinish && !isLoadingMore) {//加载下一页
            // The bottom counts as reached only when y exactly equals the content height minus the
            // viewport height.
            if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                isLoadingMore = true;
                isRefresh = true;
                // The map is reused, so userid, pageSize and is_check from loadData carry over and
                // only pageNum changes. page moves only once that page has arrived.
                map.put("pageNum", (page + 1) + "");
                mPresenter.getFriendsList(map);
            }
        }
    }

    @Override
    public void setFriendsList(List<FriendsBean> list, int totals) {
        // Taking the page number from the request map means page only moves forward once that page
        // has arrived. After a reload it becomes 1 again.
        page = Integer.parseInt(map.get("pageNum"));
        // Posted so that the header and title bar heights are read after the list has been laid
        // out.
        dataRecycler.post(() -> {
            height = rlTop.getHeight() - llTitle.getHeight();
            beginHeight = height - DisplayUtil.dp2px(mActivity, 60);
        });
        // A total of 0 shows the empty view and adds nothing to data.
        if(totals == 0){
            llEmpty.setVisibility(View.VISIBLE);
            dataRecycler.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            dataRecycler.setVisibility(View.VISIBLE);
            data.addAll(list);
            friendsAdapter.setData(data);
            // For example, with totals 25 and pages of 10, the third page brings data to 25 and
            // paging stops.
            if (data.size() < totals) {
                isFinish = false;
            } else {
                isFinish = true;
            }
            friendsAdapter.setFinish(isFinish);
        }
    }

    @Override
    public void setInfo(String username, String headUrl) {
        tvUserName.setText(username);
        // This URL is kept for the tap on the head image, which opens it in the large image
        // screen.
        this.url = headUrl;
        GlideManager.loadHead(mActivity,headUrl,imgHead);
    }

    @Override
    public void dismissUILoading() {
        // The presenter calls this when every request ends, whether it succeeded or failed. It is
        // the only place that clears isLoadingMore.
        super.dismissUILoading();
        pullToRefresh.refreshComplete();
        isLoadingMore = false;
        if (reloadPending) {
            reloadPending = false;
            // Posted, because the ending page is handed to setFriendsList only after this call.
            dataRecycler.post(this::loadData);
        }
    }

    @Override
    public void onEvent(MsgEvent msgEvent) {
        super.onEvent(msgEvent);
        // A "refresh_friends" event reloads from page 1, subject to the same deferral as other
        // reloads.
        if (msgEvent.getRequest().equals("refresh_friends")) {
            loadData();
        }
    }
}
