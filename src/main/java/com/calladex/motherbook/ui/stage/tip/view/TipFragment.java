/*
 * Shows a paged, pull-to-refresh list of articles loaded through TipPresenter. The type and
 * article id come from the fragment arguments, and the id is sent as the query's typeid. The first
 * time the fragment becomes visible, loadData resets the list and asks for page one. Pulling up
 * works out the next page from how many items are loaded. setArticleList appends each page and
 * switches the pull mode between refresh only and refresh plus load-more, based on the total
 * count. Tapping a row opens either a web article or a book screen, chosen by the row's gotype.
 */
package com.calladex.motherbook.ui.stage.tip.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.book.BookActivity;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.web.view.WebContentActivity;
import com.calladex.motherbook.ui.stage.adapter.StageTextAdapter;
import com.calladex.motherbook.ui.stage.tip.contract.ITipContract;
import com.calladex.motherbook.ui.stage.tip.presenter.TipPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TipFragment extends BaseMvpFragment<ITipContract.View, ITipContract.Presenter> implements ITipContract.View {

    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    private String limit = "10";
    private StageTextAdapter textAdapter;

    private Map<String, String> map;
    private List<ArticleBean> data;//正式的数据
    private int page;//页码

    private int mType;
    private int mArticleId;//资讯ID

    /**
     * The keys "mType" and "mArticleId" must match the ones managerArguments reads back.
     */
    public static TipFragment newInstance(int articleId, int type) {
        Bundle args = new Bundle();
        args.putInt("mType", type);
        args.putInt("mArticleId", articleId);
        TipFragment fragment = new TipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        // The list is wrapped so the loading layout can replace it with an empty or error state.
        // Retry calls loadData, which always starts again from page one.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        initList();
        initRefresh();
        mLoadingLayout.setRetryListener(v -> loadData());
    }

    @Override
    protected void managerArguments() {
        // With no arguments both values stay 0, so the city filters are added and typeid is sent
        // as "0".
        if (getArguments() != null) {
            mType = getArguments().getInt("mType");
            mArticleId = getArguments().getInt("mArticleId");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirst makes the first fetch lazy and one-time; later visibility changes do not reload.
        if (isVisible && isFirst) {
            loadData();
            isFirst = false;
        }
    }

    /**
     * 刷新和加载更多
     */
    private void initRefresh() {
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            //加载更多
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // The page is derived from the loaded count, for example 20 items with limit 10
                // gives 20 / 10 + 1 = 3. This relies on loadData having already created data and
                // map.
                page = data.size() / Integer.parseInt(limit) + 1;
                // The map from the last loadData is reused, so every filter stays the same and
                // only pageNum changes.
                map.put("pageNum", page + "");
                mPresenter.getArticleList(map);
            }

            //刷新
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // loadData swaps in a new empty data list, so the next setArticleList builds the
                // list from scratch instead of appending to old rows.
                loadData();
            }
        });
    }

    private void initList() {
        textAdapter = new StageTextAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setSizeDp(1)
                .setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(textAdapter);
        textAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // The bounds check skips clicks on positions the data list does not hold.
            if (data.size() > position) {
                // gotype "0" opens WebContentActivity with the id as a string extra, gotype "1"
                // opens BookActivity with the row's weburl, and any other value does nothing.
                if (data.get(position).getGotype().equals("0")) {
                    int id = data.get(position).getId();
                    startActivity(WebContentActivity.class, "id", id + "");
                } else if (data.get(position).getGotype().equals("1")) {
                    startActivity(BookActivity.class, "url", data.get(position).getWeburl());
                }
            }
        });
    }

    /**
     * 请求真正的接口
     */
    private void loadData() {
        // Every full load resets the query map, the accumulated list and the page. It sends page 1
        // with pageSize equal to limit, the typeid, and blank keys, models and isshow.
        map = new HashMap<>();
        data = new ArrayList<>();
        page = 1;
        map.put("pageNum", page + "");
        map.put("pageSize", limit);
        map.put("typeid", mArticleId + "");
        map.put("keys", "");
        map.put("models", "");
        map.put("isshow", "");
        // Only type 0 adds city filters. With no selected city it sends newsMangerType "2" and a
        // fixed cityId. Otherwise it sends "1" and the selected city id.
        if (mType == 0) {
            map.put("newsMangerType", TextUtils.isEmpty(MyApp.getInstance().getSelectCityId()) ? "2" : "1");
            map.put("cityId", TextUtils.isEmpty(MyApp.getInstance().getSelectCityId()) ? "330000" : MyApp.getInstance().getSelectCityId());
        }
        mPresenter.getArticleList(map);
    }

    @Override
    public ITipContract.Presenter createPresenter() {
        return new TipPresenter();
    }

    @Override
    public void setArticleList(List<ArticleBean> list, int totalCount) {
        // A total of 0 shows the empty state and leaves the adapter untouched. Otherwise the page
        // is appended and the whole accumulated list is given to the adapter.
        if (totalCount == 0) {
            mLoadingLayout.showEmpty();
        } else {
            data.addAll(list);
            textAdapter.setData(data);
            // For example, with a total of 25, two pages give 20 < 25, so mode BOTH allows
            // load-more. After the third page, 25 items switch the mode to REFRESH only.
            if (data.size() < totalCount) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // refreshComplete ends the pull header or footer animation. It runs at the end of every
        // request, including the first load, which no pull started.
        pullToRefresh.refreshComplete();
    }

    @Override
    public ITipContract.View createView() {
        return this;
    }
}
