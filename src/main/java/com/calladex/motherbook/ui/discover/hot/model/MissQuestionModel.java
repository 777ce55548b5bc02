/*
 * Fetches the two question lists for a user: the missed list and the error list. Both calls run
 * their request on the io scheduler and hand results to the observer on the main thread. The
 * NetApi is fetched once from the NetClient singleton when the model is built.
 */
package com.calladex.motherbook.ui.discover.hot.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.hot.bean.HotQuestionBean;
import com.calladex.motherbook.ui.discover.hot.contract.IMissQuestionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MissQuestionModel extends BaseModel implements IMissQuestionContract.Model {
    private final NetApi netApi;

    public MissQuestionModel() {
        this.netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getMissList(String uid, BaseListObserver<HotQuestionBean> observer) {
        netApi.getHotQuestion(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getErrorList(String uid, BaseListObserver<HotQuestionBean> observer) {
        // Same threading as getMissList, so the presenter's callbacks for both lists run on the UI
        // thread.
        netApi.getErrorQuestion(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
