package com.calladex.motherbook.ui.audio.video.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.CenterDetailBean;

public interface IVideoPersonContract {
    interface Presenter extends IPresenter<View> {
        /**
         * Parameters are ordered id, userId, type. This matches the model and the getCenterDetail
         * call it forwards to.
         */
        void getDetail(String id, String userId, String type);
    }

    interface View extends IView {
        void setDetail(CenterDetailBean centerDetailBean);
    }

    interface Model extends IModel {
        void getDetail(String id, String userId, String type, BaseDataObserver<CenterDetailBean> observer);
    }
}
