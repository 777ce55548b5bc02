/*
 * Two-tab screen in which each tab hosts a PrepareInfoFragment, created with id 0 or 1. A
 * CommonTabLayout and a ViewPager are kept in step in both directions. Choosing a tab moves the
 * pager, swiping the pager selects the tab, and both paths store the index in currentPosition. The
 * title's right button opens AddPrepareItemActivity and passes that index as the string extra
 * "type". The bound views must exist before init runs, because init uses them immediately.
 */
package com.calladex.motherbook.ui.discover.prepare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.base.BaseActivity;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.prepare.bean.TabEntity;
import com.calladex.motherbook.ui.discover.prepare.view.AddPrepareItemActivity;
import com.calladex.motherbook.ui.discover.prepare.view.PrepareInfoFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class PrepareInfoActivity extends BaseActivity {

    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title_right)
    TextView titleRight;

    private TabPageIndicatorAdapter indicatorAdapter;
    private List<String> list_title;
    private List<Integer> list_id;
    private List<Fragment> list_fragment;
    /**
     * Filled in initTab in the same order as list_title, then given to the tab layout as its
     * titles and icons.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Indexed by tab position, so it needs at least as many entries as list_title. The same icon
     * serves as both the selected and the unselected image.
     */
    private int[] mIcons = {
            R.mipmap.discover_icon_mother,
            R.mipmap.discover_icon_baby
    };
    /**
     * Index of the visible tab, 0 or 1. Both listeners write it, so it follows whichever control
     * changed last; it is read when the right title button is tapped.
     */
    private int currentPosition;

    @Override
    public int getContentViewId() {
        return R.layout.activity_prepare_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Gives the placeholder view the status bar's height, so the content below starts under
        // the bar.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));

        initTab();

        ClickManager.getInstance().singleClick(titleRight, () -> {
            Intent intent = new Intent(mActivity, AddPrepareItemActivity.class);
            // Concatenation turns the int into a string; for example, the second tab sends "1".
            intent.putExtra("type", "" + currentPosition);
            mSwipeBackHelper.forward(intent);
        });

    }

    private void initTab(){
        list_title = new ArrayList<>();
        list_id = new ArrayList<>();
        list_fragment = new ArrayList<Fragment>();
        list_title.add("待产妈妈");
        list_title.add("新生宝宝");

        // Ids run parallel to list_title; the fragment at index i is created with list_id.get(i).
        list_id.add(0);
        list_id.add(1);
        for (int i = 0; i < list_title.size(); i++) {
            mTabEntities.add(new TabEntity(list_title.get(i), mIcons[i], mIcons[i]));
            list_fragment.add(PrepareInfoFragment.newInstance(list_id.get(i)));
        }

        tabLayout.setTabData(mTabEntities);

        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager here keeps the page matched to the tab the user just chose.
                currentPosition = position;
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the tab highlight when the user swipes, keeping the page and the tab
                // matched.
                currentPosition = position;
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
