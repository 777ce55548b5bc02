/*
 * Declares the roles for listing team entries by an id. The items are the nested
 * CenterDetailBean.TeamlistBean type, requested through the model with a BaseListObserver2 and
 * shown through the view's setList.
 */
package com.calladex.motherbook.ui.audio.video.contract;

import com.dl.common.base.BaseListObserver2;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.CenterDetailBean;

import java.util.List;

public interface IVideoTeamContract {
    interface Presenter extends IPresenter<View> {
        void getList(String id);
    }

    interface View extends IView{
        void setList(List<CenterDetailBean.TeamlistBean> list);
    }

    interface Model extends IModel{
        void getList(String id, BaseListObserver2<CenterDetailBean.TeamlistBean> observer);
    }
}
