/*
 * Asks the presenter for the plate's article types. setTitle then builds one tab, title and
 * TipFragment per type and links the tab bar and the pager so each follows the other. The retry
 * button of the loading layout repeats the same request.
 */
package com.calladex.motherbook.ui.stage.activity.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.discover.prepare.bean.TabEntity;
import com.calladex.motherbook.ui.stage.activity.contract.IStageListContract;
import com.calladex.motherbook.ui.stage.activity.presenter.StageListPresenter;
import com.calladex.motherbook.ui.stage.tip.view.TipFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of a plate (the "type" extra, also the title), one tab per article type; the
 * first tab's articles are those of the selected city.
 */
public class StageListActivity extends BaseMvpActivity<IStageListContract.View, IStageListContract.Presenter> implements IStageListContract.View {

    TextView titleName;
    View line;
    CommonTabLayout tabLayout;
    ViewPager viewpager;

    private String plate;

    @Override
    public int getContentViewId() {
        return R.layout.stage_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        plate = getIntent().getStringExtra("type");
        titleName.setText(plate);
        mLoadingLayout.setRetryListener(v -> mPresenter.getTitle(plate));
        mPresenter.getTitle(plate);
    }

    @Override
    public void setTitle(List<ArticleTitleBean> list) {
        // With no types the empty state shows, and no tabs or pages are built.
        if (list == null || list.isEmpty()) {
            mLoadingLayout.showEmpty();
            return;
        }
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // The three lists are filled in the same order, so the tab, title and fragment at index i
        // all belong to the same type; i is also handed to the fragment as its position.
        for (int i = 0; i < list.size(); i++) {
            tabs.add(new TabEntity(list.get(i).getName(), 0, 0));
            titles.add(list.get(i).getName());
            fragments.add(TipFragment.newInstance(list.get(i).getId(), i));
        }
        // The tab data and the pager adapter are sized from the same list, so their positions
        // match.
        tabLayout.setTabData(tabs);
        viewpager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments, titles));
        // Tapping a tab moves the pager, and swiping the pager moves the tab mark; without both
        // listeners the two would drift apart.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    /**
     * Leaves the screen through the swipe-back helper.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public IStageListContract.Presenter createPresenter() {
        return new StageListPresenter();
    }

    @Override
    public IStageListContract.View createView() {
        return this;
    }
}
