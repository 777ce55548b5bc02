/*
 * Shows a titled screen of tabs, one per age stage, and each tab is backed by an ImageFragment in
 * a ViewPager. The caller passes a title and an integer stage type as intent extras. init shows
 * the title and reads the type, then initVP builds two matching lists, one of tab titles and one
 * of fragments. It hands both lists to a TabPageIndicatorAdapter, and the XTabLayout follows that
 * adapter.
 */
package com.calladex.motherbook.ui.health.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.base.BaseActivity;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.report.fragment.view.ImageFragment;

import java.util.ArrayList;
import java.util.List;

public class ChildContentActivity extends BaseActivity {

    /**
     * ChildHealthCareActivity puts the section title under KEY_TITLE and a stage type of 0, 1 or 2
     * under KEY_TYPE.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_TYPE = "type";

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private int type;
    private List<String> titles;
    private List<Fragment> fragments;
    private TabPageIndicatorAdapter indicatorAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText(getIntent().getStringExtra(KEY_TITLE));
        // If the type extra is missing, the type defaults to 0, which is the newborn tab set.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        initVP();
    }

    private void initVP() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Type 0 gives five tabs, and types 1 and 2 give four tabs each. Any other value adds no
        // titles, so the pager gets no pages.
        switch (type) {
            case 2:
                titles.add("三岁");
                titles.add("四岁");
                titles.add("五岁");
                titles.add("六岁");
                break;
            case 1:
                titles.add("一岁");
                titles.add("一岁六月");
                titles.add("两岁");
                titles.add("两岁六月");
                break;
            case 0:
                titles.add("新生儿");
                titles.add("一月");
                titles.add("三月");
                titles.add("六月");
                titles.add("八月");
                break;
        }

        // Adding one fragment per title keeps both lists the same length, so each tab has a page.
        // Every page is a plain ImageFragment created with no arguments.
        for (int i = 0; i < titles.size(); i++) {
            ImageFragment imageFragment = new ImageFragment();
            fragments.add(imageFragment);
        }

        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(indicatorAdapter);
        // This runs after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // The back button leaves this screen through the swipe-back helper inherited from
        // BaseActivity.
        mSwipeBackHelper.backward();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_record_pregnancy;
    }
}
