/*
 * Screen that shows image reports as tabs. init sets the header title and asks the presenter for
 * report types under the radiology key; when the presenter calls getReportTitleSuc, initTab builds
 * one tab per returned ReportBean, labelled with its type name and backed by a new ImageFragment.
 * The header, tab strip and pager are fields filled by Butter Knife, and the title bar's back
 * button leaves through the swipe-back helper.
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
import com.calladex.motherbook.ui.report.contract.IImageReportContract;
import com.calladex.motherbook.ui.report.fragment.view.ImageFragment;
import com.calladex.motherbook.ui.report.presenter.ImageReportPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ImageReportActivity extends BaseMvpActivity<IImageReportContract.View, IImageReportContract.Presenter> implements IImageReportContract.View {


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
        titleName.setText("影像报告");
        // The request is asynchronous, so the tabs appear only after getReportTitleSuc runs; until
        // then the pager has no adapter.
        mPresenter.getReportTitle("RADIOLOGY_DEPARTMENT");
    }

    @Override
    public IImageReportContract.Presenter createPresenter() {
        return new ImageReportPresenter();
    }

    /**
     * Both lists are rebuilt from scratch on every call, so a second response replaces the tabs
     * rather than adding to them. Example: five beans give five titles and five fragments, and
     * since 5 > 3 the strip scrolls; three beans give fixed tabs, and an empty list gives an
     * adapter with no pages.
     */
    private void initTab(List<ReportBean> data) {
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();
        for (ReportBean reportBean:data){
            list_title.add(reportBean.getReportTypeName());
            // Titles and fragments are added in the same loop, so index i in both lists always
            // belongs to the same tab.
            list_fragment.add(new ImageFragment());
        }
        if (list_title.size()>3){
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }else{
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);//给ViewPager设置适配器
        // This comes after setAdapter so the tabs are created from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewpager);//将TabLayout和ViewPager关联起来。
        // Up to three pages on each side of the current one stay alive, so with four or fewer tabs
        // no page is destroyed while swiping.
        viewpager.setOffscreenPageLimit(3);//显示几个界面
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_report;
    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    /**
     * Called by the presenter on the main thread; it only forwards the list to initTab.
     */
    @Override
    public void getReportTitleSuc(List<ReportBean> data) {
        initTab(data);
    }


    @Override
    public IImageReportContract.View createView() {
        return this;
    }
}
