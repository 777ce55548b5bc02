package com.calladex.motherbook.ui.personal.community.model;

import com.dl.common.base.BaseDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.reply.model.CommunityReplyModel;
import com.calladex.motherbook.ui.personal.community.contract.ICommentDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One of my comments: its replies, sending and deleting are the reply screen's requests; only the
 * comment itself is read here.
 */
public class CommentDetailModel extends CommunityReplyModel implements ICommentDetailContract.Model {

    @Override
    public void getCommentDetail(String id, BaseDataObserver<CommunityCommentBean> observer) {
        NetClient.getInstance().getNetApi().getCommentDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
