/*
 * Declares the same seven-string paged forum request as the home child contract, but its items are
 * VideoDetailBean rather than HomeForumBean. The view receives each page together with its page
 * number.
 */
package com.calladex.motherbook.ui.home.fragment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;

import java.util.List;

public interface IHomeForumContract {
    interface Model extends IModel {

        /**
         * pageIndex and pageSize are strings, so any numeric conversion happens outside this
         * contract.
         */
        void getForum(String userId, String type, String pageIndex, String pageSize, String unit
                , String oldUnit, String moment, BaseListObserver<VideoDetailBean> observer);
    }

    interface View extends IView {

        void getForumSuc(List<VideoDetailBean> data, int pageNum);
    }

    interface Presenter extends IPresenter<View> {

        void getForum(String userId, String type, String pageIndex, String pageSize, String unit
                , String oldUnit, String moment);
    }
}
