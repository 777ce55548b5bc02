/*
 * Presenter for the tab screen; it adds no behaviour beyond handing the base presenter a new
 * TabModel from createModel.
 */
package com.calladex.motherbook.ui.stage.tab.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.stage.tab.contract.ITabContract;
import com.calladex.motherbook.ui.stage.tab.model.TabModel;

/**
 * 分类Presenter层
 */
public class TabPresenter extends BasePresenter<ITabContract.View, ITabContract.Model>
        implements ITabContract.Presenter {


    @Override
    protected ITabContract.Model createModel() {
        return new TabModel();
    }
}
