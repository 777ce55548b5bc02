/*
 * Consultation screen with a title, a back button and the empty view; it makes no requests and
 * never calls its presenter.
 */
package com.calladex.motherbook.ui.home.view;

import android.os.Bundle;
import android.widget.TextView;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.home.contract.IDoctorConsultContract;
import com.calladex.motherbook.ui.home.presenter.DoctorConsultPresenter;

/**
 * "医生咨询": like the online registration, it has only its title and the empty view yet.
 */
public class DoctorConsultActivity extends BaseMvpActivity<IDoctorConsultContract.View, IDoctorConsultContract.Presenter> implements IDoctorConsultContract.View {

    @Override
    public int getContentViewId() {
        return R.layout.home_activity_empty;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("医生咨询");
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        // The loading layout wraps the content container and shows empty at once, since nothing is
        // loaded.
        mLoadingLayout = LoadingLayout.wrap(findViewById(R.id.ll_content));
        mLoadingLayout.showEmpty();
    }

    @Override
    public IDoctorConsultContract.Presenter createPresenter() {
        // Returned for the base MVP activity; this screen calls none of its methods.
        return new DoctorConsultPresenter();
    }

    @Override
    public IDoctorConsultContract.View createView() {
        return this;
    }
}
