/*
 * Shows one article section as swipeable tabs. The intent's type extra picks the section name, the
 * presenter fetches that section's titles, and each title becomes a tab backed by an
 * ArticleItemFragment built from the title's id. The loading layout starts in its empty state, and
 * its retry re-requests the titles. A search button opens SearchArticleActivity scoped to the same
 * section name. init reads the bound view fields, so they must already be set when it runs.
 */
package com.calladex.motherbook.ui.discover.article.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.manager.ClickManager;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.discover.article.contract.IArticleContract;
import com.calladex.motherbook.ui.discover.article.fragment.view.ArticleItemFragment;
import com.calladex.motherbook.ui.discover.article.presenter.ArticlePresenter;

import java.util.ArrayList;
import java.util.List;

public class ArticleActivity extends BaseMvpActivity<IArticleContract.View, IArticleContract.Presenter> implements IArticleContract.View {
    TextView titleName;
    TextView tvSearch;
    XTabLayout tabLayout;
    ViewPager viewpager;
    View line;
    LinearLayout llContent;

    private List<String> list_title;
    private List<Integer> list_id;
    private List<Fragment> list_fragment;
    private TabPageIndicatorAdapter indicatorAdapter;
    private int type;
    private String name;

    @Override
    public void init(Bundle savedInstanceState) {
        // type defaults to 0 when the extra is absent; any value other than 0 or 1 leaves name
        // null, so no title text is set and the request is made with a null name.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            name = "心理辅导";
            titleName.setText(name);
        } else if (type == 1) {
            name = "信息动态";
            titleName.setText(name);
        }
        // Wrapping llContent lets the loading layout switch between empty and content states;
        // showing empty first keeps the tabs hidden until setTitle reports at least one title.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        mLoadingLayout.showEmpty();
        line.setVisibility(View.GONE);
        // listener sets the retry callback on mLoadingLayout, so it has to run after the wrap
        // above.
        listener();
        mPresenter.getTitle(name);
    }

    private void listener() {
        ClickManager.getInstance().singleClick(tvSearch, () -> {
            Intent intent = new Intent(mActivity, SearchArticleActivity.class);
            intent.putExtra("models", name);
            mSwipeBackHelper.forward(intent);
        });

        // Retry reuses the same section name, so a failed load can be repeated without leaving the
        // screen.
        mLoadingLayout.setRetryListener(v -> mPresenter.getTitle(name));
    }

    /**
     * Builds the title, id and fragment lists from scratch on each call, so a retry replaces the
     * tabs instead of appending to them; index i in all three lists refers to the same title.
     */
    private void initTab( List<ArticleTitleBean> data){
        list_title = new ArrayList<>();
        list_id = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list_title.add(data.get(i).getName());
            list_id.add(Integer.valueOf(data.get(i).getId()));
        }
        list_fragment = new ArrayList<>();
        for (int i = 0; i < data.size(); i++){
            ArticleItemFragment fragment = ArticleItemFragment.newInstance(list_id.get(i));
            list_fragment.add(fragment);
        }
        // The adapter receives the fragments and titles in matching order, one fragment per title.
        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);
        //绑定
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_article_activity;
    }

    @Override
    public IArticleContract.Presenter createPresenter() {
        return new ArticlePresenter();
    }

    /**
     * The binding class connects this to the back button; it leaves through the swipe-back helper.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setTitle(List<ArticleTitleBean> data) {
        initTab(data);
        // The empty state stays only when the section has no titles.
        if (data.size() > 0) mLoadingLayout.showContent();
    }

    @Override
    public IArticleContract.View createView() {
        return this;
    }

}
