/*
 * Shows one tab of the user's favorites, chosen by the mType argument (0 to 3), loads it page by
 * page through the presenter, and lets the user open an entry or cancel its favorite. init wraps
 * the pull-to-refresh view in a loading layout, installs the adapter for the type, wires the pull
 * handlers and requests page 0. The shared map holds the current request, and setCollectList reads
 * its page back to choose between replacing and appending rows. flagPosition remembers the last
 * tapped row, so cancelCollectSuccess and onActivityResult know which row to remove.
 */
package com.calladex.motherbook.ui.personal.collect.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.audioplayer.utils.MusicBeanUtils;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.bean.MusicBean;
import com.calladex.motherbook.ui.audio.music.player.view.PlayerActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.ui.personal.adapter.CollectFoodAdapter;
import com.calladex.motherbook.ui.personal.adapter.CollectKnowledgeAdapter;
import com.calladex.motherbook.ui.personal.adapter.CollectMusicAdapter;
import com.calladex.motherbook.ui.personal.adapter.CollectVideoAdapter;
import com.calladex.motherbook.ui.personal.collect.contract.ICollectItemContract;
import com.calladex.motherbook.ui.personal.collect.presenter.CollectItemPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class CollectItemFragment extends BaseMvpFragment<ICollectItemContract.View, ICollectItemContract.Presenter> implements ICollectItemContract.View {

    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;

    /**
     * Parameters of the list request. loadData replaces the map and load-more overwrites only its
     * page entry, which setCollectList reads back, so it must still hold the requested page when
     * the answer arrives.
     */
    private Map<String, String> map;
    /**
     * Rows on screen; the adapter for the type is given this list, and click positions index into
     * it directly.
     */
    private List<CollectBean> data;
    private int mType;//视频0  图文1 美食2 音乐3

    /**
     * Zero-based page index; loadData resets it to 0 and each page that arrives sets it.
     */
    private int page = 0;
    /**
     * Page size sent as the size parameter; a String because the request map holds only strings.
     */
    private String limit = "10";

    /**
     * Row of the last item or cancel tap, -1 before any; removal after a cancel or a returning
     * detail screen uses it as the index.
     */
    private int flagPosition = -1;
    private CollectKnowledgeAdapter knowledgeAdapter;
    private CollectFoodAdapter foodAdapter;
    private CollectMusicAdapter musicAdapter;
    private CollectVideoAdapter videoAdapter;

    /**
     * Stores the type code under mType in the arguments, where managerArguments reads it back.
     * Codes outside 0 to 3 install no adapter.
     */
    public static CollectItemFragment newInstance(int mType) {
        Bundle bundle = new Bundle();
        bundle.putInt("mType", mType);
        CollectItemFragment fragment = new CollectItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        // Retry restarts from page 0 through loadData.
        mLoadingLayout.setRetryListener(view -> loadData());
        // Only the adapter for this type is created and the other three stay null, so every later
        // switch on mType relies on the same four cases.
        switch (mType) {
            case 0:
                initVideoRecycler();
                break;
            case 1:
                initArticleRecycler();
                break;
            case 2:
                initFoodRecycler();
                break;
            case 3:
                initMusicRecycler();
                break;
        }
        initRefresh();
        loadData();
    }

    private void initVideoRecycler() {
        videoAdapter = new CollectVideoAdapter(dataRecycler);
        dataRecycler.setAdapter(videoAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        videoAdapter.setOnRVItemClickListener((group, view, position) -> {
            flagPosition = position;
            //视频详情
            Intent intent = new Intent(mContext, VideoDetailActivity.class);
            // The video is marked favorited before it goes into the intent, so the detail screen
            // receives it in that state; request code 1314 is the one onActivityResult checks.
            data.get(position).getVideo().setFavoriteStatus(true);
            intent.putExtra("model", data.get(position).getVideo());
            startActivityForResult(intent, 1314);
            BGASwipeBackHelper.executeForwardAnim(mActivity);

        });
        // A tap on the cancel button sends favoriteStatus false for this video's id with type
        // VIDEO; the row is removed only once the server confirms.
        videoAdapter.setOnItemChildClickListener((group, view, position) -> {
            if (view.getId() == R.id.tv_cancel) {
                flagPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("identityId", data.get(position).getVideo().getKnowledgePropagandaVideoId());
                map.put("types", "VIDEO");//RADIO 收藏电台  SCIENCE 图文收藏  DIET 收藏美食 VIDEO 收藏视频
                map.put("favoriteStatus", "false");//false 取消收藏

                mPresenter.cancelCollect(map);
            }
        });
    }

    private void initArticleRecycler() {
        knowledgeAdapter = new CollectKnowledgeAdapter(dataRecycler);
        dataRecycler.setAdapter(knowledgeAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        knowledgeAdapter.setOnRVItemClickListener((group, view, position) -> {
            flagPosition = position;
            Intent intent = new Intent(mActivity, KnowledgeDetailActivity.class);
            // Articles and food open the same detail screen and are told apart by the type extra;
            // the id comes from the item's graphic publicity entry.
            intent.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "SCIENCE");
            intent.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, data.get(position).getGraphicPublicity().getGraphicPublicityId());
            startActivityForResult(intent, 1314);
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });
        knowledgeAdapter.setOnItemChildClickListener((group, view, position) -> {
            if (view.getId() == R.id.tv_cancel) {
                flagPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("identityId", data.get(position).getGraphicPublicity().getGraphicPublicityId());
                map.put("types", "SCIENCE");//RADIO 收藏电台  SCIENCE 图文收藏  DIET 收藏美食 VIDEO 收藏视频
                map.put("favoriteStatus", "false");//false 取消收藏

                mPresenter.cancelCollect(map);
            }
        });
    }

    private void initFoodRecycler() {
        foodAdapter = new CollectFoodAdapter(dataRecycler);
        dataRecycler.setAdapter(foodAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        foodAdapter.setOnRVItemClickListener((group, view, position) -> {
            flagPosition = position;
            Intent intent = new Intent(mActivity, KnowledgeDetailActivity.class);
            intent.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "DIET");
            intent.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, data.get(position).getGraphicPublicity().getGraphicPublicityId());
            startActivityForResult(intent, 1314);
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });
        foodAdapter.setOnItemChildClickListener((group, view, position) -> {
            if (view.getId() == R.id.tv_cancel) {
                flagPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("identityId", data.get(position).getGraphicPublicity().getGraphicPublicityId());
                map.put("types", "DIET");//RADIO 收藏电台  SCIENCE 图文收藏  DIET 收藏美食 VIDEO 收藏视频
                map.put("favoriteStatus", "false");//false 取消收藏

                mPresenter.cancelCollect(map);
            }
        });
    }

    private void initMusicRecycler() {
        musicAdapter = new CollectMusicAdapter(dataRecycler);
        dataRecycler.setAdapter(musicAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        musicAdapter.setOnRVItemClickListener((group, view, position) -> {
            flagPosition=position;
            // The stored music table and the playlist are rebuilt from every row, each marked
            // favorited, so playlist indexes line up with adapter positions and position picks the
            // tapped track.
            LitePal.deleteAll(MusicBean.class);
            musicList.clear();
            for (CollectBean bean : data) {
                bean.getRadio().setFavoriteStatus(true);
                musicList.add(MusicBeanUtils.getInstance().convertMusic(bean.getRadio()));
            }
            LitePal.saveAll(musicList);
            // If the playing id differs from the tapped track, the whole list starts at the tapped
            // position. If it is the same track and paused, it resumes; if the same track is
            // playing, it is left alone.
            if (!PlayManager.getPlayingId().equals(musicList.get(position).getMid())) {
                PlayManager.play(position, musicList, musicList.get(position).getMid());
            } else if (PlayManager.isPause()) {
                PlayManager.playPause();
            }
            //跳转播放界面
            startActivityForResult(new Intent(mActivity, PlayerActivity.class), 1314);
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });
        musicAdapter.setOnItemChildClickListener((group, view, position) -> {
            if (view.getId() == R.id.tv_cancel) {
                flagPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("identityId", data.get(position).getRadio().getMaternalRadioId());
                map.put("types", "RADIO");//RADIO 收藏电台  SCIENCE 图文收藏  DIET 收藏美食 VIDEO 收藏视频
                map.put("favoriteStatus", "false");//false 取消收藏

                mPresenter.cancelCollect(map);
            }
        });
    }

    private void initRefresh() {
        // Horizontal drags are ignored for pulling, which leaves them to the tab pager.
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Load-more asks for the next page on the existing map; after page 1 has arrived,
                // page is 1 and the request carries 2.
                map.put("page", String.valueOf(page + 1));
                mPresenter.getCollectList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
//下拉刷新，重新加载列表
                isRefresh = true;
                // Refresh rebuilds the map and restarts at page 0; its rows replace data on arrival.
                loadData();
            }
        });
    }

    @Override
    protected void managerArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments mType stays 0, the video type.
            mType = arguments.getInt("mType");
        }
    }

    /**
     * Playlist reused across music taps; each tap clears and refills it before it is saved and
     * played.
     */
    private List<MusicBean> musicList = new ArrayList<>();

    private void loadData() {
        // Old rows stay until the first page arrives, so a refresh does not append to them.
        if (data == null) data = new ArrayList<>();
        // A fresh map drops the page of any earlier load; the request then carries type, userId,
        // page 0 and size 10.
        map = new HashMap<>();
        page = 0;
        switch (mType) {
            case 0:
                map.put("types", "VIDEO");//RADIO 收藏电台  SCIENCE 图文收藏  DIET 收藏美食 VIDEO 收藏视频
                break;
            case 1:
                map.put("types", "SCIENCE");
                break;
            case 2:
                map.put("types", "DIET");
                break;
            case 3:
                map.put("types", "RADIO");
                break;
        }
        map.put("userId", UserInfoUtils.getUid(mContext));
        map.put("page", String.valueOf(page));
        map.put("size", limit);

        mPresenter.getCollectList(map);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }

    @Override
    public ICollectItemContract.Presenter createPresenter() {
        return new CollectItemPresenter();
    }

    @Override
    public ICollectItemContract.View createView() {
        return this;
    }

    @Override
    public void setCollectList(List<CollectBean> beans, int total) {
        // The page is read back from the request map, not the response. Example with size 10 and
        // total 25: page 0 replaces data with 10 rows and keeps load-more on, page 1 brings the
        // count to 20, and page 2 brings it to 25 and switches to refresh only.
        page = Integer.parseInt(map.get("page"));
        if (page == 0) {
            data = new ArrayList<>();
        }
        // An empty first page shows the empty state; an empty later page only ends load-more.
        if (beans.size() == 0) {
            if (data.size() == 0) {
                mLoadingLayout.showEmpty();
            } else {
                // REFRESH mode leaves only pull-down, so no further load-more is attempted.
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        } else {
            mLoadingLayout.showContent();
            data.addAll(beans);
            switch (mType) {
                case 0:
                    // The adapter gets the whole accumulated list, not just the new page.
                    videoAdapter.setData(data);
                    break;
                case 1:
                    knowledgeAdapter.setData(data);
                    break;
                case 2:
                    foodAdapter.setData(data);
                    break;
                case 3:
                    musicAdapter.setData(data);
                    break;
            }
            // Load-more stays on while fewer rows than the total are held.
            if (data.size() < total) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void cancelCollectSuccess() {
        ToastUtil.success("已取消收藏");
        // The confirmed row is dropped locally and the adapter animates its removal instead of
        // reloading the list.
        data.remove(flagPosition);
        switch (mType) {
            case 0:
                videoAdapter.notifyItemRemoved(flagPosition);
                break;
            case 1:
                knowledgeAdapter.notifyItemRemoved(flagPosition);
                break;
            case 2:
                foodAdapter.notifyItemRemoved(flagPosition);
                break;
            case 3:
                musicAdapter.notifyItemRemoved(flagPosition);
                break;
        }
        if (data.size() == 0) {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void dismissUILoading() {
        // Besides the base loading view, this closes the pull header or footer, because every list
        // request, whether refresh or load-more, ends here.
        super.dismissUILoading();
        pullToRefresh.refreshComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen reports back with a status extra. False means the favorite was removed
        // there, so the tapped row is removed the same way as after cancelCollectSuccess.
        // this.data is needed because the Intent parameter shares the field's name.
        if (requestCode == 1314 && resultCode == KnowledgeDetailActivity.RESULT_PERSONAL_COLLECT) {
            boolean status = data.getBooleanExtra("status", false);
            if (!status) {
                LogUtil.e("执行了吗");
                this.data.remove(flagPosition);
                switch (mType) {
                    case 0:
                        videoAdapter.notifyItemRemoved(flagPosition);
                        break;
                    case 1:
                        knowledgeAdapter.notifyItemRemoved(flagPosition);
                        break;
                    case 2:
                        foodAdapter.notifyItemRemoved(flagPosition);
                        break;
                    case 3:
                        musicAdapter.notifyItemRemoved(flagPosition);
                        break;
                }
                if (this.data.size() == 0) {
                    mLoadingLayout.showEmpty();
                }
            }
        }
    }
}
