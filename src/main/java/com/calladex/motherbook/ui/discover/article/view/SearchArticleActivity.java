/*
 * Searches articles within the section passed in the models extra and shows paged results.
 * Pressing search on the keyboard stores the text as keys and calls loadData, which builds a fresh
 * query map and an empty result list for page 1. Pulling up requests the next page with the same
 * map, and pulling down restarts from page 1. setArticleList appends each page to data and uses
 * the total count to decide whether load-more stays enabled. Pull gestures stay off until the
 * first search is submitted.
 */
package com.calladex.motherbook.ui.discover.article.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.article.adapter.ArticleAdapter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.contract.ISearchArticleContract;
import com.calladex.motherbook.ui.discover.article.presenter.SearchArticlePresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchArticleActivity extends BaseMvpActivity<ISearchArticleContract.View, ISearchArticleContract.Presenter> implements ISearchArticleContract.View {
    EditText etSearch;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    /**
     * The last submitted search text; retry and pull-to-refresh reuse it through loadData.
     */
    private String keys;
    /**
     * The page size is kept as a string because it goes into the query map, and it is parsed to
     * work out the next page number.
     */
    private String limit = "10";

    private ArticleAdapter articleAdapter;
    private List<ArticleBean> data;
    private int page;
    private Map<String, String> map;

    @Override
    public void init(Bundle savedInstanceState) {
        EditTextManager.setInputRule(etSearch);

        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setEmptyText("暂无搜索结果,换个词试一试");

        // Pulling stays off until a search is submitted; the search action then turns on both
        // directions.
        pullToRefresh.setMode(PtrFrameLayout.Mode.NONE);
        initList();
        initRefresh();
        listener();
    }

    private void initRefresh() {
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // map and data come from the last loadData, so the keys and section stay the same.
                // Example: with limit 10 and 20 items loaded, page is 20 / 10 + 1 = 3.
                page = data.size() / Integer.parseInt(limit) + 1;
                map.put("pageNum", page+"");
                mPresenter.getArticleList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Pull-down discards the accumulated results because loadData starts over at page
                // 1.
                loadData();
            }
        });
    }


    private void initList() {
        articleAdapter = new ArticleAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true).setBothMarginDp(15));
        dataRecycler.setAdapter(articleAdapter);
    }

    private void listener() {
        mLoadingLayout.setRetryListener(v -> loadData());

        etSearch.requestFocus();
        EditTextManager.setInputRule(etSearch);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key-down; the
                // null check covers callbacks that arrive without a key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH  || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String keysString = etSearch.getText().toString();
                    if (TextUtils.isEmpty(keysString)) {
                        ToastUtil.warn("搜索内容不能为空");
                    } else {
                        keys = keysString;
                        BGAKeyboardUtil.closeKeyboard(mActivity);
                        loadData();
                        // Enables both pulls right away; setArticleList narrows this to
                        // refresh-only once all results are loaded.
                        pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
                    }
                }
                // Returning false lets the default editor-action handling continue as well.
                return false;
            }
        });
    }

    private void loadData() {
        // A new map and list are created each time, so page 1 results replace earlier ones instead
        // of being appended; the empty typeid and isshow values are sent as they are.
        map = new HashMap<>();
        data = new ArrayList<>();
        page = 1;
        map.put("pageNum", page+"");
        map.put("pageSize", limit);
        map.put("typeid", "");
        map.put("keys", keys);
        map.put("models", getIntent().getStringExtra("models"));
        map.put("isshow", "");
        mPresenter.getArticleList(map);
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_article_search_activity;
    }

    @Override
    public ISearchArticleContract.Presenter createPresenter() {
        return new SearchArticlePresenter();
    }


    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setArticleList(List<ArticleBean> list, int size) {
        // A total of zero shows the empty message and leaves data and the adapter untouched.
        if (size == 0) {
            mLoadingLayout.showEmpty();
        } else {
            data.addAll(list);
            articleAdapter.setData(data);
            // Example: with a total of 23, data holds 20 after two pages, so load-more stays on;
            // after the third page it holds 23 and only pull-to-refresh remains.
            if (data.size() < size) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void dismissUILoading() {
        // Also ends the pull gesture, so the header or footer does not stay visible after a
        // request finishes.
        super.dismissUILoading();
        pullToRefresh.refreshComplete();
    }

    @Override
    public ISearchArticleContract.View createView() {
        return this;
    }
}
