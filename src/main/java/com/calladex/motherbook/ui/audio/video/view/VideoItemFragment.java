/*
 * Shows a paged, pull-to-refresh list of videos for one type id. loadData builds the query map
 * starting at page 0, and the presenter answers through setVideoInfo. setVideoInfo appends the
 * rows and enables load-more only while fewer rows are held than the server's total. Scrolling
 * feeds ScrollCalculatorHelper and releases the playing video once its row leaves the visible
 * range, unless it is full screen. Tapping a row either hands a playing video to the detail screen
 * or opens the detail screen for a result, whose collection status is written back into the
 * remembered row. The first load waits until the fragment first becomes visible.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.adapter.VideoAllAdapter;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoItemContract;
import com.calladex.motherbook.ui.audio.video.presenter.VideoItemPresenter;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.ScrollCalculatorHelper;
import com.calladex.motherbook.widget.switchplay.SwitchUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按类型加载的视频列表
 */
public class VideoItemFragment extends BaseMvpFragment<IVideoItemContract.View, IVideoItemContract.Presenter> implements IVideoItemContract.View {
    RecyclerView dataRecycler;

    PtrClassicFrameLayout pullToRefresh;
    private String mType;
    private VideoAllAdapter videoListAdapter;
    /**
     * Index of the last page applied by setVideoInfo; load-more requests page + 1.
     */
    private int page = 0;
    /**
     * Page size, sent as the "size" query value.
     */
    private String limit = "10";
    /**
     * The query sent to the presenter. loadData rebuilds it, and load-more overwrites only "page",
     * so the type, name and user keys carry over between pages.
     */
    private Map<String, String> map;
    /**
     * Rows shown by the adapter; setVideoInfo appends each page to this list.
     */
    private List<VideoDetailBean> data;

    public static VideoItemFragment newInstance(String item) {
        Bundle args = new Bundle();
        args.putString("mType", item);
        VideoItemFragment fragment = new VideoItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.audio_video_fragment_item;
    }

