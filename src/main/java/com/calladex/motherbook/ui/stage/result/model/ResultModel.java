package com.calladex.motherbook.ui.stage.result.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.stage.result.contract.IResultContract;

/**
 * 结果Model层
 */
public class ResultModel extends BaseModel implements IResultContract.Model {


}
