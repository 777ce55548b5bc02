/*
 * Shows a paged list of audio items of one type, taken from the intent, and starts playback when a
 * row is tapped. init sets up the views, adapter and pull-to-refresh, then loadData requests page
 * 0, and results return through setMusicList, which appends pages and decides whether load-more
 * stays enabled. The request map and the page counter are shared state: load-more rewrites the
 * map's page entry, and setMusicList reads it back. Tapping a row reports a play, replaces the
 * stored play queue with the whole list and opens the player.
 */
package com.calladex.motherbook.ui.audio.music.list.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.audioplayer.utils.MusicBeanUtils;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.MusicListAdapter;
import com.calladex.motherbook.ui.audio.bean.MusicBean;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.list.contract.IMusicListContract;
import com.calladex.motherbook.ui.audio.music.list.presenter.MusicListPresenter;
import com.calladex.motherbook.ui.audio.music.player.view.PlayerActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 音频列表
 */
public class MusicListActivity extends BaseMvpActivity<IMusicListContract.View, IMusicListContract.Presenter> implements IMusicListContract.View {
    // bound in MusicListActivity_ViewBinding
    RelativeLayout rlTitle;
    TextView titleName;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    /**
     * Intent extra keys read in initView for the title text and the audio type id sent with every
     * request.
     */
    public static String INTENT_AUDIO_NAME = "audio_name";
    public static String INTENT_AUDIO_TYPE = "audio_type";

    /**
     * Zero-based index of the last page shown, taken from the request map when results arrive.
     */
    private int page = 0;
    private String limit = "10";
    private String mAudioTypeId;
    private Map<String, String> map;

    /**
     * Rows from every page loaded so far, in order; replaced by a new list whenever page 0
     * arrives.
     */
    private List<MusicListBean.MaternalRadioBean.ContentBean> data;
    /**
     * Row tapped most recently; addCountSuccess uses it to find the row whose count it raises.
     */
    private int flagPosition;
    private MusicListAdapter musicListAdapter;


    //放的是播放的实体
    private List<MusicBean> musicList = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run before loadData, because it reads mAudioTypeId from the intent and
        // creates mLoadingLayout, which the request and its results rely on.
        initView();
        initRV();
        initRefresh();
        loadData();
    }


    private void initView() {
        setMargin(mActivity,rlTitle);
        titleName.setText(getIntent().getStringExtra(INTENT_AUDIO_NAME));
        mAudioTypeId = getIntent().getStringExtra(INTENT_AUDIO_TYPE);
        // The loading layout wraps the refresh container so that loading, empty and error states
        // cover the list, and retry restarts from page 0.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(v -> {
            loadData();
        });
    }

    private void initRV() {
        musicListAdapter = new MusicListAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setBothMarginDp(15)
                .setSizeDp(1)
                .setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(musicListAdapter);
        dataRecycler.setNestedScrollingEnabled(false);


        musicListAdapter.setOnRVItemClickListener((group, view, position) -> {
            flagPosition = position;
            // Reports the play to the server. When it succeeds, addCountSuccess raises the shown
            // count by one without reloading the list.
            mPresenter.addCount(data.get(position).getMaternalRadioId());

            //先清空数据库旧数据
            LitePal.deleteAll(MusicBean.class);
            // The queue is rebuilt from every loaded row in order, so its index matches the tapped
            // adapter position.
            musicList.clear();

            //转换成MusicBean
            for (MusicListBean.MaternalRadioBean.ContentBean bean : data) {
                musicList.add(MusicBeanUtils.getInstance().convertMusic(bean));
            }

            //把一个音乐列表保存到数据库
            LitePal.saveAll(musicList);

            // A different item starts playback at this position with the new queue. For the item
            // already playing, it only resumes if paused and otherwise keeps playing.
            if (!PlayManager.getPlayingId().equals(musicList.get(position).getMid())) {
                PlayManager.play(position, musicList, musicList.get(position).getMid());
            } else {
                if (PlayManager.isPause()) {
                    PlayManager.playPause();
                }
            }

            mSwipeBackHelper.forward(PlayerActivity.class);
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);//横向滑动时禁用下拉
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Reuses the same map so size, type and user stay unchanged, and asks for page +
                // 1. setMusicList adopts that page number once the results arrive.
                isRefresh = true;
                map.put("page", (page + 1) + "");
                mPresenter.getMusicList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh goes through loadData, which resets page to 0; the first page that
                // arrives then starts a new data list.
                isRefresh = true;
                loadData();
            }
        });
    }

    private void loadData() {
        // Each call builds a new map for page 0 with a size of 10, so refresh and retry always
        // restart the list.
        page=0;
        map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", limit);
        map.put("audioTypeId", mAudioTypeId);
        map.put("userId", UserInfoUtils.getUid(mActivity));
        mPresenter.getMusicList(map);
    }

    @Override
    public IMusicListContract.Presenter createPresenter() {
        return new MusicListPresenter();
    }

    @Override
    public IMusicListContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.audio_music_acitivity_list;
    }

    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setMusicList(MusicListBean listBean) {
        if (listBean == null || listBean.getMaternalRadio() == null) return;
        // The page of this result is read back from the map that was sent.
        page = Integer.parseInt(map.get("page"));
        final int total = listBean.getMaternalRadio().getTotalElements();
        // A total of zero shows the empty state and leaves the existing rows and refresh mode
        // untouched.
        if (total == 0) {
            mLoadingLayout.showEmpty();
            return;
        }
        mLoadingLayout.showContent();
        if (page == 0) data = new ArrayList<>();
        data.addAll(listBean.getMaternalRadio().getContent());
        musicListAdapter.setData(data);
        // With 25 items in total: page 0 gives 10 < 25 and page 1 gives 20 < 25, so load-more
        // stays on. Page 2 gives 25, so only pull-down refresh remains.
        if (data.size() < total) {
            pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
        } else {
            pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        }
    }

    @Override
    public void addCountSuccess() {
        // Updates only the tapped row in place, so the rest of the list keeps its state.
        int playCount = data.get(flagPosition).getRealPlayCount();
        playCount++;
        data.get(flagPosition).setRealPlayCount(playCount);
        musicListAdapter.notifyItemChanged(flagPosition);
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the header or footer animation of pull-to-refresh and load-more, along with the
        // base loading UI.
        pullToRefresh.refreshComplete();
    }
}
