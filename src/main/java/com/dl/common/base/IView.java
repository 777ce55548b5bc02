package com.dl.common.base;

/**
 * What a presenter may ask of its screen.
 */
public interface IView {
    void showMessage(String msg);

    void showDialogLoading();

    void dismissDialogLoading();

    void showUILoading();

    void dismissUILoading();

    void errorUI();

    void errorDialog(String msg);
}
