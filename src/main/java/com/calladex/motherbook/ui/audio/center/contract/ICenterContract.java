/*
 * Declares the view, presenter and model roles for the center list. The presenter asks with
 * request params, the model fetches with the same kind of map and reports to a BaseListObserver,
 * and the view receives the items along with a total count.
 */
package com.calladex.motherbook.ui.audio.center.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.CenterListBean;

import java.util.List;
import java.util.Map;

public interface ICenterContract {
    interface View extends IView {
        void setList(List<CenterListBean> ids, int total);
    }

    interface Presenter extends IPresenter<View> {
        void getList(Map<String, String> params);
    }

    interface Model extends IModel {
        void getList(Map<String, String> params, BaseListObserver<CenterListBean> observer);
    }
}
