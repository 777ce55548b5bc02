/*
 * A curve screen presenter that adds nothing to BasePresenter except createModel, which returns a
 * new CurveModel on each call.
 */
package com.calladex.motherbook.ui.discover.calender.curve.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.calender.curve.contract.ICurveContract;
import com.calladex.motherbook.ui.discover.calender.curve.model.CurveModel;

public class CurvePresenter extends BasePresenter<ICurveContract.View, ICurveContract.Model> implements ICurveContract.Presenter {
    @Override
    protected ICurveContract.Model createModel() {
        return new CurveModel();
    }
}
