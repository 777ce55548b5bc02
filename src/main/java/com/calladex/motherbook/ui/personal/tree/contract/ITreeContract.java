/*
 * Declares the tree screen's model, view and presenter roles. The Model runs four requests (add,
 * fetch, update, upload) and reports each to an observer. The Presenter takes the same calls
 * without observers, and the View receives the results.
 */
package com.calladex.motherbook.ui.personal.tree.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.personal.bean.TreeBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ITreeContract {

    interface Model extends IModel {

        void addFamily(Map<String,String> map, BaseNoDataObserver observer);

        /**
         * uid selects whose entries are fetched, and the resulting list is what View.setTree later
         * receives.
         */
        void getTree(String uid,BaseListObserver<TreeBean> observer);

        void updateTree(Map<String,String> map,BaseNoDataObserver observer);

        /**
         * On success the observer gets a String, which View.uploadSuccess receives as the uploaded
         * image's URL.
         */
        void upload(MultipartBody.Part file, BaseDataObserver<String> observer);
    }

    interface View extends IView {

        void addSuccess();

        void updateSuccess();

        void setTree(List<TreeBean> data);

        void uploadSuccess(String imageUrl);
    }

    interface Presenter extends IPresenter<View> {

        void addFamily(Map<String,String> map);

        void getTree(String uid);

        void updateTree(Map<String,String> map);

        void upload(MultipartBody.Part file);
    }
}
