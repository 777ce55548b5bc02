/*
 * Wraps three NetApi calls as a model for the stage screen. Each method runs its request on an IO
 * thread and hands the result to the caller's observer on the main thread. The model keeps no
 * state beyond the shared NetApi, so calls can come in any order.
 */
package com.calladex.motherbook.ui.book.stage.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.book.stage.contract.ISelectStageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * The stages of a handbook (all statuses), the switch of the user's current stage and the
 * removal of a baby's stage.
 */
public class SelectStageModel extends BaseModel implements ISelectStageContract.Model {

    /**
     * Taken from the NetClient singleton once per model.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getStageList(String book_id, BaseListObserver<StageBean> observer) {
        // The book id goes straight into the request, and the observer gets the list on the main
        // thread.
        netApi.getStageList(book_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateUser(Map<String, String> map, BaseNoDataObserver observer) {
        // The map is handed over as it is, with no JSON step.
        netApi.updateUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void delStage(Map<String, String> map, BaseDataObserver<String> observer) {
        netApi.updateStage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
