/*
 * A follicle screen presenter that adds nothing to BasePresenter except createModel, which returns
 * a new FollicleModel on each call.
 */
package com.calladex.motherbook.ui.discover.calender.follicle.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.calender.follicle.contract.IFollicleContract;
import com.calladex.motherbook.ui.discover.calender.follicle.model.FollicleModel;

public class FolliclePresenter extends BasePresenter<IFollicleContract.View, IFollicleContract.Model> implements IFollicleContract.Presenter {
    @Override
    protected IFollicleContract.Model createModel() {
        return new FollicleModel();
    }
}
