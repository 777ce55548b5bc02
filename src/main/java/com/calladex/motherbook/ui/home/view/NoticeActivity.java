/*
 * Shows a paged list of notice articles for the category name passed in the "type" extra. Startup
 * asks the presenter for the category's titles through getTitle. setTitle takes the first title's
 * id and calls loadData, which builds the query map and requests page 1. setList appends each
 * returned page to data and switches the pull layout between refresh-only and
 * refresh-plus-load-more by comparing the row count with the server total. Pull-down restarts from
 * loadData, pull-up asks for the next page by reusing map, and tapping a row opens
 * NoticeDetailActivity with the type and that row's id.
 */
package com.calladex.motherbook.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.home.adapter.CommonNoticeAdapter;
import com.calladex.motherbook.ui.home.contract.INoticeContract;
import com.calladex.motherbook.ui.home.presenter.NoticePresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseMvpActivity<INoticeContract.View, INoticeContract.Presenter> implements INoticeContract.View {


    TextView titleName;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    /**
     * Category name from the "type" intent extra; it is shown as the screen title and sent to
     * getTitle.
     */
    private String type;

    private CommonNoticeAdapter noticeAdapter;

    /**
     * All rows received so far; loadData replaces it with an empty list, so a refresh never
     * appends to old rows.
     */
    private List<ArticleBean> data;
    /**
     * Query parameters of the current list, created by loadData; load-more reuses it, and that
     * mode is only switched on in setList after a list has been requested.
     */
    private Map<String, String> map;

    private int page;
    /**
     * Page size kept as a string; it is sent as pageSize and parsed when computing the next page
     * number.
     */
    private String limit = "10";

    /**
     * Id of the first title returned by getTitle, sent as typeid.
     */
    private int mType;

    @Override
    public void init(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        titleName.setText(type);

        // Wraps the pull layout so the empty and retry states cover the list; retry repeats the
        // whole chain starting from getTitle.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(v -> {
            loadTitle();
        });
        initList();
        initRefresh();
        loadTitle();
    }

    private void loadTitle() {
        mPresenter.getTitle(type);
    }

    private void initList() {
        data = new ArrayList<>();
        noticeAdapter = new CommonNoticeAdapter(dataRecycler);
        dataRecycler.setAdapter(noticeAdapter);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setSizeDp(1)
                .setColor(color(R.color.dividerCommon), true));

        noticeAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Ignores a tap on a position that data no longer holds, such as right after loadData
            // has cleared it.
            if(data.size()>position){
                Intent intent = new Intent(mActivity, NoticeDetailActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("id",""+data.get(position).getId());
                mSwipeBackHelper.forward(intent);
            }
        });
    }


    private void initRefresh() {
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // The next page is derived from how many rows are held: with limit 10 and 20 rows,
                // 20 / 10 + 1 = 3.
                page = data.size() / Integer.parseInt(limit) + 1;
                map.put("pageNum", "" + page);
                mPresenter.getList(map);
            }
        });
    }

    @Override
    public INoticeContract.Presenter createPresenter() {
        return new NoticePresenter();
    }

    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setList(List<ArticleBean> bean,int total) {
        // A total of 0 shows the empty state and leaves the current rows untouched.
        if(total==0){
            mLoadingLayout.showEmpty();
        }else{
            data.addAll(bean);
            noticeAdapter.setData(data);
            // Load-more stays enabled while rows are still missing: with total 25, 10 or 20 rows
            // keep BOTH, and 25 rows switch to refresh-only.
            if(data.size()<total){
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            }else{
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }

    }

    @Override
    public void setTitle(List<ArticleTitleBean> data) {
        if(data!=null){
            if(data.size()>0){
                mType = data.get(0).getId();
                loadData();
            }else{
                mLoadingLayout.showEmpty();
            }
        }else{
            mLoadingLayout.showEmpty();
        }
    }

    private void loadData() {
        // Starts a fresh query at page 1; keys, models and isshow are sent as empty strings.
        map = new HashMap<>();
        data = new ArrayList<>();
        page = 1;

        map.put("pageNum", "" + page);
        map.put("pageSize", limit);
        map.put("typeid", "" + mType);
        map.put("keys","");
        map.put("models","");
        map.put("isshow","");

        mPresenter.getList(map);
    }


    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also ends the pull header animation, whether a refresh or a load-more started it.
        pullToRefresh.refreshComplete();
    }

    @Override
    public INoticeContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice;
    }
}
