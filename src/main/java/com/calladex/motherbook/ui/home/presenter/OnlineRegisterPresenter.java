/*
 * Presenter with no request methods; it only supplies the model that the base presenter stores.
 */
package com.calladex.motherbook.ui.home.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.home.contract.IOnlineRegisterContract;
import com.calladex.motherbook.ui.home.model.OnlineRegisterModel;

/**
 * The online registration screen makes no requests yet.
 */
public class OnlineRegisterPresenter extends BasePresenter<IOnlineRegisterContract.View, IOnlineRegisterContract.Model>
        implements IOnlineRegisterContract.Presenter {

    @Override
    protected IOnlineRegisterContract.Model createModel() {
        // Creates the OnlineRegisterModel that BasePresenter holds as mModel.
        return new OnlineRegisterModel();
    }
}
