/*
 * Sets out the diary detail screen's three calls, all keyed by diary id: toggling the pin,
 * deleting and fetching. The model reports each result to an observer, and the view gets one
 * callback per successful operation.
 */
package com.calladex.motherbook.ui.discover.diary.detail.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;

@SuppressWarnings({"unused", "WeakerAccess"})
public interface IDiaryDetailContract {
    interface Model extends IModel {
        void setTop(String diary_id,BaseNoDataObserver observer);
        void del(String diary_id,BaseNoDataObserver observer);
        void getDetail(String diary_id,BaseDataObserver<DiaryListBean> observer);
    }
    interface View extends IView {
        void setTopSuccess();
        void delSuccess();
        void setDetail(DiaryListBean data);
    }
    interface Presenter extends IPresenter<View> {
       void setTop(String diary_id);
       void del(String diary_id);
       void getDetail(String diary_id);
    }
}
