/*
 * Declares the empty view, presenter and model interfaces that tie ResultFragment, ResultPresenter
 * and ResultModel into one MVP screen.
 */
package com.calladex.motherbook.ui.stage.result.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

/**
 * 结果契约类
 */
public interface IResultContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter<IResultContract.View> {

    }

    interface Model extends IModel {

    }

}
