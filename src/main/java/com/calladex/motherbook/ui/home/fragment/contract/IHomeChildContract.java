/*
 * Declares the roles for a paged HomeForumBean list. The model request takes seven strings
 * (userId, type, pageIndex, pageSize, unit, oldUnit and moment) plus a list observer. The
 * presenter takes the same seven, and the view receives each page with its page number.
 */
package com.calladex.motherbook.ui.home.fragment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.home.bean.HomeForumBean;

import java.util.List;

public interface IHomeChildContract {
    interface Model extends IModel {

        /**
         * Every argument travels as a string, page index and size included.
         */
        void getForum(String userId, String type, String pageIndex, String pageSize, String unit
                , String oldUnit, String moment, BaseListObserver<HomeForumBean> observer);
    }

    interface View extends IView {

        void getForumSuc(List<HomeForumBean> data, int pageNum);
    }

    interface Presenter extends IPresenter<View> {

        void getForum(String userId, String type, String pageIndex, String pageSize, String unit
                , String oldUnit, String moment);
    }
}
