/*
 * Shows a fixed list of three rows through VaccineNetAdapter and sets the title and the right-hand
 * title text. The presenter is created but this code never calls it. init runs initView and then
 * initList, and both use view fields filled by VaccineNetListActivity_ViewBinding. The back
 * control, wired by that binding, calls onViewClicked.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.vaccine.adapter.VaccineNetAdapter;
import com.calladex.motherbook.ui.discover.vaccine.contract.IVaccineNetListContract;
import com.calladex.motherbook.ui.discover.vaccine.presenter.VaccineNetListPresenter;

import java.util.ArrayList;
import java.util.List;

public class VaccineNetListActivity extends BaseMvpActivity<IVaccineNetListContract.View, IVaccineNetListContract.Presenter> implements IVaccineNetListContract.View {

    RecyclerView dataRecycler;
    TextView titleName;
    TextView titleRight;
    /**
     * Rebuilt on every initList call and handed to the adapter.
     */
    private List<String> data;

    @Override
    public IVaccineNetListContract.View createView() {
        return this;
    }

    @Override
    public IVaccineNetListContract.Presenter createPresenter() {
        return new VaccineNetListPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_vaccine_net_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initList();
    }

    private void initList() {

        data=new ArrayList<>();
        // Each of the three entries becomes one row, so the adapter always shows exactly three.
        for (int i = 0; i < 3; i++) {
            data.add("");
        }

        VaccineNetAdapter vaccineNetAdapter=new VaccineNetAdapter(dataRecycler);
        // Separates rows with a 10dp divider in the common divider color.
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(10).setColor(color(R.color.dividerCommon),true));
        dataRecycler.setAdapter(vaccineNetAdapter);
        vaccineNetAdapter.setData(data);

    }

    private void initView() {

        titleName.setText("\u75ab\u82d7\u63a5\u79cd");

        titleRight.setText("\u4fee\u6539");
        // The right-hand title text is drawn in the app's main color.
        titleRight.setTextColor(   color(R.color.appMainColor));

    }


    /**
     * Invoked by the binding's back listener, and moves back one screen through the swipe-back
     * helper.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
