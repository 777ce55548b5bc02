/*
 * Defines the knowledge screen's three roles. The model fetches category and banner lists into a
 * BaseListObserver, the presenter starts those requests, and the view receives the resulting
 * lists.
 */
package com.calladex.motherbook.ui.knowledge.fragment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import java.util.List;

public interface IKnowledgeContract {
    interface Model extends IModel {
        void getSortList(String dictType,BaseListObserver<SortBean> observer);
        void getBanner(BaseListObserver<BannerBean> observer);
    }


    interface View extends IView{
        void setSortList(List<SortBean> data);
        void setBanner(List<BannerBean> data);
    }


    /**
     * The presenter is typed to this contract's View, so setSortList and setBanner are the
     * callbacks it drives.
     */
    interface Presenter extends IPresenter<IKnowledgeContract.View> {
        void getSortList(String dictType);

        void getBanner();
    }
}
