/*
 * Shows the food recommendation section as tabs. init sets a fixed screen title and asks the
 * presenter for the titles of a fixed section name. Each returned title becomes a tab holding a
 * FoodArticleFragment built from its id. Unlike ArticleActivity, there is no search button and the
 * loading layout is not wrapped here, so init relies on mLoadingLayout already being set when it
 * registers the retry listener.
 */
package com.calladex.motherbook.ui.discover.article.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.discover.article.contract.IFoodArticleContract;
import com.calladex.motherbook.ui.discover.article.fragment.view.FoodArticleFragment;
import com.calladex.motherbook.ui.discover.article.presenter.FoodArticlePresenter;

import java.util.ArrayList;
import java.util.List;

public class FoodArticleActivity extends BaseMvpActivity<IFoodArticleContract.View, IFoodArticleContract.Presenter> implements IFoodArticleContract.View {
    TextView titleName;
    XTabLayout tabLayout;
    ViewPager viewpager;

    private List<String> list_title;
    private List<Integer> list_id;
    private List<Fragment> list_fragment;
    private TabPageIndicatorAdapter indicatorAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("饮食推荐");
        // The displayed title and the requested section name differ; the retry below repeats
        // exactly this request.
        mPresenter.getTitle("营养食谱");
        mLoadingLayout.setRetryListener(v -> mPresenter.getTitle("营养食谱"));
    }

    /**
     * Each call builds new lists; the id at index i produces the fragment shown under title i.
     */
    private void initTab( List<ArticleTitleBean> data){
        list_title = new ArrayList<>();
        list_id = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list_title.add(data.get(i).getName());
            list_id.add(Integer.valueOf(data.get(i).getId()));
        }
        list_fragment = new ArrayList<>();

        // list_title always has the same size as data, so each title gets exactly one fragment.
        for (int i = 0; i < list_title.size(); i++) {
            FoodArticleFragment fragment = FoodArticleFragment.newInstance(list_id.get(i));
            list_fragment.add(fragment);
        }
        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);
        //绑定
        tabLayout.setupWithViewPager(viewpager);

    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_food_article_activity;
    }

    @Override
    public IFoodArticleContract.Presenter createPresenter() {
        return new FoodArticlePresenter();
    }

    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    /**
     * No empty or content state switch happens here; an empty list just produces an adapter with
     * no pages.
     */
    @Override
    public void setTitle(List<ArticleTitleBean> data) {
        initTab(data);
    }

    @Override
    public IFoodArticleContract.View createView() {
        return this;
    }
}
