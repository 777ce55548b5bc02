/*
 * Shows one category of science knowledge items as a pull-to-refresh list with load-more paging.
 * The first load happens the first time the fragment becomes visible; loadData resets the item
 * list and rebuilds the query map, and pull-up reuses that map with a new page number. Presenter
 * results come back into setKnowledgeList, which appends to data and switches the refresh mode by
 * whether the server's total is reached. Tapping an item raises its read count locally and opens
 * the detail screen.
 */
package com.calladex.motherbook.ui.knowledge.child.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.knowledge.adapter.KnowledgeAdapter;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;
import com.calladex.motherbook.ui.knowledge.child.contract.IKnowledgeChildContract;
import com.calladex.motherbook.ui.knowledge.child.presenter.KnowledgeChildPresenter;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeChildFragment extends BaseMvpFragment<IKnowledgeChildContract.View, IKnowledgeChildContract.Presenter> implements IKnowledgeChildContract.View {


    /**
     * Sent as "oneType"; read from the arguments under the "mType" key that newInstance writes, so
     * both keys must stay the same.
     */
    private String mType;

    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;

    private KnowledgeAdapter mAdapter;

    /**
     * page is the 0-based page last asked for; limit is sent as the page size.
     */
    private int page = 0;
    private String limit = "10";
    /**
     * Items loaded so far across pages, indexed by the adapter's click position; replaced by a new
     * list on each full reload and appended to by setKnowledgeList.
     */
    private List<KnowledgeDetailBean> data;


    /**
     * Created in loadData, so load more relies on a prior full load having built it.
     */
    private Map<String, String> map;

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment_white;
    }

    @Override
    public void init() {
        initView();
        initRV();
        initRefresh();
    }

    private void initView() {
        // The loading layout wraps the refresh layout so empty, error and content states replace
        // the list; retry repeats a full reload from page 0.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(view -> loadData());
    }

    private void initRV() {

        mAdapter = new KnowledgeAdapter(dataRecycler);
        dataRecycler.setAdapter(mAdapter);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setSizeDp(1)
                .setColor(ContextCompat.getColor(mActivity, R.color.grayF5), false)
                .setMarginLeftDp(15)
                .setMarginRightDp(15));

        mAdapter.setOnRVItemClickListener((group, view, i) -> {
            // The count is raised on the local item and only that row is redrawn, so the list
            // shows the new count without refetching.
            int i1 = data.get(i).getRealReadCount() + 1;
            data.get(i).setRealReadCount(i1);
            mAdapter.notifyItemChanged(i);
            Intent intent = new Intent(mActivity, KnowledgeDetailActivity.class);
            intent.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "SCIENCE");
            intent.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, data.get(i).getGraphicPublicityId());
            startActivity(intent);
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });

    }

    private void initRefresh() {
        //横向滑动时不触发下拉刷新
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Next page index from the items held: with 20 items and limit "10", page is 20 /
                // 10 = 2, the third 0-based page.
                page = data.size() / Integer.parseInt(limit);
                // Only "page" changes; the other keys from the last loadData stay in the map.
                map.put("page", String.valueOf(page));
                mPresenter.getKnowledgeList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;

                loadData();
            }
        });
    }

    private void loadData() {
        // Clearing the list here drops earlier pages, so the first page of a reload is appended to
        // an empty list.
        data = new ArrayList<>();
        page = 0;

        map = new HashMap<>();
        map.put("graphicType", "SCIENCE");
        map.put("oneType", mType);
        map.put("page", String.valueOf(page));
        map.put("size", limit);
        map.put("cityId", MyApp.getInstance().getSelectCityId());
        mPresenter.getKnowledgeList(map);
    }

    public static KnowledgeChildFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("mType", type);

        KnowledgeChildFragment fragment = new KnowledgeChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirst limits this to the first time the fragment is shown, deferring the network
        // request until then.
        if (isVisible && isFirst) {
            isFirst = false;
            loadData();
        }
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mType = bundle.getString("mType");
        }
    }

    @Override
    public IKnowledgeChildContract.Presenter createPresenter() {
        return new KnowledgeChildPresenter();
    }

    @Override
    public IKnowledgeChildContract.View createView() {
        return this;
    }

    @Override
    public void setKnowledgeList(List<KnowledgeDetailBean> list, int total) {
        if (list.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            data.addAll(list);
            mAdapter.setData(data);

            // With total 35: after the first page data holds 10 < 35, so mode BOTH enables pull-up
            // load more; once 35 items are held it falls back to REFRESH only.
            if (data.size() < total) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends whichever refresh or load-more gesture is showing; the presenter calls this when
        // each request ends.
        pullToRefresh.refreshComplete();
    }

}
