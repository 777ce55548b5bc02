/*
 * Searches videos by name and shows the results as a paged list with pull-to-refresh and
 * load-more. Pressing search or Enter in the edit box stores the text in keys and calls loadData.
 * loadData rebuilds the request map from page 0 and passes it to the presenter. Pulling up writes
 * the next page number into that same map and requests again. setVideoInfo, the contract callback
 * that receives a VideoListBean, reads the page back from the map, appends the rows to data, and
 * switches pull modes by comparing the row count with the total. Tapping a row opens
 * VideoDetailActivity with that row's bean.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.VideoListAdapter;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoSearchContract;
import com.calladex.motherbook.ui.audio.video.presenter.VideoSearchPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoSearchActivity extends BaseMvpActivity<IVideoSearchContract.View, IVideoSearchContract.Presenter> implements IVideoSearchContract.View {

    EditText etSearch;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    /**
     * Zero-based index of the last page received. loadData resets it to 0 and load-more asks for
     * the next one.
     */
    private int page = 0;
    /**
     * Page size, sent under the "size" key of every request.
     */
    private String limit = "10";
    /**
     * Request parameters, created only by loadData, so this stays null until the first search.
     * Load-more changes only its "page" entry, and setVideoInfo reads that entry back.
     */
    private Map<String, String> map;
    private String keys;
    /**
     * Rows gathered across every page of the current search; loadData replaces it with a fresh
     * list and setVideoInfo hands it to the adapter.
     */
    private List<VideoDetailBean> data;
    private VideoListAdapter videoListAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.audio_search_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Loading, empty and retry states are shown in place of the pull layout. Pulling is off
        // (NONE) until a search has set keys and built the map.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        pullToRefresh.setMode(PtrFrameLayout.Mode.NONE);
        listener();
        initList();
        initRefresh();
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                isRefresh = true;
                // page only advances in setVideoInfo once a reply arrives. So after pages 0 and 1
                // have loaded, page is 1 and this requests "2".
                map.put("page", (page+1)+"");
                mPresenter.getVideoInfo(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();
            }
        });
    }

    private void initList() {
        data = new ArrayList<>();
        videoListAdapter = new VideoListAdapter(dataRecycler);
        dataRecycler.setAdapter(videoListAdapter);
        videoListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Ignores a click whose position falls outside data.
                if(data.size()>position){
                    Intent intent = new Intent(mActivity,VideoDetailActivity.class);
                    intent.putExtra("model", (Serializable) data.get(position));
                    mSwipeBackHelper.forward(intent);
                }
            }
        });
    }

    private void listener() {
        etSearch.requestFocus();
        EditTextManager.setInputRule(etSearch);
        mLoadingLayout.setRetryListener(v -> loadData());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The soft keyboard's search action arrives with a null event, hence the null check. A
            // hardware Enter is accepted only on key-down, so one press triggers one search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                String editTextContent = etSearch.getText().toString();
                if (TextUtils.isEmpty(editTextContent)) {
                    ToastUtil.warn("搜索内容不能为空");
                } else {
                    keys = editTextContent;
                    BGAKeyboardUtil.closeKeyboard(mActivity);//关闭键盘
                    loadData();
                    // Enables both refresh and load-more once a first search has been issued.
                    pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
                }
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    private void loadData() {
        // A new search starts again at page 0 with an empty list, so rows from the previous
        // keyword are dropped. audioTypeId is sent empty.
        page = 0;
        data = new ArrayList<>();
        map = new HashMap<>();
        map.put("page", page+"");
        map.put("size", limit);
        map.put("audioTypeId", "");
        map.put("name", keys);
        mPresenter.getVideoInfo(map);
    }

    @Override
    public IVideoSearchContract.Presenter createPresenter() {
        return new VideoSearchPresenter();
    }

    @Override
    public IVideoSearchContract.View createView() {
        return this;
    }

    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setVideoInfo(VideoListBean bean) {
        // Takes the page from the map that produced this reply, e.g. "2" after a load-more, so the
        // next load-more asks for 3.
        page = Integer.parseInt(map.get("page"));
        if(bean!=null){
            int totalElements = bean.getTotalElements();
            // A total of 0 shows the empty state and appends nothing.
            if(totalElements == 0){
                mLoadingLayout.showEmpty();
            }else {
                dataRecycler.setVisibility(View.VISIBLE);
                data.addAll(bean.getContent());
                videoListAdapter.setData(data);
                // With a total of 25 and size 10, after pages 0 and 1 there are 20 rows, so
                // load-more stays on. After page 2 there are 25 rows, so only refresh remains.
                if(data.size() < totalElements){
                    pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
                }else {
                    pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
                }
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the pull header or footer animation, whether a refresh or a load-more started it.
        pullToRefresh.refreshComplete();
    }
}
