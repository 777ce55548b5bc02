/*
 * Shows the current user's vaccines as a list of groups, each holding items that can be checked
 * off. init wraps the recycler in a loading layout, sets up the adapter, asks the presenter for
 * the list by user id, and wires the retry, search and article controls. When an item is tapped,
 * the adapter's check callback records the group, item and new state, then calls the presenter's
 * setCheck. checkSuccess later applies that recorded state to the local list and refreshes the
 * row. The recorded positions always reflect the most recent tap.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.manager.ClickManager;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.vaccine.adapter.VaccineListAdapter;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineListBean;
import com.calladex.motherbook.ui.discover.vaccine.contract.IVaccineListContract;
import com.calladex.motherbook.ui.discover.vaccine.presenter.VaccineListPresenter;
import com.calladex.motherbook.ui.home.view.NoticeActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class VaccineListActivity extends BaseMvpActivity<IVaccineListContract.View, IVaccineListContract.Presenter> implements IVaccineListContract.View {
    RecyclerView dataRecycler;
    private List<VaccineListBean.VaccineidBean> data = new ArrayList<>();
    private VaccineListAdapter vaccineListAdapter;
    TextView titleName;
    TextView tvSearch;
    ImageView ivVaccineArticle;
    /**
     * Group index and item index within that group's vaccine list, saved from the latest check tap
     * for checkSuccess.
     */
    private int tempPosition;
    private int tempPosition1;
    /**
     * The checked value to store when the check succeeds.
     */
    private int isCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields below through VaccineListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public IVaccineListContract.View createView() {
        return this;
    }

    @Override
    public IVaccineListContract.Presenter createPresenter() {
        return new VaccineListPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_vaccine_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("疫苗接种");
        // The wrapper lets the empty and retry states take the recycler's place.
        mLoadingLayout = LoadingLayout.wrap(dataRecycler);


        initList();
        loadData();
        listener();
    }

    private void listener() {
        // A retry repeats the same list request.
        mLoadingLayout.setRetryListener(v -> loadData());


        ClickManager.getInstance().singleClick(tvSearch, () -> mSwipeBackHelper.forward(AddVaccineActivity.class));

        ClickManager.getInstance().singleClick(ivVaccineArticle, () -> {
            Intent intent = new Intent(mActivity, NoticeActivity.class);
            intent.putExtra("type", "疫苗接种知识");
            mSwipeBackHelper.forward(intent);
        });
    }

    private void loadData() {

        // The reply is delivered to setList.
        mPresenter.getList(UserInfoUtils.getUid(mActivity));
    }

    private void initList() {
        vaccineListAdapter = new VaccineListAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(color(R.color.dividerCommon), true).setSizeDp(10));
        dataRecycler.setAdapter(vaccineListAdapter);
        dataRecycler.setNestedScrollingEnabled(false);

        // position selects the group, and position1 selects the item inside that group.
        vaccineListAdapter.setCheckCallback((position, position1, vaccineId, isChecked) -> {

            tempPosition = position;
            tempPosition1 = position1;
            // Flips the adapter-reported state: 0 becomes 1, and any other value becomes 0, for
            // example 1 becomes 0 and 2 becomes 0.
            isCheck = isChecked == 0 ? 1 : 0;
            mPresenter.setCheck(UserInfoUtils.getUid(mActivity), vaccineId);

        });


    }


    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setList(List<VaccineListBean.VaccineidBean> data) {

        // A null or empty reply shows the empty state and leaves the earlier data and adapter
        // content unchanged.
        if (data != null) {
            if (data.size() > 0) {
                // The field holds the list given to the adapter, so checkSuccess indexes the same
                // entries that are displayed.
                this.data = data;
                vaccineListAdapter.setData(this.data);
            } else {
                mLoadingLayout.showEmpty();
            }
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void checkSuccess() {
        // The item lives inside its group's row, so only that group position is refreshed.
        data.get(tempPosition).getVaccinelist().get(tempPosition1).setVischeck(isCheck);
        vaccineListAdapter.notifyItemChanged(tempPosition);
    }


}
