/*
 * Wraps five network calls for the registration flow, all built the same way. Each builds the
 * NetApi request and subscribes on the RxJava IO scheduler, so the request leaves the main thread.
 * It then observes on the Android main thread, so the caller's observer can touch views, and
 * subscribes the given observer. Nothing is held between calls except the API handle.
 */
package com.calladex.motherbook.ui.user.register.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.ui.user.register.contract.IRegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RegisterModel extends BaseModel implements IRegisterContract.Model {

    /**
     * Looked up once in the constructor and reused by every method, unlike the other models here,
     * which fetch it on each call.
     */
    private final NetApi netApi;

    public RegisterModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void sendSms(String phone, String type, BaseNoDataObserver observer) {
        netApi.sendSms(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void verifySms(String phone, String type, String code, BaseNoDataObserver observer) {
        netApi.verifySms(phone, type, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void login(Map<String, String> params, BaseDataObserver<UserBean> observer) {
        // The login request goes to loginForWx, with the params map passed on as given.
        netApi.loginForWx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addBook(String userId, String expectedDate, String recordPlace, BaseDataObserver<String> observer) {
        netApi.addBook(userId, expectedDate, recordPlace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateUser(Map<String, String> params, BaseNoDataObserver observer) {
        // The params map is forwarded as given, so the caller decides which keys are sent.
        netApi.updateUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
