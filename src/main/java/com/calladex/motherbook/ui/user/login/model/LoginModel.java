/*
 * Turns each login-screen request into a network call on the shared NetApi, runs it on RxJava's IO
 * scheduler and delivers the response to the supplied observer on the Android main thread. Every
 * method follows the same three steps: build the Observable, set the threads, then subscribe the
 * observer. No state is kept besides the API handle.
 */
package com.calladex.motherbook.ui.user.login.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.personal.bean.VersionBean;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.ui.user.login.contract.ILoginContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginModel extends BaseModel implements ILoginContract.Model {
    /**
     * Taken once from the NetClient singleton when the model is constructed, so every request from
     * this instance goes through the same API object.
     */
    private NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void login(Map<String, String> requestBody, BaseDataObserver<UserBean> observer) {
        Observable observable = netApi.loginNew(requestBody);
        // subscribeOn moves the request off the main thread, and observeOn makes the observer
        // callbacks run on the main thread, where the presenter touches the view; dropping either
        // would block the UI or call views from a background thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendSms(String receiver, String templateId, BaseNoDataObserver observer) {
        Observable observable = netApi.sendSms(receiver, templateId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void verifySms(String receiver, String templateId, String content, BaseNoDataObserver observer) {
        Observable observable = netApi.verifySms(receiver, templateId, content);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getVersion(BaseDataObserver<VersionBean> observer) {
        // Both arguments are fixed at "1", so callers cannot choose them.
        Observable observable = netApi.getVersion("1", "1");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addBook(String userId, String expectedDate, String recordPlace, BaseDataObserver<String> observer) {
        Observable observable = netApi.addBook(userId, expectedDate, recordPlace);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateUser(Map<String, String> requestBody, BaseNoDataObserver observer) {
        Observable observable = netApi.updateUser(requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loginByWx(String openId,BaseDataObserver<UserBean> observer) {
        // Uses the loginForOpenId endpoint rather than loginNew, but reports to the same UserBean
        // observer type as login.
        Observable observable = netApi.loginForOpenId(openId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
