/*
 * Declares the diary-sending screen's three operations: fetching tags, posting a diary and
 * uploading photos. The model takes the request data plus an observer, the presenter takes only
 * the request data, and the view receives each successful result.
 */
package com.calladex.motherbook.ui.discover.diary.send.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseListObserver2;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryTagBean;
import com.calladex.motherbook.ui.discover.diary.bean.UrlBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ISendDiaryContract {
    interface Model extends IModel {
        void getTag(Map<String, String> map, BaseListObserver2<DiaryTagBean> listBaseListObserver2);

        void sendDiary(Map<String, String> map, BaseNoDataObserver baseNoDataObserver);

        /**
         * Photos travel as a list of multipart parts, so several can go in one request, and the
         * results come back as a list of UrlBean items.
         */
        void uploadPhoto(List<MultipartBody.Part> builder, BaseListObserver<UrlBean> listBaseListObserver);
    }

    interface View extends IView {
        void setTag(List<DiaryTagBean> list);

        void sendSuccess();

        void uploadSuccess(List<UrlBean> list);
    }

    interface Presenter extends IPresenter<View> {
        void getTag(Map<String, String> map);

        void sendDiary(Map<String, String> map);

        void uploadPhoto(List<MultipartBody.Part> builder);
    }
}
