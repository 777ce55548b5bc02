/*
 * Shows a video album page with a header and three tabs. On init it asks the presenter for the
 * album detail, using the intent's id, the current user id and "pc". setDetail fills the header
 * and only then builds the tabs, because each tab fragment is created from fields of that detail.
 * The back view, wired by the binding, calls onViewClicked.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.bean.CenterDetailBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoPersonContract;
import com.calladex.motherbook.ui.audio.video.presenter.VideoPersonPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频专辑页面: 显示 特色 简介 课程 等
 */
public class VideoPersonActivity extends BaseMvpActivity<IVideoPersonContract.View, IVideoPersonContract.Presenter> implements IVideoPersonContract.View {

    View statusBarFix;
    RoundedImageView ivHead;
    TextView tvName;
    TextView tvPerson;
    XTabLayout tabLayout;
    ViewPager viewpager;

    @Override
    public int getContentViewId() {
        return R.layout.audio_video_person_activity;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Sizes the placeholder view to the status bar height so the header sits below the status
        // bar.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        mPresenter.getDetail(getIntent().getStringExtra("id"), UserInfoUtils.getUid(mActivity), "pc");
    }

    private List<Fragment> list_fragment;
    private List<String> list_title;
    private List<Integer> list_id;
    private TabPageIndicatorAdapter indicatorAdapter;

    /**
     * Builds three titles and three fragments in matching order, so tab i shows fragment i.
     * list_id is created here, but nothing is added to it in this class.
     */
    private void initTab() {
        list_title = new ArrayList<>();
        list_id = new ArrayList<>();

        list_title.add("课程简介");
        list_title.add("专家团队");
        list_title.add("课程目录");

        list_fragment = new ArrayList<>();
        // The introduction tab gets the summary and the characteristic text; the other two tabs
        // get the album id as a string.
        list_fragment.add(VideoInfoFragment.newInstance(mDetail.getSummury(), mDetail.getCharacteristic()));
        list_fragment.add(VideoTeamFragment.newInstance(mDetail.getId() + ""));
        list_fragment.add(VideoListFragment.newInstance(mDetail.getId() + ""));
        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);
        // The tab layout takes its tabs and titles from the pager's adapter.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public IVideoPersonContract.Presenter createPresenter() {
        return new VideoPersonPresenter();
    }

    public void onViewClicked() {
        // Leaves the page through the swipe-back helper's backward step.
        mSwipeBackHelper.backward();
    }

    private CenterDetailBean mDetail;

    @Override
    public void setDetail(CenterDetailBean bean) {
        // A null bean is ignored, leaving an empty header and no tabs. mDetail is set before
        // initTab because initTab reads it.
        if (bean != null) {
            this.mDetail = bean;
            GlideManager.loadImage1_1(mActivity, bean.getImageurl(), ivHead);
            tvName.setText(bean.getTitle());
            // Joins the name and profession with two spaces.
            tvPerson.setText(bean.getName() + "  " + bean.getFoundprofession());
            initTab();
        }
    }

    @Override
    public IVideoPersonContract.View createView() {
        return this;
    }
}
