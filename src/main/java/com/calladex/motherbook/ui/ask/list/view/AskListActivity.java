/*
 * Shows the user's consultation questions as a paged list with pull-to-refresh and load-more.
 * loadData resets the collected items and the query to page 1. Load-more works out the next page
 * from the number of items already held. Each result comes back through setAskList, which adds it
 * to the shared data list and sets the refresh mode from the server's total count. Tapping a row
 * opens its detail, the title button opens the post screen, and a "refresh_ask" event reloads from
 * page 1.
 */
package com.calladex.motherbook.ui.ask.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.ask.adapter.AskListAdapter;
import com.calladex.motherbook.ui.ask.bean.AskBean;
import com.calladex.motherbook.ui.ask.detail.view.AskDetailActivity;
import com.calladex.motherbook.ui.ask.list.contract.IAskListContract;
import com.calladex.motherbook.ui.ask.list.presenter.AskListPresenter;
import com.calladex.motherbook.ui.ask.send.view.SendAskActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 咨询答疑
 */
public class AskListActivity extends BaseMvpActivity<IAskListContract.View, IAskListContract.Presenter> implements IAskListContract.View {

    TextView titleName;
    TextView titleRight;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    private AskListAdapter askAdapter;
    /**
     * Query parameters are created by loadData and reused by load-more, which only changes
     * "pageNum". pageSize and userid are kept from the last reload.
     */
    private Map<String, String> map;
    private int page = 1;
    /**
     * The page size is stored as a string because it goes straight into the query map. Load-more
     * parses it to work out the page number.
     */
    private String limit = "10";
    /**
     * Holds every item loaded since the last reload, in order. The row click and the load-more
     * page calculation both read it.
     */
    private List<AskBean> data;

    @Override
    public IAskListContract.View createView() {
        return this;
    }

    @Override
    public IAskListContract.Presenter createPresenter() {
        return new AskListPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.ask_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initList();
        initRefresh();
        // Runs last because it creates the map and data that the load-more handler and setAskList
        // rely on.
        loadData();
    }

    private void initView() {
        titleName.setText("咨询答疑");
        titleRight.setText("发布");
        titleRight.setTextColor(color(R.color.appMainColor));
        ClickManager.getInstance().singleClick(titleRight, () -> {
            Intent intent = new Intent(mActivity, SendAskActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("doctor_id", UserInfoUtils.getDoctor_id(mActivity));
            intent.putExtra("reply_id", "");
            mSwipeBackHelper.forward(intent);
        });
        // Wraps the refresh layout so the empty and error states replace the list area. The retry
        // listener reloads from page 1.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(v -> {
            loadData();
        });
    }

    /**
     * 初始化刷新和加载更多
     */
    private void initRefresh() {
        //刷新
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // The next page follows from the items already held. For example, 20 items at 10
                // per page gives 20/10+1 = 3, and 25 items also gives 3 because integer division
                // drops the remainder.
                page = data.size() / Integer.parseInt(limit) + 1;
                map.put("pageNum", page + "");
                mPresenter.getAakList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();
            }
        });
    }

    /**
     * 咨询列表
     */
    private void initList() {
        data = new ArrayList<>();
        askAdapter = new AskListAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(askAdapter);
        askAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) -> {
            // loadData swaps in a new empty list before the adapter receives new rows, so a row
            // may be on screen that the list does not hold yet. This check stops the lookup in
            // that case.
            if (data.size() > position) {
                Intent intent = new Intent(mActivity, AskDetailActivity.class);
                intent.putExtra("id", data.get(position).getId());
                mSwipeBackHelper.forward(intent);
            }
        });
    }

    /**
     * 首页获取数据
     */
    private void loadData() {
        data = new ArrayList<>();
        map = new HashMap<>();
        // A reload starts from a new list and a new map, so items from the earlier load are not
        // added again.
        page = 1;
        map.put("pageNum", page + "");
        map.put("pageSize", limit);
        map.put("userid", UserInfoUtils.getUid(mActivity));
        mPresenter.getAakList(map);
    }


    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setAskList(List<AskBean> list, int count) {
        // A total of 0 shows the empty state, and the list is left unchanged.
        if (count == 0) {
            mLoadingLayout.showEmpty();
        } else {
            data.addAll(list);
            askAdapter.setData(data);
            // For example, a total of 25 with 20 items held allows both refresh and load-more.
            // When the third page brings the count to 25, only refresh is left.
            if (data.size() < count) {
                //数据未加载完，刷新与加载都可以
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                //只能刷新
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the pull-to-refresh animation whenever the request finishes, after a success or a
        // failure.
        pullToRefresh.refreshComplete();
    }

    @Override
    public void onEvent(MsgEvent messageEvent) {
        super.onEvent(messageEvent);
        if (messageEvent.getRequest().equals("refresh_ask")) {
            loadData();
        }
    }
}
