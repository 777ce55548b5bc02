/*
 * Sends a collect request by serializing the parameter map to JSON with Gson, wrapping it as a
 * text request body, and posting it through the shared network client's API.
 */
package com.calladex.motherbook.ui.audio.music.player.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.bean.BaseDataModel;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.music.player.contract.IPlayerContract;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PlayerModel extends BaseModel implements IPlayerContract.Model {
    @Override
    public void collect(Map<String, String> data, BaseDataObserver<CollectBean> observer) {
        Gson gson = new Gson();
        String json  = gson.toJson(data);
        Observable<BaseDataModel<CollectBean>> observable = NetClient.getInstance().getNetApi().collectObject(DataUtil.toRequestBodyOfText(json));
        // The request runs on the IO scheduler and its results are delivered on the Android main
        // thread, so the observer's callbacks can update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
