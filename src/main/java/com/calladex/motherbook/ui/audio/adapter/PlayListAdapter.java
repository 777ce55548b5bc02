/*
 * Binds the play-queue rows. The entry whose id matches PlayManager.getPlayingId() gets a blue
 * title and an icon that follows PlayManager.isPlaying(). Rows reflect the player state only at
 * bind time, so they change when the adapter rebinds them.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.ui.audio.bean.MusicBean;

public class PlayListAdapter extends BGARecyclerViewAdapter<MusicBean> {

    public PlayListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_play_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MusicBean model) {
        ImageView ivPlayState = helper.getImageView(R.id.iv_play_state);
        helper.setText(R.id.tv_title, model.getTitle());
        // For the current track, the icon shows pause while playing and play while stopped. Every
        // other row is reset to black33 text and the play icon, because recycled rows may have
        // held the current track.
        if (model.getMid().equals(PlayManager.getPlayingId())) {
            helper.getTextView(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.app_blue));
            ivPlayState.setImageResource(PlayManager.isPlaying() ? R.mipmap.icon_pause_small : R.mipmap.icon_play_small);
        } else {
            helper.getTextView(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.black33));
            ivPlayState.setImageResource(R.mipmap.icon_play_small);
        }
    }
}
