package com.calladex.motherbook.ui.discover.prepare.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.prepare.bean.PrepareListBean;

import java.util.Map;

/**
 * MVP contract of the delivery bag: the checklist of one tab (getList, setFinishStatus) and the
 * screen that adds and removes its items (getAddList, setAddStatus, addItem). modelType is "0" for
 * a listed item and "1" for one the user added.
 */
public interface IPrepareInfoContract {

    interface View extends IView {
        void setList(PrepareListBean bean);

        /**
         * A change was saved.
         */
        void setSuccess();
    }

    interface Model extends IModel {
        void getList(String userId, String type, BaseDataObserver<PrepareListBean> observer);

        void setFinishStatus(String userId, String modelType, String id, BaseNoDataObserver observer);

        void getAddList(String userId, String type, BaseDataObserver<PrepareListBean> observer);

        void setAddStatus(String userId, String modelType, String id, BaseNoDataObserver observer);

        void addItem(Map<String, String> map, BaseNoDataObserver observer);
    }

    interface Presenter extends IPresenter<View> {
        void getList(String userId, String type);

        /**
         * Ticks an item of the checklist as packed, or unticks it.
         */
        void setFinishStatus(String userId, String modelType, String id);

        /**
         * Lists the items that can be put into the checklist, and those the user added.
         */
        void getAddList(String userId, String type);

        /**
         * Puts a listed item into the checklist or takes it out; removes an item the user added.
         */
        void setAddStatus(String userId, String modelType, String id);

        void addItem(Map<String, String> map);
    }
}
