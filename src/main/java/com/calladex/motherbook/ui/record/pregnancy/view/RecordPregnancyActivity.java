/*
 * Shows a titled screen with a back control and a tab strip over a pager holding one ImageFragment
 * page per label in titles. init sets the title bar margin and text, then builds the pages. It
 * reads rlTitle, titleName, tabLayout and viewpager directly, so the generated binding must fill
 * those fields first.
 */
package com.calladex.motherbook.ui.record.pregnancy.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.record.pregnancy.contract.IRecordPregnancyContract;
import com.calladex.motherbook.ui.record.pregnancy.presenter.RecordPregnancyPresenter;
import com.calladex.motherbook.ui.report.fragment.view.ImageFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordPregnancyActivity extends BaseMvpActivity<IRecordPregnancyContract.View, IRecordPregnancyContract.Presenter> implements IRecordPregnancyContract.View {

    TextView titleName;
    RelativeLayout rlTitle;
    XTabLayout tabLayout;
    ViewPager viewpager;
    private List<Fragment> fragments;
    /**
     * Tab labels; their count sets how many pages initVP creates, so adding a label adds a page.
     */
    private String[] titles = {"1-3月", "4-7月", "8-10月"};
    private TabPageIndicatorAdapter indicatorAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_record_pregnancy;
    }

    @Override
    public IRecordPregnancyContract.View createView() {
        return this;
    }

    @Override
    public IRecordPregnancyContract.Presenter createPresenter() {
        return new RecordPregnancyPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMargin(mActivity, rlTitle);
        titleName.setText("孕期检查记录");
        initVP();
    }

    private void initVP() {
        fragments = new ArrayList<>();
        // Each page is a new, separate ImageFragment instance, so three labels give three
        // fragments.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(new ImageFragment());
        }
        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        viewpager.setAdapter(indicatorAdapter);
        // Links the tabs to the pager after the adapter is set, so the tabs take their titles from
        // the adapter.
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Bound to the title_back tap by the generated binding; leaves the screen through the
     * swipe-back helper.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
