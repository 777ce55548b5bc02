/*
 * Shows the audio categories as a list and opens MusicListActivity for the one tapped. init sets
 * the title, builds the RecyclerView adapter, then asks the presenter for categories. setMusicType
 * later stores the returned list and feeds it to the adapter. The click handler indexes that
 * stored list, so clicks rely on it being the same list the adapter displays.
 */
package com.calladex.motherbook.ui.audio.music.sort.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.MusicSortListAdapter;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.music.list.view.MusicListActivity;
import com.calladex.motherbook.ui.audio.music.sort.contract.IMusicSortListContract;
import com.calladex.motherbook.ui.audio.music.sort.presenter.MusicSortListPresenter;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MusicSortListActivity extends BaseMvpActivity<IMusicSortListContract.View, IMusicSortListContract.Presenter> implements IMusicSortListContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;

    private MusicSortListAdapter sortListAdapter;
    /**
     * Null until setMusicType runs, then the same list the adapter shows, so an adapter position
     * is a valid index into it.
     */
    private List<AudioTypeBean> typeData;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("胎儿音乐");
        setMargin(mActivity,rlTitle);
        initRV();
        // Requested after initRV so that sortListAdapter already exists when setMusicType delivers
        // data and calls setData on it.
        mPresenter.getMusicType();
    }

    private void initRV() {
        sortListAdapter = new MusicSortListAdapter(dataRecycler);
        dataRecycler.setAdapter(sortListAdapter);
        sortListAdapter.setOnRVItemClickListener((ViewGroup group, View view, int position) -> {
            Intent intent = new Intent(mActivity, MusicListActivity.class);
            // The tapped category's name and id are sent to MusicListActivity under its intent
            // keys. A tap at position 2, for example, reads both values from typeData.get(2).
            intent.putExtra(MusicListActivity.INTENT_AUDIO_NAME,typeData.get(position).getAudioTypeName());
            intent.putExtra(MusicListActivity.INTENT_AUDIO_TYPE,typeData.get(position).getAudioTypeId());
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public IMusicSortListContract.Presenter createPresenter() {
        return new MusicSortListPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.audio_music_activity_sort;
    }

    @Override
    public IMusicSortListContract.View createView() {
        return this;
    }

    @Override
    public void setMusicType(List<AudioTypeBean> typeBeanList) {
        typeData = typeBeanList;
        // The stored reference and the adapter's data must be replaced together, or clicked
        // positions would map to the wrong category.
        sortListAdapter.setData(typeData);
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }
}