    @Override
    public void init() {
        // Wraps the pull layout so the empty and retry states cover the list; retry restarts from
        // page 0.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(view -> loadData());
        initRefresh();
        initRecycler();
    }
    /**
     * Receives every scroll-state change together with the player view id and a vertical band
     * computed in initRecycler.
     */
    private  ScrollCalculatorHelper scrollCalculatorHelper;
    private void initRecycler() {
        data = new ArrayList<>();
        // The band spans 180 dp above and below the screen's middle. For example, on a 1920 px
        // tall screen at density 3 (540 px), top = 960 - 540 = 420 and bottom = 960 + 540 = 1500.
        int top = CommonUtil.getScreenHeight(mActivity)/2 - CommonUtil.dip2px(mActivity,180);
        int bottom = CommonUtil.getScreenHeight(mActivity)/2 + CommonUtil.dip2px(mActivity,180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, top, bottom);
        // The callback gets the row's player view and its position; positions outside data are
        // ignored.
        videoListAdapter = new VideoAllAdapter(mContext, data, (video, flagPosition) -> {
            if (flagPosition < 0 || flagPosition >= data.size()) {
                return;
            }
            // A video that is already playing is registered as the manager's last listener and its
            // play state is saved before the view and row go to VideoDetailActivity.
            if (video.isInPlayingState()) {
                // 小窗口 播放
                video.getGSYVideoManager().setLastListener(video);
                SwitchUtil.savePlayState(video);
                VideoDetailActivity.startTActivity(mActivity, video, data.get(flagPosition));
            } else {
                // Otherwise the position is remembered so onActivityResult can find the row. The
                // local play count is raised by one and the row redrawn before the detail screen
                // opens with request code 1314.
                this.flagPosition = flagPosition;
                data.get(flagPosition).setRealPlayCount(data.get(flagPosition).getRealPlayCount() + 1);
                videoListAdapter.notifyItemChanged(this.flagPosition);
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("model", data.get(flagPosition));
                startActivityForResult(intent, 1314);
                BGASwipeBackHelper.executeForwardAnim(mActivity);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        dataRecycler.setLayoutManager(linearLayoutManager);
        dataRecycler.setAdapter(videoListAdapter);
        dataRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept per listener and refreshed on every scroll event.
            int firstVisibleItem, lastVisibleItem; // 区域内的可见数据

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /**找出可视区域的数据*/
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                /**如果视频中的位置 在可视区域之外 则释放视频*/
                if(GSYVideoManager.instance().getPlayPosition() >= 0){
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // For example, with rows 3 to 6 visible and row 8 playing, the video is
                    // released and every row is redrawn. In full screen the video is left playing.
                    if(position < firstVisibleItem || position > lastVisibleItem ){
                        if (!GSYVideoManager.isFullState(mActivity)) {
                            //如果不是全屏的时候
                            GSYVideoManager.releaseAllVideos();
                            videoListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Only "page" changes here. The page field itself advances only when setVideoInfo
                // applies a response.
                isRefresh = true;
                map.put("page", (page + 1) + "");
                mPresenter.getVideoInfo(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh starts over from page 0 with a fresh list.
                isRefresh = true;
                loadData();
            }
        });
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("mType");
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirst ensures that only the first time the fragment becomes visible triggers the load.
        if (isVisible && isFirst) {
            isFirst = false;
            loadData();
        }
    }

    private void loadData() {
        // Resets paging and replaces both the row list and the query. setVideoInfo later hands the
        // new list to the adapter.
        page = 0;
        data = new ArrayList<>();
        map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", limit);
        map.put("audioTypeId", mType);
        map.put("name", "");
        map.put("userId", UserInfoUtils.getUid(mContext));
        mPresenter.getVideoInfo(map);
    }

    @Override
    public IVideoItemContract.Presenter createPresenter() {
        return new VideoItemPresenter();
    }

    @Override
    public void setVideoInfo(VideoListBean bean) {
        // The page is taken from the query that was sent, so it advances only once a response
        // arrives; a null bean still updates it.
        page = Integer.parseInt(map.get("page"));
        if (bean != null) {
            int totalElements = bean.getTotalElements();
            // A total of zero shows the empty state and leaves the rows untouched.
            if (totalElements == 0) {
                mLoadingLayout.showEmpty();
            } else {
                dataRecycler.setVisibility(View.VISIBLE);
                data.addAll(bean.getContent());
                videoListAdapter.setData(data);
                // For example, with a total of 25 and a size of 10, page 0 leaves 10 < 25 rows, so
                // BOTH enables load-more. After page 2 there are 25 rows, so only REFRESH remains.
                if (data.size() < totalElements)
                    pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
                else
                    pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the pull indicator after both refresh and load-more requests.
        pullToRefresh.refreshComplete();
    }

    /**
     * Static, so it is shared by every instance. While it is true, each resume reloads from page
     * 0.
     */
    public static boolean isQuit;

    /**
     * True while the device is in landscape; it is written only by onConfigurationChanged here.
     */
    boolean mFull = false;
    /**
     * The row opened for a result; -1 until a row has been tapped while not playing.
     */
    private int flagPosition = -1;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横屏时记录为全屏状态
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull = false;
        } else {
            mFull = true;
        }
    }

    /**
     * 是否可以返回
     */
    public boolean onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            // True means GSYVideoManager left a window full-screen state, so the back press has
            // been handled.
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player together with the fragment.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isQuit) {
            loadData();
        }
        // Resumes the shared player once the fragment is in front again.
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data1) {
        super.onActivityResult(requestCode, resultCode, data1);
        // Handles only the 1314 request with the collect result code; the "status" extra says
        // whether the video is now collected.
        if (requestCode == 1314 && resultCode == KnowledgeDetailActivity.RESULT_PERSONAL_COLLECT) {
            boolean aBoolean = data1.getBooleanExtra("status", false);
            int collectionNum = data.get(flagPosition).getCollectionNum();
            // The count goes up on collect and down on uncollect, but only when it is above zero,
            // so it never turns negative.
            if (aBoolean) {
                collectionNum++;
            } else {
                if (collectionNum > 0)
                    collectionNum--;
            }
            // Relies on flagPosition still pointing at the same row in data as when the detail
            // screen was opened.
            data.get(flagPosition).setCollectionNum(collectionNum);
            data.get(flagPosition).setFavoriteStatus(aBoolean);
            videoListAdapter.notifyItemChanged(flagPosition);
        }
    }

    @Override
    public IVideoItemContract.View createView() {
        return this;
    }
}
