/*
 * Shows inspection reports as tabs. init sets the header title and requests report types under the
 * inspection key; the presenter's success call reaches getReportTitleSuc, and initTab turns each
 * ReportBean into a tab labelled with its type name, with an ImageFragment as its page. It shares
 * the activity_image_report layout, so the Butter Knife field ids match those of the image report
 * screen.
 */
package com.calladex.motherbook.ui.report.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.report.bean.ReportBean;
import com.calladex.motherbook.ui.report.contract.IInspectionReportContract;
import com.calladex.motherbook.ui.report.fragment.view.ImageFragment;
import com.calladex.motherbook.ui.report.presenter.InspectionReportPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class InspectionReportActivity extends BaseMvpActivity<IInspectionReportContract.View, IInspectionReportContract.Presenter> implements IInspectionReportContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.iv_manager)
    ImageView ivManager;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    public static boolean isNeedRefresh2 = false;
    private TabPageIndicatorAdapter indicatorAdapter;
    private List<String> list_title;
    private List<Fragment> list_fragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setMargin(mActivity, rlTitle);
        titleName.setText("检查报告");
        // The titles load asynchronously; the pager stays without an adapter until
        // getReportTitleSuc is called.
        mPresenter.getReportTitle("INSPECTION");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_report;
    }

    /**
     * Each call starts new lists, so a repeated response replaces all the tabs. Example: four
     * beans give four tabs, and 4 > 3 switches the strip to scrolling; two beans keep fixed tabs,
     * and an empty list leaves a pager with no pages.
     */
    private void initTab(List<ReportBean> data) {
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();
        for (ReportBean reportBean : data) {
            list_title.add(reportBean.getReportTypeName());
            // The title and the fragment are added together, so the two lists stay the same length
            // and aligned by index.
            list_fragment.add(new ImageFragment());
        }
        if (list_title.size() > 3) {
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);//给ViewPager设置适配器
        // Linking after setAdapter lets the tab strip build its tabs from the adapter's titles.
        tabLayout.setupWithViewPager(viewpager);//将TabLayout和ViewPager关联起来。
        // Three pages on each side of the current one are kept, so with four or fewer tabs every
        // fragment stays alive while swiping.
        viewpager.setOffscreenPageLimit(3);//显示几个界面
    }


    @Override
    public IInspectionReportContract.Presenter createPresenter() {
        return new InspectionReportPresenter();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }


    /**
     * Main-thread callback from the presenter that hands the list straight to initTab.
     */
    @Override
    public void getReportTitleSuc(List<ReportBean> data) {
        initTab(data);
    }

    @Override
    public IInspectionReportContract.View createView() {
        return this;
    }
}
