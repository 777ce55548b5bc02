/*
 * Empty model for the video detail screen; it adds nothing to BaseModel.
 */
package com.calladex.motherbook.ui.school.video.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.school.video.contract.IVideoContract;

public class VideoModel extends BaseModel implements IVideoContract.Model {


}
