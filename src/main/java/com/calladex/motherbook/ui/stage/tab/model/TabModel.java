package com.calladex.motherbook.ui.stage.tab.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.stage.tab.contract.ITabContract;

/**
 * 分类Model层
 */
public class TabModel extends BaseModel implements ITabContract.Model {


}
