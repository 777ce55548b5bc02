/*
 * Fetches the audio category list from the network API for the category screen.
 */
package com.calladex.motherbook.ui.audio.music.sort.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.music.sort.contract.IMusicSortListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MusicSortListModel extends BaseModel implements IMusicSortListContract.Model {


    @Override
    public void getMusicType(BaseListObserver<AudioTypeBean> observer) {
       // The fixed string AUDIO_TYPE_RADIO is the type argument sent to getAudioType. The request
       // runs on the RxJava IO scheduler, and results are delivered on the Android main thread so
       // the observer can update views.
       NetClient.getInstance().getNetApi().getAudioType("AUDIO_TYPE_RADIO").subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
