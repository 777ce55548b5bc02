/*
 * Loads a CenterDetailBean identified by an audit_id, a user_id and an audiotemp_id, and gives it
 * to the view through setDetail. A dialog loader is shown from request start to request end. A
 * failure is turned into a dialog message via ExceptionManager.handleException rather than an
 * error screen.
 */
package com.calladex.motherbook.ui.audio.video.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.bean.CenterDetailBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoPersonContract;
import com.calladex.motherbook.ui.audio.video.model.VideoPersonModel;

public class VideoPersonPresenter extends BasePresenter<IVideoPersonContract.View, IVideoPersonContract.Model> implements IVideoPersonContract.Presenter {
    @Override
    protected IVideoPersonContract.Model createModel() {
        return new VideoPersonModel();
    }

    @Override
    public void getDetail(String audit_id,String user_id,String audiotemp_id) {
        // The three IDs are passed in the order audit, user, audiotemp. Because all three are
        // Strings, swapping two of them would still compile but would send the wrong values.
        mModel.getDetail(audit_id,user_id,audiotemp_id, new BaseDataObserver<CenterDetailBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(CenterDetailBean bean) {
                mView.setDetail(bean);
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
