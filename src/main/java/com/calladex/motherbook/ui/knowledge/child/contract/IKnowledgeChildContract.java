/*
 * Declares the three roles of the paged knowledge list screen: the model fetches a page through a
 * list observer, the presenter takes the query map, and the view receives that page's items
 * together with the server's total count.
 */
package com.calladex.motherbook.ui.knowledge.child.contract;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;

import java.util.List;
import java.util.Map;

public interface IKnowledgeChildContract {

    interface Model extends IModel {
        void getKnowledgeList(Map<String, String> map, BaseListObserver3<KnowledgeDetailBean> observer);
    }

    interface Presenter extends IPresenter<View> {
        void getKnowledgeList(Map<String, String> map);
    }

    interface View extends IView {
        void setKnowledgeList(List<KnowledgeDetailBean> list, int total);
    }

}
