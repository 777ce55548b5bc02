/*
 * Shows a paged list of food articles for a type id that newInstance stores and managerArguments
 * reads back, using a pull-to-refresh RecyclerView wrapped in a LoadingLayout. Visibility,
 * pull-down and retry all go through loadData, which resets the state and requests page 1; pull-up
 * requests the next page with the same map. The presenter answers with setArticleList, which
 * appends the items and sets the pull mode, and with dismissUILoading, which ends the pull. Unlike
 * the general article fragment, it adds no divider and creates its list at init.
 */
package com.calladex.motherbook.ui.discover.article.fragment.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.discover.article.adapter.FoodArticleAdapter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.fragment.contract.IFoodArticleContract;
import com.calladex.motherbook.ui.discover.article.fragment.presenter.FoodArticlePresenter;
import com.calladex.motherbook.ui.discover.article.web.view.WebContentActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodArticleFragment extends BaseMvpFragment<IFoodArticleContract.View,IFoodArticleContract.Presenter>
        implements IFoodArticleContract.View {


    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    private List<ArticleBean> data;
    private FoodArticleAdapter articleAdapter;
    private Map<String,String> map;
    /**
     * The page size as a string; it is also parsed to an int for the next-page calculation, so it
     * must stay numeric.
     */
    private String limit = "10";
    private int page;


    private int mType;

    @Override
    public void init() {
        //初始化加载组建
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        initList();
        initRefresh();
        //重试操作
        mLoadingLayout.setRetryListener(v-> loadData());
    }

    private void initList() {
        // The list is created here, ahead of any load, so the click handler's size check has a
        // list to read before the first response; loadData replaces it on every load.
        data = new ArrayList<>();
        articleAdapter = new FoodArticleAdapter(dataRecycler);
        dataRecycler.setAdapter(articleAdapter);

        articleAdapter.setOnRVItemClickListener((viewGroup, view, position) -> {
            // Positions beyond the loaded items are ignored; otherwise WebContentActivity opens
            // with the article id as a string extra named id.
            if (data.size() > position) {
                int dataId = data.get(position).getId();
                startActivity(WebContentActivity.class,"id",""+dataId);
            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible the list is reloaded from page 1, and then the
        // inherited isFirst flag is cleared.
        if(isVisible){
            loadData();
            isFirst = false;
        }
    }

    private void initRefresh() {
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // For example, 30 items gives 30 / 10 + 1 = page 4, while a short page of 35 items
                // also gives page 4.
                page = data.size() / Integer.parseInt(limit) + 1;
                // The map still holds pageSize, typeid and the empty filters from the last
                // loadData; only pageNum is replaced.
                map.put("pageNum",""+page);
                mPresenter.getArticleList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();
            }
        });
    }


    private void loadData() {
        // New map and list on each call, so the earlier pages are dropped, while the adapter keeps
        // its old rows until setArticleList passes it the new list.
        map = new HashMap<>();
        data = new ArrayList<>();
        page = 1;
        map.put("pageNum",""+page);
        map.put("pageSize",limit);
        map.put("typeid",""+mType);
        map.put("keys","");
        map.put("models","");
        map.put("isshow","");
        mPresenter.getArticleList(map);
    }

    public static FoodArticleFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("mType", type);
        FoodArticleFragment fragment = new FoodArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void managerArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("mType");
        }
    }

    @Override
    public IFoodArticleContract.Presenter createPresenter() {
        return new FoodArticlePresenter();
    }

    @Override
    public void setArticleList(List<ArticleBean> data, int count) {
        // A count of 0 shows the empty state without touching the list or the adapter.
        if (count == 0 ) {
            mLoadingLayout.showEmpty();
        } else {
            // For example, with count 12, the first page of 10 keeps BOTH so load-more stays on,
            // and the next 2 items bring the size to 12, which switches the layout to REFRESH.
            this.data.addAll(data);
            articleAdapter.setData(this.data);
            //判断显示的数据是否已经加载完毕，完毕了设置pull不可用
            if(this.data.size()<count){
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            }else{
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
            // Ends the pull indicator for both refresh and load-more.
            pullToRefresh.refreshComplete();
    }

    @Override
    public IFoodArticleContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }
}
