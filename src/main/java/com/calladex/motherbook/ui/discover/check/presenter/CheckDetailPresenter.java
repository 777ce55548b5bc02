/*
 * Presenter for the check detail screen that supplies a new CheckDetailModel through createModel
 * and declares no other behaviour.
 */
package com.calladex.motherbook.ui.discover.check.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.check.contract.ICheckDetailContract;
import com.calladex.motherbook.ui.discover.check.model.CheckDetailModel;

public class CheckDetailPresenter extends BasePresenter<ICheckDetailContract.View, ICheckDetailContract.Model> implements ICheckDetailContract.Presenter {
    @Override
    protected ICheckDetailContract.Model createModel() {
        return new CheckDetailModel();
    }
}
