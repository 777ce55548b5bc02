/*
 * Declares the empty view, presenter and model interfaces that connect TabFragment, TabPresenter
 * and TabModel as one MVP screen.
 */
package com.calladex.motherbook.ui.stage.tab.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

/**
 * 分类契约类
 */
public interface ITabContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter<ITabContract.View> {

    }

    interface Model extends IModel {

    }

}
