package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;

/**
 * Binds broadcaster cells with an avatar, name and profession text, using no state beyond the
 * inherited data list.
 */
public class PersonItemAdapter extends BGARecyclerViewAdapter<MusicListBean.BroadcasterBean> {

    public PersonItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_music_person_item_fragment);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MusicListBean.BroadcasterBean model) {
        // The avatar is loaded with the 1:1 image loader rather than loadHead, which the comment
        // and like rows use for their avatars.
        GlideManager.loadImage1_1(mContext, model.getAvatar(), helper.getImageView(R.id.iv_head));
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_duty, model.getProfession());
    }
}
