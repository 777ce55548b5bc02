/*
 * Shows the course list of one video album. The album id arrives through newInstance. Each time
 * the fragment becomes visible, or the list is pulled to refresh, the presenter fetches the whole
 * list for that id and returns it in setList, which replaces the rows. Tapping a row opens
 * VideoDetailActivity with that row's id and type 1. The blocking loading dialog is skipped during
 * a pull refresh, and the pull indicator is closed when loading ends.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.adapter.CenterVideoListAdapter;
import com.calladex.motherbook.ui.audio.bean.CenterVideoBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoListContract;
import com.calladex.motherbook.ui.audio.video.presenter.VideoListPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情 ->视频专辑->课程列表
 */
public class VideoListFragment extends BaseMvpFragment<IVideoListContract.View, IVideoListContract.Presenter> implements IVideoListContract.View {
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    private List<CenterVideoBean> data;
    private CenterVideoListAdapter listAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }

    @Override
    public void init() {
        initList();
        initRefresh();
    }

    private void initList() {
        // The loading layout wraps the pull layout so its empty and retry states cover the list;
        // retry fetches again.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(view -> loadData());
        data = new ArrayList<>();
        listAdapter = new CenterVideoListAdapter(dataRecycler);
        dataRecycler.setAdapter(listAdapter);
        listAdapter.setOnRVItemClickListener((parent, view, position) -> {
            // Clicks on positions that data does not hold are ignored.
            if (data.size() > position){
                Intent intent = new Intent(mActivity, VideoDetailActivity.class);
                // The detail screen receives the id as a string, plus a fixed type of 1.
                intent.putExtra("id", data.get(position).getId() + "");
                intent.putExtra("type",1);
                startActivity(intent);
                BGASwipeBackHelper.executeForwardAnim(mActivity);
            } 
        });
    }

    public static VideoListFragment newInstance(String videoCategoryId) {
        Bundle args = new Bundle();
        // managerArguments reads this value with getString, which returns it because the stored
        // value is a String.
        args.putSerializable("aid", videoCategoryId);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Fetches again on every change to visible, not only the first one.
        if (isVisible) {
            loadData();
            isFirst = false;
        }
    }

    private void loadData() {
        // The list is requested by album id alone; aid is null if no arguments were given.
        mPresenter.getList(aid);
    }


    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();
            }
        });
    }

    private String aid;

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            aid = bundle.getString("aid");
        }
    }

    @Override
    public IVideoListContract.Presenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    public void setList(List<CenterVideoBean> list) {
        if (list != null) {
            // An empty list shows the empty state and keeps the previous rows; a null list changes
            // nothing.
            if (list.size() == 0) {
                mLoadingLayout.showEmpty();
                return;
            }
            // The whole list is replaced each time, since there is no paging here.
            data.clear();
            data.addAll(list);
            listAdapter.setData(data);
        }
    }

    @Override
    public void showDialogLoading() {
        // isRefresh is set by a pull, so during a refresh only the pull indicator shows.
        if (!isRefresh) {
            super.showDialogLoading();
        }
    }

    @Override
    public void dismissDialogLoading() {
        super.dismissDialogLoading();
        // Closes the pull indicator whenever loading ends, whether or not a pull started it.
        pullToRefresh.refreshComplete();
    }

    @Override
    public IVideoListContract.View createView() {
        return this;
    }

}
