/*
 * Connects the knowledge view to its model. Each request hands the model an anonymous
 * BaseListObserver whose callbacks pass the list, the loading state and any error on to mView. The
 * category request wraps itself in a loading dialog. The banner request loads without one, and
 * both requests turn failures into an error dialog through ExceptionManager.
 */
package com.calladex.motherbook.ui.knowledge.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.knowledge.fragment.contract.IKnowledgeContract;
import com.calladex.motherbook.ui.knowledge.fragment.model.KnowledgeModel;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import java.util.List;

public class KnowledgePresenter extends BasePresenter<IKnowledgeContract.View, IKnowledgeContract.Model> implements IKnowledgeContract.Presenter {
    @Override
    protected IKnowledgeContract.Model createModel() {
        return new KnowledgeModel();
    }

    @Override
    public void getSortList(String dictType) {
        mModel.getSortList(dictType,new BaseListObserver<SortBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<SortBean> list, int i) {
                // The second callback argument is ignored, and the list goes straight to the view,
                // whose setSortList skips a null list.
                mView.setSortList(list);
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

    @Override
    public void getBanner() {
        // The start and end callbacks are left empty, so loading banners shows no dialog.
        mModel.getBanner(new BaseListObserver<BannerBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onSuccess(List<BannerBean> list, int i) {
                // A null or empty list still reaches the view, which then shows the bundled banner
                // images.
                mView.setBanner(list);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}
