/*
 * Fetches one page of knowledge items for the list screen and hands the outcome to the caller's
 * observer, which then drives the presenter's loading, success and failure callbacks.
 */
package com.calladex.motherbook.ui.knowledge.child.model;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;
import com.calladex.motherbook.ui.knowledge.child.contract.IKnowledgeChildContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class KnowledgeChildModel extends BaseModel implements IKnowledgeChildContract.Model {

    @Override
    public void getKnowledgeList(Map<String, String> map, BaseListObserver3<KnowledgeDetailBean> observer) {
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // the observer may update views directly.
        NetClient.getInstance().getNetApi().getKnowledgeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
