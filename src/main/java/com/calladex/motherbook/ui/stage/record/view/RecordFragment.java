/*
 * Shows one tab's list of fixed record titles, picked by the integer type that newInstance stores
 * in the fragment arguments. managerArguments reads that type into mType, and init builds the list
 * from it. The right titles therefore appear only if managerArguments runs before init.
 * ButterKnife binding in onCreateView fills dataRecycler, which initList needs. The fragment acts
 * as its own contract View, and a RecordPresenter serves as the presenter.
 */
package com.calladex.motherbook.ui.stage.record.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.stage.adapter.StageTextAdapter;
import com.calladex.motherbook.ui.stage.record.contract.IRecordContract;
import com.calladex.motherbook.ui.stage.record.presenter.RecordPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseMvpFragment<IRecordContract.View, IRecordContract.Presenter> implements
        IRecordContract.View {

    /**
     * Kept from the bind call so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;

    private StageTextAdapter textAdapter;
    private List<String> data;
    /**
     * Picks the title set: 0, 1 and 2 give three titles each, and any other value leaves the list
     * empty; it stays 0 when there are no arguments.
     */
    private int mType;


    /**
     * For example, newInstance(2) stores 2 under "mType", so initList later fills in the third set
     * of titles.
     */
    public static RecordFragment newInstance(int mType) {
        Bundle args = new Bundle();
        args.putInt("mType", mType);
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent.
            mType = bundle.getInt("mType");
        }
    }

    @Override
    public void init() {

        initList();

    }

    private void initRefresh() {
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                frame.postDelayed(() -> {
                    pullToRefresh.refreshComplete();
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frame.postDelayed(() -> {
                    pullToRefresh.refreshComplete();
                }, 1000);
            }
        });
    }

    private void initList() {
        data = new ArrayList<>();
        // No default branch, so an unknown type still builds the adapter, just with no rows.
        switch (mType) {
            case 0:
                data.add("体检检查");
                data.add("血液检查");
                data.add("慢性病筛选");
                break;
            case 1:
                data.add("甜蜜时刻");
                data.add("准爸妈的基本信息");
                data.add("孕期体重自测表");
                break;
            case 2:
                data.add("宝宝出生记录");
                data.add("家庭树");
                data.add("宝宝出牙记录");
                break;
        }
        textAdapter = new StageTextAdapter(dataRecycler);
        // Puts a 1 dp divider in the dividerCommon color between rows.
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon),true));
        dataRecycler.setAdapter(textAdapter);
        // Titles are set after the adapter is attached; setTitles wraps each string in an
        // ArticleBean row.
        textAdapter.setTitles(data);
    }

    @Override
    public IRecordContract.Presenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class inflated from getLayoutRes, filling dataRecycler
        // and pullToRefresh.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, so the fragment keeps no views once its view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public IRecordContract.View createView() {
        // The fragment itself is the contract's View.
        return this;
    }

    @Override
    public int getLayoutRes() {
        // This layout must contain data_recycler and pull_to_refresh, or binding throws.
        return R.layout.common_viewpager_fragment;
    }
}
