/*
 * Shows the team list for one aid in a pull-to-refresh list. newInstance stores aid in the
 * arguments, and managerArguments reads it back. Becoming visible and pulling down both call
 * loadData, which asks the presenter for that aid's list. setList takes the answer and replaces
 * the adapter rows, or shows the empty state when the list is empty.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.adapter.VideoPersonAdapter;
import com.calladex.motherbook.ui.audio.bean.CenterDetailBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoTeamContract;
import com.calladex.motherbook.ui.audio.video.presenter.VideoTeamPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoTeamFragment extends BaseMvpFragment<IVideoTeamContract.View, IVideoTeamContract.Presenter> implements IVideoTeamContract.View {

    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    private String aid;
    private VideoPersonAdapter personAdapter;
    private List<CenterDetailBean.TeamlistBean> data;

    public static VideoTeamFragment newInstance(String aid) {
        Bundle args = new Bundle();
        // Stored as a Serializable but read back with getString under the same key, which works
        // because the value is a String.
        args.putSerializable("aid", aid);
        VideoTeamFragment fragment = new VideoTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads every time the fragment becomes visible, not only the first time.
        if (isVisible) {
            loadData();
            isFirst = false;
        }
    }

    private void loadData() {
        mPresenter.getList(aid);
    }

    @Override
    protected void managerArguments() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            aid = arguments.getString("aid");
        }
    }

    @Override
    public void init() {
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(v -> loadData());
        initList();
        initRefresh();
    }

    private void initList() {
        data = new ArrayList<>();
        personAdapter = new VideoPersonAdapter(dataRecycler);
        dataRecycler.setAdapter(personAdapter);
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With isRefresh set, showDialogLoading skips the dialog and the pull header shows
                // progress instead.
                isRefresh = true;
                loadData();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }

    @Override
    public IVideoTeamContract.Presenter createPresenter() {
        return new VideoTeamPresenter();
    }

    @Override
    public IVideoTeamContract.View createView() {
        return this;
    }

    @Override
    public void setList(List<CenterDetailBean.TeamlistBean> list) {
        // A null list leaves the current rows and state unchanged.
        if(list!=null){
            if(list.size()==0){
                mLoadingLayout.showEmpty();
            }else {
                // Clearing and refilling keeps the same list instance that the adapter was given.
                data.clear();
                data.addAll(list);
                personAdapter.setData(data);
            }
        }
    }

    @Override
    public void showDialogLoading() {
        if(!isRefresh){
            super.showDialogLoading();
        }
    }

    @Override
    public void dismissDialogLoading() {
        super.dismissDialogLoading();
        // Ends the pull-down animation once loading finishes.
        pullToRefresh.refreshComplete();
    }
}
