/*
 * Defines the three-way contract for a favorites list. The View shows a page of items and the
 * result of a cancel, and the Presenter takes request parameter maps. The Model runs the requests
 * and reports to the list or single-item observer it is given.
 */
package com.calladex.motherbook.ui.personal.collect.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CollectBean;

import java.util.List;
import java.util.Map;

public interface ICollectItemContract {
    interface Model extends IModel {

        void getCollectList(Map<String, String> map, BaseListObserver3<CollectBean> observer);

        void cancelCollect(Map<String, String> map, BaseDataObserver<CollectBean> observer);

    }

    interface View extends IView {
        void setCollectList(List<CollectBean> beans, int total);

        void cancelCollectSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void getCollectList(Map<String, String> map);

        void cancelCollect(Map<String, String> map);

    }
}
