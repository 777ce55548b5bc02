/*
 * Model for the add-vaccine screen; it adds nothing to BaseModel and makes no requests.
 */
package com.calladex.motherbook.ui.discover.vaccine.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.discover.vaccine.contract.IAddVaccineContract;

public class AddVaccineModel extends BaseModel implements IAddVaccineContract.Model {}
