/*
 * Defines the collect round trip for the player screen: the presenter takes a request map, the
 * model sends it along with an observer, and the view receives the resulting CollectBean.
 */
package com.calladex.motherbook.ui.audio.music.player.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CollectBean;

import java.util.Map;

public interface IPlayerContract {
    interface Model extends IModel {
        void collect(Map<String, String> data, BaseDataObserver<CollectBean> observer);
    }

    interface View extends IView {
        void collectSuccess(CollectBean bean);
    }

    interface Presenter extends IPresenter<View> {
        void collect(Map<String, String> data);
    }
}
