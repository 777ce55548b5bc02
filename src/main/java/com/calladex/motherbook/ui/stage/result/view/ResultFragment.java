/*
 * Shows a fixed list of record titles chosen by an integer type passed through the fragment
 * arguments. newInstance stores the type under the key "mType", and managerArguments reads it back
 * into mType. init then wraps the pull-to-refresh layout in a loading layout, builds the list for
 * that type, and shows the empty state when no titles were added. The recycler and pull-to-refresh
 * fields it uses are assigned by ResultFragment_ViewBinding.
 */
package com.calladex.motherbook.ui.stage.result.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.stage.adapter.StageTextAdapter;
import com.calladex.motherbook.ui.stage.result.contract.IResultContract;
import com.calladex.motherbook.ui.stage.result.presenter.ResultPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 其它结果视图层
 */
public class ResultFragment extends BaseMvpFragment<IResultContract.View, IResultContract.Presenter> implements IResultContract.View {

    /**
     * Package-private so ResultFragment_ViewBinding can assign this and pullToRefresh; both are
     * null again after the binding is unbound.
     */
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    private List<String> data;
    private StageTextAdapter textAdapter;

    private int mType;

    @Override
    public void init() {
        // The loading layout wraps the pull-to-refresh container, so the empty state shown below
        // appears in place of the list.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        initList();
        // Only types 1 and 2 add titles; any other value leaves data empty, including the default
        // 0 when no arguments were set.
        if (data.isEmpty()) {
            mLoadingLayout.showEmpty();
        }
    }

    public static ResultFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        // The key must match the one read in managerArguments.
        bundle.putInt("mType",type);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void managerArguments() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            mType = arguments.getInt("mType");
        }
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
        // Type 1 gives three prenatal exam record ranges and type 2 gives three newborn check
        // records; other types add nothing.
        switch(mType){
            case 1:
                data.add("产检记录查询(1-3个月)");
                data.add("产检记录查询(4-7个月)");
                data.add("产检记录查询(8-10个月)");
                break;
            case 2:
                data.add("新生儿早期健康检查记录(一个月)");
                data.add("新生儿早期健康检查记录(三个月)");
                data.add("新生儿早期健康检查记录(六个月)");
                break;
        }
        textAdapter = new StageTextAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setSizeDp(1)
                .setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(textAdapter);
        // Passes the same list that init then tests for emptiness.
        textAdapter.setTitles(data);
    }

    @Override
    public IResultContract.Presenter createPresenter() {
        return new ResultPresenter();
    }

    @Override
    public IResultContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }



}
