/*
 * Presenter for the result screen; it adds no behaviour of its own and only gives the base
 * presenter a new ResultModel from createModel.
 */
package com.calladex.motherbook.ui.stage.result.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.stage.result.contract.IResultContract;
import com.calladex.motherbook.ui.stage.result.model.ResultModel;

/**
 * 结果Presenter层
 */
public class ResultPresenter extends BasePresenter<IResultContract.View, IResultContract.Model>
        implements IResultContract.Presenter {


    @Override
    protected IResultContract.Model createModel() {
        return new ResultModel();
    }
}
