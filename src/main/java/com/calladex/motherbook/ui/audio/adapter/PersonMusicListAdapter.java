/*
 * Lists a broadcaster's programs with a 1-based index, the title and a speaker label. The program
 * whose id matches PlayManager.getPlayingId() is highlighted.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;

public class PersonMusicListAdapter extends BGARecyclerViewAdapter<MusicListBean.MaternalRadioBean.ContentBean> {

    public PersonMusicListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_person_music_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MusicListBean.MaternalRadioBean.ContentBean model) {
        // Evaluation runs left to right, so position + 1 is added before the string join, and the
        // first row shows "1" rather than "01".
        helper.setText(R.id.tv_position, position + 1 + "");
        helper.setText(R.id.tv_title, model.getName());
        TextView tvTitle = helper.getTextView(R.id.tv_title);
        // The title turns app_blue when this program's id equals the playing id, and black33
        // otherwise. Both outcomes set a color, so a recycled row never keeps a stale highlight.
        tvTitle.setTextColor(ContextCompat.getColor(mContext, model.getMaternalRadioId().equals(PlayManager.getPlayingId()) ? R.color.app_blue : R.color.black33));
        helper.setText(R.id.tv_person, "主讲人:" + model.getBroadcasterName());
    }
}
