/*
 * Declares the roles for listing CenterVideoBean items by an id string. The presenter's getList
 * passes the id to the model, which reports through a BaseListObserver2, and the view gets the
 * list through setList.
 */
package com.calladex.motherbook.ui.audio.video.contract;

import com.dl.common.base.BaseListObserver2;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.CenterVideoBean;

import java.util.List;

public interface IVideoListContract {
    interface Presenter extends IPresenter<View> {
        void getList(String id);
    }

    interface View extends IView{
        void setList(List<CenterVideoBean> list);
    }

    interface Model extends IModel{
        void getList(String id, BaseListObserver2<CenterVideoBean> observer);
    }
}
