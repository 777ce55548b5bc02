/*
 * Declares the model, presenter and view for the knowledge detail screen: the presenter forwards
 * an item id and user id, or a collect parameter map, to the model, whose observers deliver the
 * loaded item or the collect result back to the view.
 */
package com.calladex.motherbook.ui.knowledge.detail.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;

import java.util.Map;

/**
 * Contract for the knowledge detail screen: loading one item by id and user, and sending a collect
 * request.
 */
public interface IKnowledgeDetailContract {

    interface Model extends IModel {
        void getDetail(String knowledgeId, String userId, BaseDataObserver<KnowledgeDetailBean> observer);
        /**
         * The map holds the request's parameters; the model serializes it to a JSON body.
         */
        void collect(Map<String, String> map, BaseDataObserver<CollectBean> observer);
    }

    interface Presenter extends IPresenter<View> {
        void getDetail(String knowledgeId, String userId);
        void collect(Map<String, String> map);
    }

    interface View extends IView {
        void setDetail(KnowledgeDetailBean detail);
        void collectSuccess(CollectBean collectBean);
    }

}
