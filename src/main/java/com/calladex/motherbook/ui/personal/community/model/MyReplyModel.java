/*
 * Fetches and deletes the user's replies, looking up the NetApi from the NetClient singleton on
 * every call instead of keeping it. Both requests run on the io scheduler and report to the
 * observer on the main thread.
 */
package com.calladex.motherbook.ui.personal.community.model;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.personal.community.contract.IMyReplyContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyReplyModel extends BaseModel implements IMyReplyContract.Model {

    @Override
    public void getReply(Map<String, String> map, BaseListObserver3<CommunityCommentBean> observer) {
        // The reply list request passes the map straight to the API call.
        NetClient.getInstance().getNetApi().getUserReply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteComment(Map<String, String> map, BaseNoDataObserver observer) {
        // Delete sends the map as a JSON text body, for example an entry k mapped to v becomes
        // {"k":"v"}, unlike the list request.
        NetClient.getInstance().getNetApi().deleteComment(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
