/*
 * Presenter for the main screen that adds no behaviour of its own beyond supplying its model.
 */
package com.calladex.motherbook.ui.main.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.main.contract.IMainContract;
import com.calladex.motherbook.ui.main.model.MainModel;

public class MainPresenter extends BasePresenter<IMainContract.View, IMainContract.Model> implements IMainContract.Presenter {

    /**
     * Returns a new MainModel on each call, typed as the contract's Model.
     */
    @Override
    protected IMainContract.Model createModel() {
        return new MainModel();
    }

}
