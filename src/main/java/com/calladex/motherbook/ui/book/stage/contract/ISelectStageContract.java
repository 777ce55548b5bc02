/*
 * Defines the three roles of the chapter-selection screen: the Model sends the requests and
 * reports back through observer callbacks, the Presenter turns each view request into a Model
 * call, and the View receives the loaded chapter list or a success signal after an update or a
 * delete.
 */
package com.calladex.motherbook.ui.book.stage.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.book.bean.StageBean;

import java.util.List;
import java.util.Map;

/**
 * 选择篇章页面
 */

public interface ISelectStageContract {


    interface View extends IView {

        //获取篇章列表
        void setStage(List<StageBean> data);

        //修改用户信息成功
        void updateSuccess();

        //删除成功
        void delStageSuccess();

    }

    interface Presenter extends IPresenter<View> {

        //获取篇章列表
        void getStageList(String book_id);

        //修改用户信息
        void updateUser(Map<String, String> map);

        //删除篇章
        void delStage(Map<String, String> map);

    }

    /**
     * Each method hands its result to the given observer instead of returning it, and the observer
     * type fixes the result's shape: a list, no payload, or a String.
     */
    interface Model extends IModel {

        //获取篇章列表
        void getStageList(String book_id,BaseListObserver<StageBean> observer);

        //修改用户信息
        void updateUser(Map<String, String> map, BaseNoDataObserver observer);

        //删除篇章
        void delStage(Map<String, String> map, BaseDataObserver<String> observer);
    }
}
