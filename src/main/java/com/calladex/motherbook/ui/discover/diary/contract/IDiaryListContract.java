/*
 * Sets out the paged diary list: the model fetches with request parameters and reports to a list
 * observer, the presenter forwards the parameters, and the view receives the rows with the page
 * number they belong to.
 */
package com.calladex.motherbook.ui.discover.diary.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;

import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public interface IDiaryListContract {
    interface Model extends IModel {
        void getList(Map<String, String> params, BaseListObserver<DiaryListBean> observer);
    }
    interface View extends IView {
        void setList(List<DiaryListBean> data, int pageNum);
    }
    interface Presenter extends IPresenter<View> {
        void getList(Map<String, String> params);
    }
}
