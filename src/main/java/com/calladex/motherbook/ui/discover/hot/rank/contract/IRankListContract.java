/*
 * Declares the ranking screen's roles: the presenter's getRankList(uid) drives the model's
 * request, whose single RankListBean result reaches View.setRankList.
 */
package com.calladex.motherbook.ui.discover.hot.rank.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.hot.bean.RankListBean;

public interface IRankListContract {

    interface View extends IView {

        void setRankList(RankListBean bean);
    }


    interface Model extends IModel {
        void getRankList(String uid, BaseDataObserver<RankListBean> observer);
    }


    interface Presenter extends IPresenter<View> {
        void getRankList(String uid);
    }

}
