/*
 * Shows the appointment screen: getContentViewId picks the layout, the activity itself serves as
 * the MVP view, and a new AppointmentPresenter is its presenter. init writes the title text, and a
 * tap on the back view hands navigation to the swipe-back helper.
 */
package com.calladex.motherbook.ui.discover.appointment.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.appointment.contract.IAppointmentContract;
import com.calladex.motherbook.ui.discover.appointment.presenter.AppointmentPresenter;

/**
 * description ：胎心预约Activity
 */

public class AppointmentActivity extends BaseMvpActivity<IAppointmentContract.View,
        IAppointmentContract.Presenter> implements IAppointmentContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_take)
    ImageView ivTake;

    @Override
    public int getContentViewId() {
        return R.layout.discover_appointment_activity;
    }

    @Override
    public IAppointmentContract.View createView() {
        return this;
    }

    @Override
    public IAppointmentContract.Presenter createPresenter() {
        return new AppointmentPresenter();
    }

    /**
     * titleName is dereferenced here, so the view binding must already have run when init is
     * called.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("胎心预约");
    }


    /**
     * AppointmentActivity_ViewBinding wires the back view to this method through a debouncing
     * click listener.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
