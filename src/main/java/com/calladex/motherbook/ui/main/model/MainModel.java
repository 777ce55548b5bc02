/*
 * Model for the main screen. It takes the NetApi from NetClient's getInstance() when it is
 * constructed and adds no operations beyond BaseModel.
 */
package com.calladex.motherbook.ui.main.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.main.contract.IMainContract;

public class MainModel extends BaseModel implements IMainContract.Model {
    private final NetApi netApi = NetClient.getInstance().getNetApi();
}
