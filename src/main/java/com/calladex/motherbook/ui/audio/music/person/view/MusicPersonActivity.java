/*
 * Shows one audio category's broadcasters, introduction and paged episode list, with tabs that
 * switch between the list and the details. loadData builds the query map and asks the presenter,
 * whose observer calls setMusicList on success and dismissUILoading when the request ends. The
 * first usable response builds the broadcaster pager, the introduction text and the tabs. Every
 * response updates the counts and merges its page into data, which the adapter displays. Pulling
 * down reloads from page 0, pulling up asks for the next page on the same map, and tapping an
 * episode saves the loaded list as the playlist, plays it and opens the player.
 */
package com.calladex.motherbook.ui.audio.music.person.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.PublicFragmentPagerAdapter;
import com.dl.common.bean.MsgEvent;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.widget.PageIndicator;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.audioplayer.utils.MusicBeanUtils;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.PersonMusicListAdapter;
import com.calladex.motherbook.ui.audio.bean.MusicBean;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.person.contract.IMusicPersonContract;
import com.calladex.motherbook.ui.audio.music.person.presenter.MusicPersonPresenter;
import com.calladex.motherbook.ui.audio.music.player.view.PlayerActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class MusicPersonActivity extends BaseMvpActivity<IMusicPersonContract.View, IMusicPersonContract.Presenter> implements IMusicPersonContract.View {
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.person_viewPager)
    ViewPager personViewPager;
    @BindView(R.id.person_indicator)
    PageIndicator personIndicator;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.rl_info)
    NestedScrollView rlInfo;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Zero-based index of the last page received. Load-more requests the next one, a response
     * advances it, and refresh resets it to 0.
     */
    private int page = 0;
    /**
     * Page size, sent as the "size" parameter of every request.
     */
    private String limit = "10";
    /**
     * Parameters of the latest request. setMusicList reads its "page" value back, so the map must
     * describe the request whose response is arriving. Load-more edits this map in place, which
     * keeps size and audioTypeId.
     */
    private Map<String, String> map;
    /**
     * Taken from the launching intent's "audioTypeId" extra and sent with every request.
     */
    private String audioTypeId;
    /**
     * Episodes accumulated across pages. setMusicList empties it when page 0 arrives and appends
     * each page.
     */
    private List<MusicListBean.MaternalRadioBean.ContentBean> data;
    /**
     * Playlist handed to PlayManager, rebuilt from data on each item tap.
     */
    private List<MusicBean> musicList = new ArrayList<>();
    private PublicFragmentPagerAdapter indicatorAdapter1;
    /**
     * True until the first non-null response has set up the pager, the introduction and, when
     * episode data is present, the tabs.
     */
    private boolean isFirst;
    /**
     * Latest response; initTab reads the total episode count from it.
     */
    private MusicListBean musicListBean;
    /**
     * Stays null until initTab runs, and setMusicList uses that to add the tabs only once.
     */
    private List<String> list_title;
    private PersonMusicListAdapter listAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.audio_music_person_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Sizes the spacer to the status bar height so the content starts below the bar.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        audioTypeId = getIntent().getStringExtra("audioTypeId");
        isFirst = true;
        // initList and initRefresh run before loadData so the list, the adapter and the refresh
        // handler exist before any response arrives.
        initList();
        initRefresh();
        loadData();
    }

    /**
     * Adds an episode tab whose title embeds the total count from musicListBean, plus a details
     * tab, so musicListBean must be assigned before this is called. Tab 0 shows the list, or the
     * empty view when no episodes are loaded; tab 1 hides both and shows the introduction.
     */
    private void initTab() {
        list_title = new ArrayList<>();
        list_title.add("节目(" + musicListBean.getMaternalRadio().getTotalElements() + ")");
        list_title.add("详情");

        for (int i = 0; i < list_title.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(list_title.get(i)));
        }

        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // Acts only while the list is hidden; if data is empty, the empty view
                        // comes back instead of the list.
                        if (pullToRefresh.getVisibility() == View.GONE) {
                            if (data.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                                pullToRefresh.setVisibility(View.GONE);
                            } else {
                                pullToRefresh.setVisibility(View.VISIBLE);
                            }
                            rlInfo.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        if (rlInfo.getVisibility() == View.GONE) {
                            pullToRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.GONE);
                            rlInfo.setVisibility(View.VISIBLE);
                        }
                        break;
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initList() {
        data = new ArrayList<>();
        listAdapter = new PersonMusicListAdapter(dataRecycler);
        dataRecycler.setAdapter(listAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        // Each tap clears the stored MusicBean rows, then converts every loaded episode in display
        // order, gives it its index as its id and saves it. This keeps musicList positions equal
        // to adapter positions.
        listAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            LitePal.deleteAll(MusicBean.class);
            musicList.clear();
            for (int i = 0; i < data.size(); i++) {
                musicList.add(MusicBeanUtils.getInstance().convertMusic(data.get(i)));
                musicList.get(i).setId(i);
                musicList.get(i).save();
            }
            // A different track starts playing the whole list from the tapped position. Tapping
            // the track that is already current only resumes it if paused. In both cases the
            // player screen opens.
            if (!PlayManager.getPlayingId().equals(musicList.get(position).getMid())) {
                PlayManager.play(position, musicList, musicList.get(position).getMid());
            } else if (PlayManager.isPause()) {
                PlayManager.playPause();
            }
            mSwipeBackHelper.forward(PlayerActivity.class);
        });
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Asks for the page after the last one received, reusing the map that loadData
                // built; for example, after page 1 has arrived this requests "2".
                map.put("page", (page + 1) + "");
                mPresenter.getMusicList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // a refresh reloads the list from the first page
                page = 0;
                loadData();
            }
        });
    }

    private void loadData() {
        // The map is rebuilt from scratch; the first page's results replace the loaded list.
        map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", limit);
        map.put("audioTypeId", audioTypeId);
        mPresenter.getMusicList(map);
    }

    @Override
    public IMusicPersonContract.Presenter createPresenter() {
        return new MusicPersonPresenter();
    }

    @Override
    public IMusicPersonContract.View createView() {
        return this;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setMusicList(MusicListBean data) {
        if (data != null) {
            musicListBean = data;
            // The page number is read back from the request map, not counted, so a refresh
            // response sets it to 0 and a load-more response advances it.
            page = Integer.parseInt(map.get("page"));
            // One-time setup from the first non-null response. The broadcaster pager is hidden
            // when there are no broadcasters, and the introduction and tabs are filled only when
            // their parts are present.
            if (isFirst) {
                if (data.getBroadcaster() != null) {
                    rlPerson.setVisibility(View.VISIBLE);
                    initViewPager(data.getBroadcaster());
                } else {
                    rlPerson.setVisibility(View.GONE);
                }
                if (data.getAudioType() != null) {
                    tvIntroduction.setText(data.getAudioType().getIntroduce());
                }
                if (data.getMaternalRadio() != null) {
                    initTab();
                    tvTotalCount.setText(data.getMaternalRadio().getTotalElements() + "期");
                }
                isFirst = false;
            }
            if (data.getMaternalRadio() != null) {
                int total = data.getMaternalRadio().getTotalElements();
                // Builds the tabs here when the first response had no episode data; the list_title
                // check keeps them from being added twice.
                if (list_title == null) {
                    initTab();
                }
                tabLayout.getTabAt(0).setText("节目(" + data.getMaternalRadio().getTotalElements() + ")");
                tvTotalCount.setText(data.getMaternalRadio().getTotalElements() + "期");
                // A total of zero shows the empty view and leaves data unchanged.
                if (total == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                    pullToRefresh.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    pullToRefresh.setVisibility(View.VISIBLE);
                    // Page 0 replaces the list and any other page appends to it. For example, with
                    // a total of 25 and a size of 10, pages 0 and 1 give 20 items, fewer than 25,
                    // so pull-up stays on; page 2 brings the count to 25 and leaves only pull-down
                    // refresh.
                    if (page == 0) {
                        this.data.clear();
                    }
                    this.data.addAll(data.getMaternalRadio().getContent());
                    listAdapter.setData(this.data);
                    if (this.data.size() < total) {
                        pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
                    } else {
                        pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
                    }
                }
            }
        }
    }

    /**
     * Builds one PersonItemFragment per broadcaster in the pager. The indicator is hidden when
     * there is exactly one broadcaster, and otherwise it follows the selected page.
     */
    private void initViewPager(List<MusicListBean.BroadcasterBean> data) {
        if (data.size() == 1) {
            personIndicator.setVisibility(View.GONE);
        } else {
            personIndicator.setVisibility(View.VISIBLE);
        }
        personIndicator.setCount(data.size());
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            fragments.add(PersonItemFragment.newInstance(data.get(i)));
        }
        indicatorAdapter1 = new PublicFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        personViewPager.setAdapter(indicatorAdapter1);
        personViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                personIndicator.setSelection(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void dismissUILoading() {
        // Also ends the pull-to-refresh animation, because the presenter calls this method when
        // each request ends.
        super.dismissUILoading();
        pullToRefresh.refreshComplete();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // Track or play-state changes redraw the list.
        switch (event.getRequest()) {
            case "meta_changed": //歌曲发生变化
            case "status_changed":
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                break;
        }
        // Every event, handled or not, is then removed from EventBus's sticky store so that it is
        // not delivered again.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
