/*
 * Family tree requests: add a member, list a user's tree and update a member. Each is built from
 * the shared NetApi, run on the io scheduler and delivered on the main thread. The request maps
 * are sent unchanged, so their keys are set by the caller.
 */
package com.calladex.motherbook.ui.personal.tree.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.personal.baby.model.AddBabyModel;
import com.calladex.motherbook.ui.personal.bean.TreeBean;
import com.calladex.motherbook.ui.personal.tree.contract.ITreeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * The family tree; a portrait is uploaded first (the baby form's upload), then its URL is saved.
 */
public class TreeModel extends AddBabyModel implements ITreeContract.Model {

    /**
     * Looked up once when the model is built and shared by all three requests.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void addFamily(Map<String, String> map, BaseNoDataObserver observer) {
        netApi.addFamilyTree(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getTree(String uid, BaseListObserver<TreeBean> observer) {
        // The list observer gets the tree members of the given uid.
        netApi.getFamilyTree(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateTree(Map<String, String> map, BaseNoDataObserver observer) {
        netApi.updateFamilyTree(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
