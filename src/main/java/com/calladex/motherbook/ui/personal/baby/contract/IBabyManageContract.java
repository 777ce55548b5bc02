/*
 * Defines the MVP contract for the baby management screen. The presenter loads the stage records
 * for an id, updates the user and deletes a stage, each through the model with an observer. The
 * outcome returns to the view through setStage, updateSuccess or delStageSuccess.
 */
package com.calladex.motherbook.ui.personal.baby.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.book.bean.StageBean;

import java.util.List;
import java.util.Map;

public interface IBabyManageContract {

    interface Model extends IModel {

        /**
         * The id passes unchanged to the network call, and the model adds a fixed second argument.
         * The list result arrives through a BaseListObserver, which also reports a total.
         */
        void getStageList(String id, BaseListObserver<StageBean> observer);

        void updateUser(Map<String, String> params, BaseNoDataObserver observer);

        void delStage(Map<String, String> params, BaseDataObserver<String> observer);
    }


    interface View extends IView {

        void setStage(List<StageBean> list);

        void updateSuccess();

        void delStageSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void getStageList(String id);

        void updateUser(Map<String, String> params);

        void delStage(Map<String, String> params);
    }
}
