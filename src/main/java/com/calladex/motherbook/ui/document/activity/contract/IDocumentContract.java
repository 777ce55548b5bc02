/*
 * The model methods mirror the presenter's but also take an observer, which receives each network
 * result. The view methods receive a submit confirmation, a loaded document and a city list.
 */
package com.calladex.motherbook.ui.document.activity.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.document.bean.DocumentBean;
import com.calladex.motherbook.ui.home.bean.CityBean;

import java.util.List;
import java.util.Map;

/**
 * 新建档案
 */
public interface IDocumentContract {

    interface View extends IView {
        void submitSuccess();

        void setDocumentInfo(DocumentBean documentBean);

        void setCityList(List<CityBean> data);
    }

    interface Model extends IModel {
        void submitDocument(Map<String, String> map, BaseNoDataObserver observer);

        /**
         * Looks up a document by user id and city id.
         */
        void getDocument(String userId, String cityId, BaseDataObserver<DocumentBean> observer);

        /**
         * Loads the cities of one province, delivered to the observer as a list.
         */
        void getCityList(String provinceId, BaseListObserver<CityBean> observer);
    }

    interface Presenter extends IPresenter<View> {
        void submitDocument(Map<String, String> map);

        void getDocument(String userId, String cityId);

        void getCityList(String provinceId);
    }
}
