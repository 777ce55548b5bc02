/*
 * Presenter for the video detail screen. Its only work is creating a VideoModel as its model; it
 * issues no requests of its own.
 */
package com.calladex.motherbook.ui.school.video.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.school.video.contract.IVideoContract;
import com.calladex.motherbook.ui.school.video.model.VideoModel;

public class VideoPresenter extends BasePresenter<IVideoContract.View, IVideoContract.Model> implements IVideoContract.Presenter {

    @Override
    protected IVideoContract.Model createModel() {
        return new VideoModel();
    }

}
