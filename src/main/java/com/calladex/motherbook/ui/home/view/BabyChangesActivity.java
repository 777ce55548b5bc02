/*
 * Shows the baby change list in a pull-to-refresh recycler and asks the presenter for ten rows per
 * page. The page field is set when a page is requested, before the reply arrives. On success the
 * first page replaces the list and later pages append; on failure the counter steps back, so the
 * next pull asks for the same page again. The loading layout shows the empty view after an empty
 * result and the error view when a failure leaves nothing shown.
 */
package com.calladex.motherbook.ui.home.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.home.adapter.BabyChangeAdapter;
import com.calladex.motherbook.ui.home.bean.BabyBean;
import com.calladex.motherbook.ui.home.contract.IBabyChangesContract;
import com.calladex.motherbook.ui.home.presenter.BabyChangesPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝变化: what the baby does at each age, page by page (pull down reloads, pull up loads the
 * next page while full pages come back).
 */
public class BabyChangesActivity extends BaseMvpActivity<IBabyChangesContract.View, IBabyChangesContract.Presenter> implements IBabyChangesContract.View {

    private static final int PAGE_SIZE = 10;

    private PtrClassicFrameLayout pullToRefresh;
    private BabyChangeAdapter adapter;
    private List<BabyBean> data = new ArrayList<>();
    /**
     * The page last asked for, starting at 1.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("宝宝变化");
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        pullToRefresh = findViewById(R.id.pull_to_refresh);
        RecyclerView recycler = findViewById(R.id.data_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        adapter = new BabyChangeAdapter(recycler);
        recycler.setAdapter(adapter);
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        // Retry from the empty or error view always restarts at page 1.
        mLoadingLayout.setRetryListener(v -> load(1));
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                load(1);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Asks for one past the current page: with page 2 loaded, this asks for page 3.
                load(page + 1);
            }
        });
        load(1);
    }

    private void load(int page) {
        // Set before the request so the success handler knows whether page 1 came back.
        this.page = page;
        // the list's pageIndex, then pageSize
        mPresenter.getBabyList(String.valueOf(page), String.valueOf(PAGE_SIZE));
    }

    @Override
    public void getBabyListSuc(List<BabyBean> list, int pageNum) {
        pullToRefresh.refreshComplete();
        if (page == 1) {
            // A fresh list on page 1 drops the rows of earlier pages when the user pulls down.
            data = new ArrayList<>();
        }
        data.addAll(list);
        adapter.setData(data);
        if (data.isEmpty()) {
            mLoadingLayout.showEmpty();
        }
        // A short page ends paging: with 10 per page, a reply of 7 rows leaves only pull-down,
        // while a reply of 10 rows keeps pull-up on.
        pullToRefresh.setMode(list.size() < PAGE_SIZE ? PtrFrameLayout.Mode.REFRESH : PtrFrameLayout.Mode.BOTH);
    }

    @Override
    public void getBabyListErr() {
        pullToRefresh.refreshComplete();
        if (page > 1) {
            // Undoes the advance made in load, so a failed page 3 request leaves page 2 and the
            // next pull-up asks for 3 again.
            page--;
        }
        if (data.isEmpty()) {
            mLoadingLayout.showError();
        }
    }

    @Override
    public IBabyChangesContract.Presenter createPresenter() {
        return new BabyChangesPresenter();
    }

    @Override
    public IBabyChangesContract.View createView() {
        return this;
    }
}
