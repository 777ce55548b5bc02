/*
 * Shows every lecture video in tabs. init asks the presenter for the video types, and the
 * presenter answers through setVideoType, which builds one VideoItemFragment per tab and hands
 * fragments and titles to a pager adapter bound to the tab bar. The activity also lets back leave
 * a full-screen player, and on destroy it releases every GSY player its tabs started.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.manager.ClickManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoAllContract;
import com.calladex.motherbook.ui.audio.video.presenter.VideoAllPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * All lecture videos: a "全部" tab and one tab per video type, each a playing list of that type.
 */
public class VideoAllActivity extends BaseMvpActivity<IVideoAllContract.View, IVideoAllContract.Presenter> implements IVideoAllContract.View {

    /**
     * Both views are found in init before the type request goes out, so setVideoType can use them.
     */
    private XTabLayout tabLayout;
    private ViewPager viewpager;

    @Override
    public int getContentViewId() {
        return R.layout.audio_video_all_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.tab_layout);
        viewpager = findViewById(R.id.viewpager);
        ((TextView) findViewById(R.id.title_name)).setText("名师讲堂");
        // Back in the title bar goes through the swipe-back helper rather than finish.
        ClickManager.getInstance().singleClick(findViewById(R.id.title_back), () -> mSwipeBackHelper.backward());
        // Tabs exist only once this answer comes back through setVideoType.
        mPresenter.getVideoType();
    }

    @Override
    public void setVideoType(List<AudioTypeBean> list) {
        // titles and fragments are filled side by side, so index i of one always matches index i
        // of the other.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // An empty type id lists every video.
        titles.add("全部");
        fragments.add(VideoItemFragment.newInstance(""));
        // With a null list only the first tab is built.
        if (list != null) {
            for (AudioTypeBean type : list) {
                titles.add(type.getAudioTypeName());
                fragments.add(VideoItemFragment.newInstance(type.getAudioTypeId()));
            }
        }
        // A new adapter replaces any earlier one, so a second answer rebuilds all tabs rather than
        // appending.
        viewpager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments, titles));
        // Runs after setAdapter so the tab bar takes its tabs from the adapter's titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public IVideoAllContract.Presenter createPresenter() {
        return new VideoAllPresenter();
    }

    @Override
    public IVideoAllContract.View createView() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back leaves a full-screen player first and keeps the page.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players of every tab at once, since their list rows do not release them on
        // their own here.
        GSYVideoManager.releaseAllVideos();
    }
}
