/*
 * Declares the roles for two paged lists: regulations queried by a string map through a
 * BaseListObserver, and information items fetched by a page string through a BaseListObserver3.
 * The view takes each list with a page number. Its getInformation is a result callback, despite
 * sharing its name with the model and presenter requests.
 */
package com.calladex.motherbook.ui.home.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.home.bean.InformationBean;
import com.calladex.motherbook.ui.home.bean.RegulationsBean;

import java.util.List;
import java.util.Map;

public interface IRegulationsContract {
    interface Model extends IModel {

        void getRegulation(Map<String, String> map, BaseListObserver<RegulationsBean> observer);

        void getInformation(String page, BaseListObserver3<InformationBean> observer);
    }

    interface View extends IView {

        void setRegulation(List<RegulationsBean> data, int pageNum);

        void getInformation(List<InformationBean> data, int pageNum);
    }

    interface Presenter extends IPresenter<View> {

        void getRegulation(Map<String, String> map);

        void getInformation(String page);
    }
}
