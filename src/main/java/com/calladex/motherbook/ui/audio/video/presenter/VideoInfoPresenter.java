/*
 * Binds a new VideoInfoModel to the video info view. This presenter defines no requests of its own
 * beyond supplying that model from createModel.
 */
package com.calladex.motherbook.ui.audio.video.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.video.contract.IVideoInfoContract;
import com.calladex.motherbook.ui.audio.video.model.VideoInfoModel;

public class VideoInfoPresenter extends BasePresenter<IVideoInfoContract.View, IVideoInfoContract.Model> implements IVideoInfoContract.Presenter {
    @Override
    protected IVideoInfoContract.Model createModel() {
        return new VideoInfoModel();
    }
}
