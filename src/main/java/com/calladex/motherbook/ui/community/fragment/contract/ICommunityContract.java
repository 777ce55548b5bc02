/*
 * Declares the three MVP roles for loading a list of sort entries by type: the presenter takes a
 * type, the model fetches the list into a BaseListObserver, and the view receives the resulting
 * SortBean list.
 */
package com.calladex.motherbook.ui.community.fragment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.SortBean;

import java.util.List;

/**
 * 分类数据请求
 */
public interface ICommunityContract {

    interface Model extends IModel {
        void getSortList(String type, BaseListObserver<SortBean> baseObserver);
    }

    interface View extends IView {
        void setSortList(List<SortBean> channelBeanList);
    }

    interface Presenter extends IPresenter<View> {
        void getSortList(String type);
    }
}
