/*
 * Shows a recycler list of five blank entries through StageTabAdapter. The fragment binds its own
 * views: onCreateView lets the base class inflate the layout and then binds the fields through
 * ButterKnife, and onDestroyView releases that binding. init only builds the list, so it relies on
 * dataRecycler already being bound.
 */
package com.calladex.motherbook.ui.stage.tab.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.stage.adapter.StageTabAdapter;
import com.calladex.motherbook.ui.stage.tab.contract.ITabContract;
import com.calladex.motherbook.ui.stage.tab.presenter.TabPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类视图层
 */
public class TabFragment extends BaseMvpFragment<ITabContract.View, ITabContract.Presenter> implements ITabContract.View {

    /**
     * Set in onCreateView and used in onDestroyView; unbinding it a second time throws.
     */
    Unbinder unbinder;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;


    private List<String> data;
    private StageTabAdapter tabAdapter;


    @Override
    public void init() {
        initList();
    }

    @Override
    protected void managerArguments() {

    }

    // 初始化拉事件
    private void initRefresh() {
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                frame.postDelayed(() -> pullToRefresh.refreshComplete(),1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frame.postDelayed(() -> pullToRefresh.refreshComplete(),1000);
            }
        });
    }


    // 初始化列表
    private void initList() {
        data = new ArrayList<>();
        // Five empty strings give the adapter five items, none with any text.
        for(int i=0;i<5;i++){
            data.add("");
        }
        tabAdapter = new StageTabAdapter(dataRecycler);
        dataRecycler.setAdapter(tabAdapter);
        // Data is passed after the adapter is attached, the same order ResultFragment uses.
        tabAdapter.setData(data);
    }

    @Override
    public ITabContract.Presenter createPresenter() {
        return new TabPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView means the inflated view is the source for the id
        // lookups.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls dataRecycler and pullToRefresh, so they must not be used after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public ITabContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.stage_tab_fragment;
    }
}
