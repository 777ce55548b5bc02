/*
 * Declares the three roles of the height record list screen. The Model fetches a baby's records
 * and deletes one by id through observers, the View receives the list or a delete confirmation,
 * and the Presenter connects the two.
 */
package com.calladex.motherbook.ui.discover.height.list.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;

import java.util.List;

public interface IHeightListContract {

    interface Model extends IModel {
        void getListInfo(String babyId, BaseListObserver<HeightBean> baseListObserver);

        void delHeight(String id, BaseNoDataObserver baseNoDataObserver);
    }

    interface View extends IView {
        void setListInfo(List<HeightBean> data);

        void delSuccess();
    }

    interface Presenter extends IPresenter<IHeightListContract.View> {
        void getListInfo(String babyId);

        void delHeight(String id);
    }
}
