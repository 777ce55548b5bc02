/*
 * Model for the net-list screen; it adds nothing to BaseModel and makes no requests.
 */
package com.calladex.motherbook.ui.discover.vaccine.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.discover.vaccine.contract.IVaccineNetListContract;

public class VaccineNetListModel extends BaseModel implements IVaccineNetListContract.Model {}
