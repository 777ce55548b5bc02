/*
 * Shows a baby's growth records as three swipeable tabs: a height-and-weight list, a height curve
 * and a weight curve. All three fragments are built from the same StageBean, read from the
 * launching intent's "baby" extra. init first sizes a status-bar spacer. initTab then fills
 * matching title and fragment lists, hands them to a pager adapter and links the sliding tab strip
 * to the pager.
 */
package com.calladex.motherbook.ui.discover.height;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.base.BaseActivity;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.height.line.view.HeightLineFragment;
import com.calladex.motherbook.ui.discover.height.line.view.WeightLineFragment;
import com.calladex.motherbook.ui.discover.height.list.view.HeightListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HeightActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    private TabPageIndicatorAdapter indicatorAdapter;

    private List<String> list_title;
    private List<Integer> list_id;
    private List<Fragment> list_fragment;

    @Override
    public void init(Bundle savedInstanceState) {
        // The spacer is given the status bar height that DisplayUtil reports, so the views below
        // it start clear of the status bar.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        // A missing extra gives null here, and that null is passed unchanged to all three
        // fragments.
        StageBean baby = (StageBean) getIntent().getSerializableExtra("baby");
        initTab(baby);
    }

    private void initTab(StageBean baby) {
        // 页卡标题集合
        list_title = new ArrayList<>();
        list_id = new ArrayList<>();
        // Titles are added in the same order as the fragments below, so the title at each index
        // labels the page at that index.
        list_title.add("身高体重");
        list_title.add("身高曲线");
        list_title.add("体重曲线");

        //页卡视图集合
        list_fragment = new ArrayList<>();
        list_fragment.add(HeightListFragment.newInstance(baby));
        list_fragment.add(HeightLineFragment.newInstance(baby));
        list_fragment.add(WeightLineFragment.newInstance(baby));


        //创建页卡适配器
        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        // The pager gets its adapter before the tab strip is attached, since the strip builds its
        // tabs from the pager it is given.
        viewpager.setAdapter(indicatorAdapter);
        tabLayout.setViewPager(viewpager);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_height;
    }


    @OnClick({ R.id.title_back})
    public void onViewClicked() {
        // Leaves the screen through the swipe-back helper held by BaseActivity.
        mSwipeBackHelper.backward();
    }

}
