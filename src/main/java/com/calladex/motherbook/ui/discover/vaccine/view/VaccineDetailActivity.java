/*
 * Shows one vaccine's details. init reads the "vid" extra from the launching intent and asks the
 * presenter for the details. The presenter later calls setDetail, which copies getTitle,
 * getIntroduce, getObjecttime, getPrograms and getContents into the name, introduction, person,
 * progress and note views, in that order.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import android.os.Bundle;
import android.widget.TextView;

import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineDetailBean;
import com.calladex.motherbook.ui.discover.vaccine.contract.IVaccineDetailContract;
import com.calladex.motherbook.ui.discover.vaccine.presenter.VaccineDetailPresenter;

public class VaccineDetailActivity extends BaseMvpActivity<IVaccineDetailContract.View, IVaccineDetailContract.Presenter> implements IVaccineDetailContract.View {

    TextView titleName;
    TextView tvName;
    TextView tvIntroduction;
    TextView tvPerson;
    TextView tvProgress;
    TextView tvNote;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("疫苗接种");
        // The id is taken from the intent extra "vid" without a check, so a missing extra sends a
        // null id to the request.
        mPresenter.getDetail(getIntent().getStringExtra("vid"));
    }

    @Override
    public IVaccineDetailContract.Presenter createPresenter() {
        return new VaccineDetailPresenter();
    }

    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setDetail(VaccineDetailBean bean) {
        // A null bean leaves the views as laid out rather than clearing them.
        if (bean != null) {
            tvName.setText(bean.getTitle());
            tvIntroduction.setText(bean.getIntroduce());
            tvPerson.setText(bean.getObjecttime());
            tvProgress.setText(bean.getPrograms());
            tvNote.setText(bean.getContents());
        }
    }

    @Override
    public IVaccineDetailContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_vaccine_detail_activity;
    }
}
