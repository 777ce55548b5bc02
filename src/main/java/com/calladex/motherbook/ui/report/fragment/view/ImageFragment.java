/*
 * Fragment used as the page behind every report tab: it inflates frg_report_image and acts as the
 * view of a new ImagePresenter, while reading no arguments and doing no setup of its own in init.
 */
package com.calladex.motherbook.ui.report.fragment.view;

import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.report.fragment.contract.IImageContract;
import com.calladex.motherbook.ui.report.fragment.presenter.ImagePresenter;

public class ImageFragment extends BaseMvpFragment<IImageContract.View, IImageContract.Presenter> implements IImageContract.View {


    @Override
    protected void managerArguments() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.frg_report_image;
    }

    @Override
    public void init() {

    }

    @Override
    public IImageContract.Presenter createPresenter() {
        return new ImagePresenter();
    }

    /**
     * The fragment implements the contract's View itself, so it hands back this.
     */
    @Override
    public IImageContract.View createView() {
        return this;
    }
}
