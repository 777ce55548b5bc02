/*
 * Presenter for the childbirth screen whose only job is to supply its model; it declares no view
 * logic of its own.
 */
package com.calladex.motherbook.ui.record.childbirth.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.record.childbirth.contract.IChildbirthContract;
import com.calladex.motherbook.ui.record.childbirth.model.ChildbirthModel;

public class ChildbirthPresenter extends BasePresenter<IChildbirthContract.View, IChildbirthContract.Model> implements IChildbirthContract.Presenter {
    /**
     * Returns a new ChildbirthModel on each call, typed as the contract's Model.
     */
    @Override
    protected IChildbirthContract.Model createModel() {
        return new ChildbirthModel();
    }
}
