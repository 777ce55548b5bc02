/*
 * Model for the post detail screen: it loads one post and pages of its comments, and sends every
 * action on them. Each method builds one NetApi request, runs it on an IO thread and hands the
 * outcome to the caller's observer on the main thread. Toggles reply with the new state
 * (CollectBean, FollowBean, LikeBean), which the screen can set on the held CommunityBean; send,
 * report and both deletes return no data. Nothing is stored between calls, so callers choose the
 * order.
 */
package com.calladex.motherbook.ui.community.detail.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.bean.LikeBean;
import com.calladex.motherbook.ui.community.detail.contract.ICommunityDetailContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * One post with its top-level comments, and every action on the post. Queries pass the map as it
 * is; the actions send it as a JSON text body.
 */
public class CommunityDetailModel extends BaseModel implements ICommunityDetailContract.Model {

    /**
     * Taken from the NetClient singleton once and shared by all nine calls.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getDetail(String id, String userId, BaseDataObserver<CommunityBean> observer) {
        // id and userId go as two separate arguments rather than as a map.
        netApi.getCommunityDetail(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getCommentList(Map<String, String> map, BaseListObserver3<CommunityCommentBean> observer) {
        // Pages of comments arrive through BaseListObserver3, the same observer type the feed
        // lists use.
        netApi.getCommunityComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendComment(Map<String, String> map, BaseNoDataObserver observer) {
        // The comment map is turned into JSON: for example, {communityId=12, content=hi} becomes
        // {"communityId":"12","content":"hi"}.
        netApi.commentCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void collectCommunity(Map<String, String> map, BaseDataObserver<CollectBean> observer) {
        // This is the same collectObject request that the feed and user-page models use.
        netApi.collectObject(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void followCommunity(Map<String, String> map, BaseDataObserver<FollowBean> observer) {
        netApi.followCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void likeCommunity(Map<String, String> map, BaseDataObserver<LikeBean> observer) {
        // The reply carries the new praiseStatus, which the caller can store with setPraiseStatus.
        netApi.likeCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void reportCommunity(Map<String, String> map, BaseNoDataObserver observer) {
        netApi.reportCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteCommunity(Map<String, String> map, BaseNoDataObserver observer) {
        // Deleting the post passes the map as it is, while deleting a comment below sends JSON, so
        // the two requests differ in form.
        netApi.deleteCommunity(map)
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
