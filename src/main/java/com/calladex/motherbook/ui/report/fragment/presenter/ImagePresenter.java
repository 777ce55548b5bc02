/*
 * Presenter for the image fragment whose only work is to supply an ImageModel through the base
 * presenter's factory hook.
 */
package com.calladex.motherbook.ui.report.fragment.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.report.fragment.contract.IImageContract;
import com.calladex.motherbook.ui.report.fragment.model.ImageModel;

public class ImagePresenter extends BasePresenter<IImageContract.View, IImageContract.Model> implements IImageContract.Presenter {

    /**
     * Each call builds a fresh ImageModel rather than sharing one between presenters.
     */
    @Override
    protected IImageContract.Model createModel() {
        return new ImageModel();
    }
}
