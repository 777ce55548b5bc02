/*
 * Contract for presenters that are given a screen and later released.
 */
package com.dl.common.base;

public interface IPresenter<V extends IView> {
    void attachView(V view);

    void detachView();
}
