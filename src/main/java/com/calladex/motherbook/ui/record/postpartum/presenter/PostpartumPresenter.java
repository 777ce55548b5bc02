/*
 * Presenter for the postpartum screen whose only job is to supply its model; it declares no view
 * logic of its own.
 */
package com.calladex.motherbook.ui.record.postpartum.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.record.postpartum.contract.IPostpartumContract;
import com.calladex.motherbook.ui.record.postpartum.model.PostpartumModel;

public class PostpartumPresenter extends BasePresenter<IPostpartumContract.View, IPostpartumContract.Model> implements IPostpartumContract.Presenter {
    /**
     * Returns a new PostpartumModel on each call, typed as the contract's Model.
     */
    @Override
    protected IPostpartumContract.Model createModel() {
        return new PostpartumModel();
    }
}
