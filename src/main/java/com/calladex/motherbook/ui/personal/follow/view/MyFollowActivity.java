/*
 * Shows the users the signed-in user follows, fetched page by page and removable one at a time.
 * init wires up the loading wrapper, the list and the pull handler, then loadData starts from page
 * 0. Each reply comes back through setFollowList, which appends rows and decides whether loading
 * more stays possible. An unfollow removes the row at flagPosition, whether it comes from a row's
 * cancel button or is reported back by the profile screen opened from a row. The fields page, map
 * and data are shared by every load path, and map also records the last requested page.
 */
package com.calladex.motherbook.ui.personal.follow.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.other.view.OtherCommunityActivity;
import com.calladex.motherbook.ui.personal.adapter.MyFollowAdapter;
import com.calladex.motherbook.ui.personal.follow.contract.IMyFollowContract;
import com.calladex.motherbook.ui.personal.follow.presenter.MyFollowPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFollowActivity extends BaseMvpActivity<IMyFollowContract.View, IMyFollowContract.Presenter> implements IMyFollowContract.View {

    TextView titleName;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    /**
     * Index of the last page whose results arrived. It only advances in setFollowList, so a failed
     * load-more leaves it unchanged and the next pull asks for the same page again.
     */
    private int page = 0;
    private String limit = "10";
    private Map<String, String> map;

    private List<FollowBean> data;
    private MyFollowAdapter mAdapter;
    /**
     * Row to remove once a cancel succeeds or the profile screen reports an unfollow. It is set
     * when a row or its cancel button is tapped.
     */
    private int flagPosition;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("我的关注");
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        // The retry action on the wrapped layout restarts from page 0 with fresh parameters.
        mLoadingLayout.setRetryListener(v -> loadData());
        initRecycler();
        initRefresh();
        loadData();
    }

    /**
     * Starts again from page 0 with a new data list and map. It serves the first load, retry and
     * pull-down refresh. The adapter is given the new list at once, so its rows always match data.
     */
    private void loadData() {
        data = new ArrayList<>();
        mAdapter.setData(data);
        page = 0;
        map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", limit);
        map.put("types", "USER");
        map.put("userId", UserInfoUtils.getUid(mActivity));
        mPresenter.getFollowList(map);
    }

    private void initRefresh() {
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Only the page entry changes, and the rest of the map built in loadData is
                // reused; with page 2 loaded, this asks for page 3.
                map.put("page", String.valueOf(page + 1));
                mPresenter.getFollowList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();
            }
        });
    }

    private void initRecycler() {
        mAdapter = new MyFollowAdapter(dataRecycler);
        dataRecycler.setAdapter(mAdapter);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setBothMarginDp(15)
                .setColor(color(R.color.dividerCommon), true)
                .setSizeDp(1));
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            flagPosition = position;
            Intent intent = new Intent(mActivity, OtherCommunityActivity.class);
            intent.putExtra(OtherCommunityActivity.INTENT_USER_BEAN, data.get(position).getAttentionUser());
            // Request code 1314 is matched in onActivityResult to learn whether the user
            // unfollowed on the profile screen.
            mSwipeBackHelper.forward(intent, 1314);
        });
        mAdapter.setOnItemChildClickListener((group, itemView, position) -> {
            if (itemView.getId() == R.id.tv_cancel) {
                flagPosition = position;
                // A fresh local map shadows the paging field, so the list request's parameters
                // stay intact.
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("identityId", data.get(position).getIdentityId());
                map.put("types", "USER");
                map.put("attentionStatus", "false");
                mPresenter.cancelFollow(map);
            }
        });
    }

    @Override
    public IMyFollowContract.View createView() {
        return this;
    }

    @Override
    public IMyFollowContract.Presenter createPresenter() {
        return new MyFollowPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.personal_activity_my_follow;
    }

    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setFollowList(List<FollowBean> list, int totalPages) {
        // Reading the page back from the map makes page track the page this reply was requested
        // for, for example 3 after a load-more from page 2.
        page = Integer.parseInt(map.get("page"));
        // An empty result shows the empty state only for the first page.
        if (list.size() == 0 && page == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            data.addAll(list);
            mAdapter.setData(data);
            // Loading more stays enabled while fewer rows are held than totalPages; with
            // totalPages 25 and 20 rows the mode is BOTH, and at 25 rows it drops to refresh only.
            if (data.size() < totalPages) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void cancelFollowSuccess(FollowBean bean) {
        ToastUtil.success("已取消关注");
        // Removes the row remembered at tap time and animates only that row away; a list emptied
        // this way switches to the empty state.
        data.remove(flagPosition);
        mAdapter.notifyItemRemoved(flagPosition);
        if (data.size() == 0) {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void dismissUILoading() {
        // Every list request ends here through the presenter, so the pull-to-refresh header or
        // footer is released after both success and failure.
        super.dismissUILoading();
        pullToRefresh.refreshComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1314 && resultCode == OtherCommunityActivity.RESULT_PERSONAL_FOLLOW)
            if (!data.getBooleanExtra("status", false)) {
                this.data.remove(flagPosition);
                mAdapter.notifyItemRemoved(flagPosition);
                if (this.data.size() == 0) {
                    mLoadingLayout.showEmpty();
                }
            }
    }
}
