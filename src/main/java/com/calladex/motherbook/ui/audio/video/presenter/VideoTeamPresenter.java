/*
 * Fetches the CenterDetailBean.TeamlistBean entries for one team_id and passes the list to the
 * view through setList. A dialog loader is shown at request start and hidden at request end. A
 * failure becomes a dialog message via ExceptionManager.handleException.
 */
package com.calladex.motherbook.ui.audio.video.presenter;

import com.dl.common.base.BaseListObserver2;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.bean.CenterDetailBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoTeamContract;
import com.calladex.motherbook.ui.audio.video.model.VideoTeamModel;

import java.util.List;

public class VideoTeamPresenter extends BasePresenter<IVideoTeamContract.View, IVideoTeamContract.Model> implements IVideoTeamContract.Presenter {

    @Override
    protected IVideoTeamContract.Model createModel() {
        return new VideoTeamModel();
    }

    @Override
    public void getList(String team_id) {
        // The items are typed as the nested TeamlistBean, so the view's setList must accept that
        // type. The int argument that BaseListObserver2 passes to onSuccess is unused.
        mModel.getList(team_id, new BaseListObserver2<CenterDetailBean.TeamlistBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<CenterDetailBean.TeamlistBean> list, int i) {
                mView.setList(list);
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
