/*
 * Shows a titled screen whose content area is wrapped in a loading layout and immediately put into
 * its empty state, so no data is requested or shown. createPresenter supplies a presenter that
 * this class never calls. The back view returns through onClick.
 */
package com.calladex.motherbook.ui.home.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.home.contract.IOnlineRegisterContract;
import com.calladex.motherbook.ui.home.presenter.OnlineRegisterPresenter;

public class OnlineRegisterActivity extends BaseMvpActivity<IOnlineRegisterContract.View, IOnlineRegisterContract.Presenter> implements IOnlineRegisterContract.View {


    TextView titleName;
    RelativeLayout rlTitle;
    LinearLayout llContent;



    @Override
    public void init(Bundle savedInstanceState) {
        // The title text is fixed, and nothing else here changes it.
        titleName.setText("预约挂号");
        // Wrapping llContent lets the empty state replace the content area while the title bar
        // stays visible.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        mLoadingLayout.showEmpty();
    }

    @Override
    public IOnlineRegisterContract.Presenter createPresenter() {
        return new OnlineRegisterPresenter();
    }

    private void initWebView() {

    }

    /**
     * Reached from the back-view click that the binding class wires up.
     */
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public IOnlineRegisterContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_activity_empty;
    }
}
