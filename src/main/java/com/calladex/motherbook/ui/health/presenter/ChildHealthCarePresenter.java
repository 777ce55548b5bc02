/*
 * Presenter for the child health care screen whose only member is the model factory that
 * BasePresenter calls.
 */
package com.calladex.motherbook.ui.health.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.health.contract.IChildHealthCareContract;
import com.calladex.motherbook.ui.health.model.ChildHealthCareModel;

public class ChildHealthCarePresenter extends BasePresenter<IChildHealthCareContract.View, IChildHealthCareContract.Model>
        implements IChildHealthCareContract.Presenter {

    /**
     * Returns a new ChildHealthCareModel on every call, so no model instance is shared between
     * presenters.
     */
    @Override
    protected IChildHealthCareContract.Model createModel() {
        return new ChildHealthCareModel();
    }

}
