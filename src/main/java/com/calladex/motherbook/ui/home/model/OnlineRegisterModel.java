package com.calladex.motherbook.ui.home.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.home.contract.IOnlineRegisterContract;

/**
 * Empty model that implements IOnlineRegisterContract.Model and adds nothing beyond what BaseModel
 * provides.
 */
public class OnlineRegisterModel extends BaseModel implements IOnlineRegisterContract.Model {
}
