package com.dl.common.base;

/**
 * Implemented by the MVP base screens: each screen supplies its view and its presenter.
 */
public interface MvpCallback<V extends IView, P extends IPresenter<V>> {
    V createView();

    P createPresenter();
}
