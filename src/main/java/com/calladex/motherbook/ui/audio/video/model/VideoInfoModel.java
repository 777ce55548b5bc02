/*
 * Provides an IVideoInfoContract model with no request methods of its own.
 */
package com.calladex.motherbook.ui.audio.video.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.audio.video.contract.IVideoInfoContract;

public class VideoInfoModel extends BaseModel implements IVideoInfoContract.Model {

    public VideoInfoModel() {
    }
}
