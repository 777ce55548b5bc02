package com.dl.common.base;

import com.dl.common.bean.ResponseModel;
import com.dl.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The order every request observer keeps: onRequestStart on subscribe, then onRequestEnd once,
 * then onSuccess (code "10000"), onErrorCode (any other code) or onFailure (the request or its
 * parsing failed). onRequestEnd comes first so the result may set the final state of the screen
 * or start the next request.
 */
public abstract class ResponseObserver<W extends ResponseModel> implements Observer<W> {

    public abstract void onRequestStart();

    public abstract void onRequestEnd();

    public abstract void onFailure(Throwable e);

    /**
     * Delivers the payload of a successful reply.
     */
    protected abstract void onResult(W model);

    /**
     * The server refused the request: shows its message.
     */
    public void onErrorCode(String code, String msg) {
        ToastUtil.warn(msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(W model) {
        onRequestEnd();
        if (ResponseModel.SUCCESS.equals(model.getCode())) {
            onResult(model);
        } else {
            onErrorCode(model.getCode(), model.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
