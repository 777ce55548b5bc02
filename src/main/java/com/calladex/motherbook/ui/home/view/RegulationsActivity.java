/*
 * Drives a pull-to-refresh list that shows either regulations or information news, chosen once
 * from the keyType extra, each with its own adapter, list and request. load records the requested
 * page in asked and calls the matching presenter method. setRegulation or getInformation then
 * copies asked into page, replaces the list on the first page or appends otherwise, and lets
 * showPaging decide whether pull-up stays on. Because page moves only on success, a failed
 * load-more asks for the same page again. Row taps read the same list and open the details screen
 * with title, time and content.
 */
package com.calladex.motherbook.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.home.adapter.InformationAdapter;
import com.calladex.motherbook.ui.home.adapter.RegulationsAdapter;
import com.calladex.motherbook.ui.home.bean.InformationBean;
import com.calladex.motherbook.ui.home.bean.RegulationsBean;
import com.calladex.motherbook.ui.home.contract.IRegulationsContract;
import com.calladex.motherbook.ui.home.presenter.RegulationsPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole list of regulations (keyType "typeRegulation", 政策法规) or of information news
 * ("typeInformation", 信息动态), paged; a row opens its text in RegulationsDetailsActivity.
 */
public class RegulationsActivity extends BaseMvpActivity<IRegulationsContract.View, IRegulationsContract.Presenter> implements IRegulationsContract.View {

    private static final String PAGE_SIZE = "10";

    private PtrClassicFrameLayout pullToRefresh;
    /**
     * Fixed in init; it decides the adapter, the first page number and which request load sends.
     */
    private boolean isInformation;
    private RegulationsAdapter regulationsAdapter;
    private InformationAdapter informationAdapter;
    private List<RegulationsBean> regulations = new ArrayList<>();
    private List<InformationBean> information = new ArrayList<>();
    /**
     * Last page received and page asked for: regulations count from 1, information news from 0.
     */
    private int page, asked;

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Any keyType other than typeInformation, or no keyType at all, gives the regulations
        // list.
        isInformation = "typeInformation".equals(getIntent().getStringExtra("keyType"));
        ((TextView) findViewById(R.id.title_name)).setText(isInformation ? "信息动态" : "政策法规");
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        pullToRefresh = findViewById(R.id.pull_to_refresh);
        RecyclerView recycler = findViewById(R.id.data_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        if (isInformation) {
            informationAdapter = new InformationAdapter(recycler);
            recycler.setAdapter(informationAdapter);
            informationAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
                // The position indexes the activity's own list, which holds rows in the order
                // given to the adapter.
                InformationBean bean = information.get(position);
                openDetails(bean.getTitle(), bean.getGmt_create(), bean.getContents());
            });
        } else {
            regulationsAdapter = new RegulationsAdapter(recycler);
            recycler.setAdapter(regulationsAdapter);
            regulationsAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
                RegulationsBean bean = regulations.get(position);
                openDetails(bean.getTitle(), bean.getGmt_create(), bean.getContents());
            });
        }
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        // Retry restarts at the first page of whichever list is shown.
        mLoadingLayout.setRetryListener(v -> load(firstPage()));
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                load(firstPage());
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // page is the last page received, so with information pages 0 and 1 loaded this
                // asks for 2.
                load(page + 1);
            }
        });
        load(firstPage());
    }

    private int firstPage() {
        return isInformation ? 0 : 1;
    }

    private void load(int page) {
        asked = page;
        if (isInformation) {
            // Information sends only the page number; no page size is set here.
            mPresenter.getInformation(String.valueOf(page));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pageNum", String.valueOf(page));
            map.put("pageSize", PAGE_SIZE);
            // Restricts the request to the regulations category.
            map.put("models", "政策法规");
            mPresenter.getRegulation(map);
        }
    }

    private void openDetails(String title, String time, String content) {
        Intent intent = new Intent(mActivity, RegulationsDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("content", content);
        mSwipeBackHelper.forward(intent);
    }

    @Override
    public void setRegulation(List<RegulationsBean> data, int total) {
        // The page advances only once data for it arrives.
        page = asked;
        if (page == firstPage()) {
            // The first page replaces the list, so a pull-down discards rows from later pages.
            regulations = new ArrayList<>();
        }
        regulations.addAll(data);
        regulationsAdapter.setData(regulations);
        showPaging(regulations.size(), total);
    }

    @Override
    public void getInformation(List<InformationBean> data, int total) {
        page = asked;
        if (page == firstPage()) {
            information = new ArrayList<>();
        }
        information.addAll(data);
        informationAdapter.setData(information);
        showPaging(information.size(), total);
    }

    /**
     * Load-more stays on while fewer rows are shown than the server holds.
     */
    private void showPaging(int shown, int total) {
        if (total == 0) {
            // A server total of zero shows the empty view, and the mode below then leaves only
            // pull-down.
            mLoadingLayout.showEmpty();
        }
        // With a total of 25: after two pages, shown is 20, still below 25, so pull-up stays;
        // after the third page, 25 equals 25 and only pull-down remains.
        pullToRefresh.setMode(shown < total ? PtrFrameLayout.Mode.BOTH : PtrFrameLayout.Mode.REFRESH);
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the pull gesture whenever the presenter's request ends, so the spinner stops on
        // both reloads and load-more.
        pullToRefresh.refreshComplete();
    }

    @Override
    public IRegulationsContract.Presenter createPresenter() {
        return new RegulationsPresenter();
    }

    @Override
    public IRegulationsContract.View createView() {
        return this;
    }
}
