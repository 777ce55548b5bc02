/*
 * Performs the reply screen's network calls through the shared NetApi instance. Each method builds
 * an RxJava request, runs it on the io scheduler and delivers its results on the Android main
 * thread. It then subscribes the observer the presenter passes in, so that observer's callbacks
 * can touch views directly.
 */
package com.calladex.motherbook.ui.community.reply.model;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.reply.contract.ICommunityReplyContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CommunityReplyModel extends BaseModel implements ICommunityReplyContract.Model {

    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getCommentList(Map<String, String> map, BaseListObserver3<CommunityCommentBean> observer) {
        // The map is handed to the API unchanged, and the paging fields page and size travel
        // inside it.
        netApi.getCommunitySecondComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendComment(Map<String, String> map, BaseNoDataObserver observer) {
        // Posting and deleting send the whole map serialized by Gson as a JSON text body, so the
        // map keys become the JSON field names.
        netApi.commentCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteComment(Map<String, String> map, BaseNoDataObserver observer) {
        netApi.deleteComment(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
