/*
 * Defines the three roles of the SMS check step: the View is told when a code was sent or when it
 * was verified, and the Presenter takes the raw inputs. The Model makes the same two requests and
 * reports through an observer that the caller supplies.
 */
package com.calladex.motherbook.ui.user.password.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IPasswordCheckContract {

    interface View extends IView {

        void sendSuccess();

        void verifySuccess();

    }

    interface Presenter extends IPresenter<View> {

        void sendSms(String mobile, String type);

        void verifySms(String mobile, String type, String code);

    }

    interface Model extends IModel {

        void sendSms(String mobile, String type, BaseNoDataObserver observer);

        void verifySms(String mobile, String type, String code, BaseNoDataObserver observer);

    }
}
