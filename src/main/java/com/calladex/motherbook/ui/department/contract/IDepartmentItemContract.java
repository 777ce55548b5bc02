/*
 * Declares the roles for one department list page. The presenter receives an area id and a type
 * string, the model fetches DepartmentBean items into a BaseListObserver, and the view receives
 * the list.
 */
package com.calladex.motherbook.ui.department.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.department.bean.DepartmentBean;

import java.util.List;

public interface IDepartmentItemContract {
    interface View extends IView {
        void setDepartment(List<DepartmentBean> departmentData);
    }



    interface Presenter extends IPresenter<IDepartmentItemContract.View> {
        void getDepartment(String areaId, String type);
    }


    interface Model extends IModel {
        void getDepartment(String areaId, String type, BaseListObserver<DepartmentBean> observer);
    }
}
