/*
 * Declares the model, view and presenter roles for a paged BabyBean list. The model request takes
 * page index and size as strings plus a BaseListObserver4; the presenter takes the same two
 * strings, and the view gets either the list with a page number or an error callback.
 */
package com.calladex.motherbook.ui.home.contract;

import com.dl.common.base.BaseListObserver4;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.home.bean.BabyBean;

import java.util.List;

public interface IBabyChangesContract {
    interface Model extends IModel {

        void getBabyList(String pageIndex, String pageSize, BaseListObserver4<BabyBean> observer);
    }

    interface View extends IView {

        void getBabyListSuc(List<BabyBean> data, int pageNum);

        void getBabyListErr();
    }

    interface Presenter extends IPresenter<View> {

        void getBabyList(String pageIndex, String pageSize);
    }
}
