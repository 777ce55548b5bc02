/*
 * Connects the profile activity to PersonalModel. Each public method passes the request to the
 * model along with an anonymous observer, and that observer turns request callbacks into view
 * calls. updateUser and upload show a loading dialog at the start and dismiss it at the end, and
 * failures become an error dialog through ExceptionManager. getUser shows no dialog and reports
 * only success.
 */
package com.calladex.motherbook.ui.personal.activity.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.personal.activity.contract.IPersonalContract;
import com.calladex.motherbook.ui.personal.activity.model.PersonalModel;
import com.calladex.motherbook.ui.user.bean.UserBean;

import java.util.Map;

import okhttp3.MultipartBody;

public class PersonalPresenter extends BasePresenter<IPersonalContract.View, IPersonalContract.Model> implements IPersonalContract.Presenter {
    @Override
    protected IPersonalContract.Model createModel() {
        return new PersonalModel();
    }

    @Override
    public void getUser(String userId) {
        // No loading dialog and no error message here: if the fetch fails, the view keeps the text
        // it set before the update was sent.
        mModel.getUser(userId, new BaseDataObserver<UserBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                // This is the only path to saveUser, and PersonalActivity calls getUser from
                // updateSuccess, so this refresh follows each successful update.
                mView.saveUser(userBean);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    @Override
    public void updateUser(Map<String, String> map) {
        mModel.updateUser(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.updateSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // The value returned by handleException is what the error dialog shows.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void upload(MultipartBody.Part file) {
        mModel.upload(file, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String data) {
                // The view turns this String into an updateUser call that saves it as the user's
                // imageUrl.
                mView.uploadSuccess(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}
