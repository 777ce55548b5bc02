/*
 * Model for the image fragment; it adds nothing to BaseModel and makes no requests.
 */
package com.calladex.motherbook.ui.report.fragment.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.report.fragment.contract.IImageContract;

public class ImageModel extends BaseModel implements IImageContract.Model {
}
