/*
 * Connects the department list page to DepartmentItemModel. getDepartment hands the model an
 * observer whose callbacks drive the view. It shows the full-page loading state at start, passes
 * the list on success, shows the error page on failure and clears the loading state at the end.
 */
package com.calladex.motherbook.ui.department.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.department.bean.DepartmentBean;
import com.calladex.motherbook.ui.department.contract.IDepartmentItemContract;
import com.calladex.motherbook.ui.department.model.DepartmentItemModel;

import java.util.List;

public class DepartmentItemPresenter extends BasePresenter<IDepartmentItemContract.View, IDepartmentItemContract.Model>
    implements IDepartmentItemContract.Presenter{
    @Override
    protected IDepartmentItemContract.Model createModel() {
        return new DepartmentItemModel();
    }

    @Override
    public void getDepartment(String areaId, String type) {
        mModel.getDepartment(areaId,type, new BaseListObserver<DepartmentBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<DepartmentBean> data, int maxPage) {
                mView.setDepartment(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
}
