/*
 * Searches tracks by name and plays a tapped result. The text submitted from the edit box is
 * stored in keys. loadData starts page 0 with a new result list, and pull-up resends the same map
 * asking for the page after the last answered one. setMusicList reads the answered page back from
 * map, appends the results and keeps pull-up on while rows remain.
 */
package com.calladex.motherbook.ui.audio.music.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.audioplayer.utils.MusicBeanUtils;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.MusicListAdapter;
import com.calladex.motherbook.ui.audio.bean.MusicBean;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.contract.IMusicSearchContract;
import com.calladex.motherbook.ui.audio.music.player.view.PlayerActivity;
import com.calladex.motherbook.ui.audio.music.presenter.MusicSearchPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Acts as its own contract view: createView returns this and createPresenter builds a
 * MusicSearchPresenter.
 */
public class MusicSearchActivity extends BaseMvpActivity<IMusicSearchContract.View, IMusicSearchContract.Presenter>
        implements IMusicSearchContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;
    private MusicListAdapter musicListAdapter;
    /**
     * Results of the current search across pages; loadData replaces it with a new list rather than
     * clearing it.
     */
    private List<MusicListBean.MaternalRadioBean.ContentBean> data;
    private int page = 0;
    private String limit = "10";
    private List<MusicBean> musicList = new ArrayList<>();
    private Map<String,String> map;
    /**
     * Last submitted search text, sent as the name parameter; it stays null until a non-empty
     * search is submitted.
     */
    private String keys;

    @Override
    public int getContentViewId() {
        return R.layout.audio_search_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        // No pulling is allowed before the first search; the editor action turns on both
        // directions.
        pullToRefresh.setMode(PtrFrameLayout.Mode.NONE);
        listener();

        initList();

        initRefresh();
    }

    private void listener() {
        etSearch.requestFocus();

        // Retry reruns the last search from page 0 with the stored key.
        mLoadingLayout.setRetryListener(v -> {
            loadData();
        });

        EditTextManager.setInputRule(etSearch);
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Reacts to the search IME action or to an Enter key press. Empty text only shows a
            // warning and keeps the keyboard open. Returning false leaves default handling in
            // place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                String text = etSearch.getText().toString();
                if(TextUtils.isEmpty(text)){
                    ToastUtil.warn("搜索内容不能为空");
                    return false;
                }
                keys = text;
                BGAKeyboardUtil.closeKeyboard(mActivity);
                loadData();
                // Pulling is enabled right after the first request is sent, before any answer
                // arrives.
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            }
            return false;
        });
    }

    private void loadData() {
        page = 0;
        // A fresh list makes the first answer land in an empty list, because setMusicList only
        // ever appends.
        data = new ArrayList<>();
        map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", limit);
        map.put("audioTypeId", "");
        map.put("name", keys);
        mPresenter.getMusicList(map);
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;

                // Asks for page + 1 without changing page; page only advances when setMusicList
                // reads the number back from map. For example, after page 1 is answered, the next
                // pull-up asks for page 2.
                map.put("page", "" + (page + 1));
                mPresenter.getMusicList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();
            }
        });
    }

    private void initList() {
        musicListAdapter = new MusicListAdapter(dataRecycler);
        dataRecycler.setAdapter(musicListAdapter);
        musicListAdapter.setOnRVItemClickListener((holder1, view, position) -> {
            // Replaces the stored queue with all loaded results, using ids equal to list index, so
            // the tapped position matches musicList. Taps on rows that no longer match the loaded
            // results are ignored.
            if (position >= data.size()) {
                return;
            }
            LitePal.deleteAll(MusicBean.class);
            musicList.clear();
            for (int i = 0; i < data.size(); i++) {
                musicList.add(MusicBeanUtils.getInstance().convertMusic(data.get(i)));
                musicList.get(i).setId(i);
                musicList.get(i).save();
            }

            if (!PlayManager.getPlayingId().equals(musicList.get(position).getMid())) {
                PlayManager.play(position, musicList, musicList.get(position).getMid());
            } else {
                if (PlayManager.isPause()) {
                    PlayManager.playPause();
                }
            }

            // Opens the player through the swipe-back helper in every case, as the fragment does.
            mSwipeBackHelper.forward(PlayerActivity.class);
        });

    }

    @Override
    public IMusicSearchContract.Presenter createPresenter() {
        return new MusicSearchPresenter();
    }

    @Override
    public IMusicSearchContract.View createView() {
        return this;
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // Back goes through the swipe-back helper so the exit matches the forward animation.
        mSwipeBackHelper.backward();
    }

    @Override
    public void setMusicList(MusicListBean bean) {
        // Takes the page from the last request's map even when bean is null, so a failed pull-up
        // still moves page to the requested number.
        page = Integer.parseInt(map.get("page"));
        if (bean != null && bean.getMaternalRadio() != null) {
            int totalElements = bean.getMaternalRadio().getTotalElements();
            if (totalElements == 0) {
                // A total of 0 shows the loading layout's empty state instead of toggling views as
                // the fragment does.
                mLoadingLayout.showEmpty();
            } else {
                // Always appends; a reset happens only through loadData replacing data.
                data.addAll(bean.getMaternalRadio().getContent());
                musicListAdapter.setData(data);

                //当前加载的数据没加载完继续上拉加载更多
                if (data.size() < totalElements) {
                    pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
                } else {
                    pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
                }
            }
        }
    }

    @Override
    public void dismissUILoading() {
        // Also ends the pull animation when the base class hides its loading UI.
        super.dismissUILoading();
        pullToRefresh.refreshComplete();
    }
}
