package com.calladex.motherbook.ui.personal.fragment.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.doctor.bean.DoctorBean;

/**
 * MVP contract of the "mine" tab: the user's signed family doctor, looked up when its entry is tapped.
 */
public interface IPersonalFragmentContract {

    interface Model extends IModel {
        void getDoctor(String userId, BaseDataObserver<DoctorBean> observer);
    }

    interface View extends IView {
        /**
         * doctor is null while the user has asked no doctor to sign.
         */
        void openDoctor(DoctorBean doctor);
    }

    interface Presenter extends IPresenter<View> {
        void getDoctor(String userId);
    }
}
