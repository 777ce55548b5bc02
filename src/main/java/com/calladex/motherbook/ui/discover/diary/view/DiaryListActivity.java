/*
 * Shows a paged list of diary entries for the current user and for the type given in the intent
 * extra "type", which defaults to 1. init sets up the header, the list and pull-to-refresh, and
 * then loadData builds the request parameters in map and asks the presenter for page 1. Results
 * arrive through setList, which appends rows to data and decides whether loading more is allowed.
 * A pull-down refresh, or a successful return from the send or detail screen, restarts from page
 * 1; a pull-up load-more reuses map with a new pageNum.
 */
package com.calladex.motherbook.ui.discover.diary.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.diary.adapter.DiaryListAdapter;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;
import com.calladex.motherbook.ui.discover.diary.contract.IDiaryListContract;
import com.calladex.motherbook.ui.discover.diary.detail.view.DiaryDetailActivity;
import com.calladex.motherbook.ui.discover.diary.presenter.DiaryListPresenter;
import com.calladex.motherbook.ui.discover.diary.send.view.SendDiaryActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiaryListActivity extends BaseMvpActivity<IDiaryListContract.View, IDiaryListContract.Presenter> implements IDiaryListContract.View {
    View statusBarFix;
    TextView tvDays;
    TextView tvDaysInfo;
    TextView tvTotalCount;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;
    ImageView ivSend;

    private DiaryListAdapter listAdapter;
    private int page = 1;//分页加载页码,从1开始
    private String limit = "10";//每页显示数
    private Map<String, String> map;//请求参数
    /**
     * Rows shown so far, gathered across pages. It is replaced with a new empty list whenever
     * loading restarts from page 1.
     */
    private List<DiaryListBean> data;
    /**
     * Diary type from the starting intent. It is sent as the types parameter and passed on to the
     * send and detail screens.
     */
    private int type;


    /**
     * Order matters: initView reads type and creates mLoadingLayout, and initList creates data,
     * before loadData sends the first request.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        initView(); //初始化
        initList();
        initRefresh();
        // 1314 is the request code that onActivityResult checks before reloading the list.
        ClickManager.getInstance().singleClick(ivSend, () -> {
            Intent intent = new Intent(mActivity, SendDiaryActivity.class);
            intent.putExtra("type", type);
            mSwipeBackHelper.forward(intent, 1314);
        });
        loadData();
    }

    private void initView() {
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        type = getIntent().getIntExtra("type", 1);
        // The loading layout wraps the pull-to-refresh view, so its empty and retry states take
        // the place of the list area.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setEmptyText("还没有日记!");
        mLoadingLayout.setEmptyImage(R.mipmap.img_empty_diary);
        mLoadingLayout.setRetryText("点我刷新");
        mLoadingLayout.setRetryListener(v -> {
            loadData();
        });

        // The header shows today's date from the clock, not a date taken from the diary data.
        tvDays.setText(TimeUtil.getCurrentTimeInString("dd"));
        tvDaysInfo.setText(TimeUtil.getCurrentTimeInString("yyyy年MM月/EEEE"));
    }

    private void initList() {
        data = new ArrayList<>();
        listAdapter = new DiaryListAdapter(dataRecycler);
        dataRecycler.setNestedScrollingEnabled(false);
        dataRecycler.setAdapter(listAdapter);
        listAdapter.setOnRVItemClickListener((group, view, position) -> {
            // A click at a position past the end of data is ignored instead of throwing.
            if (data.size() > position) {
                Intent intent = new Intent(mActivity, DiaryDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id", data.get(position).getId());
                mSwipeBackHelper.forward(intent, 1314);
            }
        });
    }

    private void initRefresh() {
        // Keeps sideways swipes from starting a pull.
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // page follows from the rows already held, so a failed page is asked for again. map
                // still holds the other parameters from the last loadData(), so only pageNum
                // changes: after the first load, the next request asks for page 2.
                page = data.size() / Integer.parseInt(limit) + 1;
                map.put("pageNum", page + "");
                mPresenter.getList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh reloads from page 1 and discards the rows already loaded.
                isRefresh = true;
                loadData();
            }
        });
    }

    private void loadData() {
        // Uses a fresh list and map each time, so a reload never appends to old rows and drops any
        // pageNum set by load-more.
        data = new ArrayList<>();
        map = new HashMap<>();
        page = 1;
        map.put("keys", "");
        map.put("types", type + "");
        map.put("pageNum", page + "");
        map.put("pageSize", limit + "");
        // The user and contact ids come from stored user info. Every page request sends them,
        // load-more included, because load-more reuses this map.
        map.put("userid", UserInfoUtils.getUid(mActivity));
        map.put("contactid", UserInfoUtils.getBook(mActivity));
        mPresenter.getList(map);
    }

    @Override
    public IDiaryListContract.Presenter createPresenter() {
        return new DiaryListPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.diary_list_activity;
    }


    @Override
    public IDiaryListContract.View createView() {
        return this;
    }

    /**
     * Appends one page to data and sets the pull mode from how many rows remain. Example with
     * totalCount 25 and pages of 10: after the first page, 10 < 25 gives BOTH (refresh and
     * load-more); after the third page, 25 is not below 25, so only REFRESH is allowed.
     */
    @Override
    public void setList(List<DiaryListBean> data, int totalCount) {
        tvTotalCount.setText("共" + totalCount + "篇日记");
        // A zero total shows the empty state and leaves data and the pull mode as they were.
        if (totalCount == 0) {
            //列表为空
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            this.data.addAll(data);
            // The adapter receives the same accumulated list each time, not just the new page.
            listAdapter.setData(this.data);
            if (this.data.size() < totalCount) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    /**
     * The view binding attaches this to the back button; it takes no arguments.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Stops the pull-to-refresh spinner whenever loading is dismissed, whether a refresh or a
        // load-more started it.
        pullToRefresh.refreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from a screen started with code 1314 reloads the list; a
        // cancelled return keeps the current list.
        if (requestCode == 1314 && resultCode == RESULT_OK) {
            loadData();
        }
    }
}
