/*
 * Runs the "my community" screen as two swiping tabs, one for the user's posts and one for their
 * replies. init sets the title and builds the tabs, and it relies on the bound view fields already
 * being filled. The title list and the fragment list are built in the same order and handed
 * together to one pager adapter. The tab strip is then tied to the pager so that tab and page stay
 * in step. The back button hands off to the base class's swipe-back helper.
 */
package com.calladex.motherbook.ui.personal.community;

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
import com.calladex.motherbook.ui.personal.community.view.MyCommunityFragment;
import com.calladex.motherbook.ui.personal.community.view.MyReplyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 我的社区
 */
public class MyCommunityActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Adapter that serves both the fragments and the tab labels for the pager.
     */
    private TabPageIndicatorAdapter indicatorAdapter;
    /**
     * Pages in tab order; index i must line up with index i of list_title.
     */
    private List<Fragment> list_fragment;
    private List<String> list_title;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    public int getContentViewId() {
        return R.layout.personal_activity_my_community;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("我的社区");
        // Runs after the title is set, using the bound tabLayout and viewpager fields.
        initTab();
    }

    private void initTab() {
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();

        // Titles are added in the same order as the fragments below: index 0 is posts and index 1
        // is replies.
        list_title.add("我的帖子");
        list_title.add("我的回复");

        list_fragment.add(new MyCommunityFragment());
        list_fragment.add(new MyReplyFragment());

        // Uses the activity's own fragment manager, so the pages live as long as this activity.
        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);
        // Called only after setAdapter, so the tab strip can build its tabs from the pager's
        // adapter.
        tabLayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        // Leaves through the swipe-back helper from BaseActivity rather than calling finish
        // directly.
        mSwipeBackHelper.backward();
    }

}
