/*
 * Shows the fetal movement count history for the current user and baby. On init it sets the title
 * bar, wraps the list in a LoadingLayout whose retry reloads, attaches CountHistoryAdapter, and
 * asks CountHistoryPresenter for the list. The presenter calls back setList, which either fills
 * the adapter or shows the empty state. The right title button opens a web content page, and the
 * back button leaves through the swipe-back helper.
 */
package com.calladex.motherbook.ui.discover.count.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.manager.ClickManager;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.article.web.view.WebContentActivity;
import com.calladex.motherbook.ui.discover.count.adapter.CountHistoryAdapter;
import com.calladex.motherbook.ui.discover.count.bean.CountHistoryBean;
import com.calladex.motherbook.ui.discover.count.contract.ICountHistoryContract;
import com.calladex.motherbook.ui.discover.count.presenter.CountHistoryPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：历史记录
 */
public class CountHistoryActivity extends BaseMvpActivity<ICountHistoryContract.View, ICountHistoryContract.Presenter>
        implements ICountHistoryContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    private CountHistoryAdapter historyAdapter;
    /**
     * Holds the latest non-empty list from the presenter; it starts as an empty list and is
     * replaced, not merged, on each successful load.
     */
    private List<CountHistoryBean> data;

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleName.setText("历史记录");
        titleRight.setText("胎动异常");
        titleRight.setTextColor(color(R.color.appMainColor));
        // The list is wrapped so that loading, empty and error states can take its place, and
        // retry repeats the same request.
        mLoadingLayout = LoadingLayout.wrap(dataRecycler);
        mLoadingLayout.setRetryListener(view -> loadData());

        initList();
        listener();
        loadData();
    }

    private void loadData() {
        // Both ids are read from UserInfoUtils at call time, so a retry uses the current user and
        // book values.
        mPresenter.getList(UserInfoUtils.getUid(mActivity), UserInfoUtils.getBook(mActivity));
    }

    private void listener() {
        ClickManager.getInstance().singleClick(titleRight, () -> {
            Intent intent = new Intent(mActivity, WebContentActivity.class);
            intent.putExtra("id","2");
            mSwipeBackHelper.forward(intent);
        });
    }

    private void initList() {
        data = new ArrayList<>();
        historyAdapter = new CountHistoryAdapter(dataRecycler);
        // A 10dp divider in the common divider color separates each history card.
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(10)
                .setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(historyAdapter);
    }

    @Override
    public ICountHistoryContract.Presenter createPresenter() {
        return new CountHistoryPresenter();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setList(List<CountHistoryBean> data) {
        // Null and empty results both show the empty state, while a non-empty list replaces the
        // adapter's data.
        if (data != null){
            if (data.size() > 0){
                this.data = data;
                historyAdapter.setData(this.data);
            }else {
                mLoadingLayout.showEmpty();
            }
        }else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public ICountHistoryContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_count_history_activity;
    }

}
