/*
 * Presenter for the audio screen; it inherits all of its logic from the base presenter and only
 * supplies the model instance.
 */
package com.calladex.motherbook.ui.audio.fragment.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.fragment.contract.IAudioContract;
import com.calladex.motherbook.ui.audio.fragment.model.AudioModel;

/**
 * Description 主要逻辑
 */
public class AudioPresenter extends BasePresenter<IAudioContract.View, IAudioContract.Model> implements IAudioContract.Presenter {

    @Override
    protected IAudioContract.Model createModel() {
        return new AudioModel();
    }
}
