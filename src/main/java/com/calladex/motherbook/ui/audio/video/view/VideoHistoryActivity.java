/*
 * Lists the user's watched videos, ten per page, with pull-to-refresh and load-more. init sets up
 * the loading wrapper, list and refresh handler, then asks the presenter for page 0 filtered by
 * the current user id. The presenter answers through setVideoInfo, which appends each page to
 * data. Load-more works out the next page from how many items are already held.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.VideoHistoryListAdapter;
import com.calladex.motherbook.ui.audio.bean.VideoHistoryBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoHistoryContract;
import com.calladex.motherbook.ui.audio.video.presenter.VideoHistoryPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoHistoryActivity extends BaseMvpActivity<IVideoHistoryContract.View, IVideoHistoryContract.Presenter> implements IVideoHistoryContract.View {


    TextView titleName;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;
    private List<VideoHistoryBean.ContentBean> data;
    private VideoHistoryListAdapter videoListAdapter;
    private int page = 0;
    private String limit = "10";
    private Map<String, String> map;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("观看记录");
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        // The retry button on the loading layout restarts the query from page 0.
        mLoadingLayout.setRetryListener(v -> loadData());
        initList();
        initRefresh();
        loadData();
    }

    private void initList() {
        data = new ArrayList<>();
        videoListAdapter = new VideoHistoryListAdapter(dataRecycler);
        dataRecycler.setAdapter(videoListAdapter);
        videoListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Items whose video has isDelete equal to 1 only show a warning toast. Other items
                // open VideoDetailActivity with the video under "model", the same key the video
                // list uses.
                if (data.size() > position) {
                    if (data.get(position).getKnowledgePropagandaVideo().getIsDelete() == 1){
                        ToastUtil.warn("视频已下架");
                        return;
                    }
                    Intent intent = new Intent(mActivity, VideoDetailActivity.class);
                    intent.putExtra("model", data.get(position).getKnowledgePropagandaVideo());
                    mSwipeBackHelper.forward(intent);
                }
            }
        });
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Derives the next page from the item count using integer division. For example,
                // 20 items give page 2, and 15 items give page 1, which asks again for a page that
                // was only partly received.
                page = data.size() / Integer.parseInt(limit);
                map.put("page", page + "");
                mPresenter.getVideoInfo(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();
            }
        });
    }

    /**
     * Resets page, data and the request map. Because data is now empty, the following setVideoInfo
     * fills it from scratch.
     */
    private void loadData() {
        page = 0;
        data = new ArrayList<>();
        map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", limit);
        map.put("userId", UserInfoUtils.getUid(mActivity));

        mPresenter.getVideoInfo(map);
    }


    @Override
    public IVideoHistoryContract.Presenter createPresenter() {
        return new VideoHistoryPresenter();
    }

    @Override
    public IVideoHistoryContract.View createView() {
        return this;
    }


    @Override
    public int getContentViewId() {
        return R.layout.audio_video_history_activity;
    }

    /**
     * Called by the title back button through the view binding, and goes back using the swipe-back
     * helper.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setVideoInfo(VideoHistoryBean videoHistoryBean) {
        if (videoHistoryBean != null) {
            int totalElements = videoHistoryBean.getTotalElements();
            // A total of 0 shows the loading layout's empty state. A null response leaves the
            // screen unchanged.
            if (totalElements == 0) {
               mLoadingLayout.showEmpty();
            } else {
                dataRecycler.setVisibility(View.VISIBLE);
                // Every response is appended. A refresh starts clean only because loadData has
                // just replaced data.
                data.addAll(videoHistoryBean.getContent());
                videoListAdapter.setData(data);
                // For example, with 23 in total, after two pages (20 items) load-more stays on.
                // After the third page (23 items) only refresh is allowed.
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
        // Closes the pull-to-refresh indicator whenever the base class ends a loading state.
        super.dismissUILoading();
        pullToRefresh.refreshComplete();
    }
}
