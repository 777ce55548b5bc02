/*
 * Supplies the audio screen's model, which adds no behaviour beyond what the shared base model
 * class provides.
 */
package com.calladex.motherbook.ui.audio.fragment.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.audio.fragment.contract.IAudioContract;

/**
 * Description 数据处理
 */
public class AudioModel extends BaseModel implements IAudioContract.Model {


    public AudioModel() {
        super();
    }

}
