/*
 * Hosts the favorites screen: a titled page with four tabs, each a CollectItemFragment, shown in a
 * ViewPager linked to the tab bar. A back button runs the swipe-back helper's backward step.
 */
package com.calladex.motherbook.ui.personal.collect.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.base.BaseActivity;
import com.calladex.motherbook.R;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<String> list_title;
    private List<Fragment> list_fragment;
    private TabPageIndicatorAdapter indicatorAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("我的收藏");
        initTab();
    }

    private void initTab() {

        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();
        //名字
        list_title.add("名医讲堂");
        list_title.add("科普知识");
        list_title.add("营养饮食");
        list_title.add("胎儿音乐");

        for (int i = 0; i < list_title.size(); i++) {
            // The loop index becomes the fragment's type code, so the title order must match the
            // codes the fragment switches on: 0 video, 1 article, 2 food, 3 music.
            list_fragment.add(CollectItemFragment.newInstance(i));
        }

        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // With four pages, a limit of 3 keeps every other page alive whichever tab is shown, so
        // their loaded lists survive tab switches.
        viewpager.setOffscreenPageLimit(3);//预加载页面数，页面不销毁
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public int getContentViewId() {
        return R.layout.personal_activity_my_collect;
    }
}
