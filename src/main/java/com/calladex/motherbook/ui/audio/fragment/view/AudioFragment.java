/*
 * Hosts four child fragments in a tabbed ViewPager and shows a mini player bar only while the
 * third page is selected and a track is loaded. init sets the title margin and registers with the
 * player service for progress ticks. It then builds the tabs, sets the click handlers and finally
 * syncs the mini player. Page changes update currentPage, switch the two header buttons and rerun
 * changeMusic. meta_changed events swap the cover art, and progress callbacks fill the circular
 * bar. onDestroy removes the progress listener that init registered.
 */
package com.calladex.motherbook.ui.audio.fragment.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.listener.PlayProgressListener;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.audioplayer.service.MusicPlayerService;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.bean.MusicBean;
import com.calladex.motherbook.ui.audio.center.view.CenterFragment;
import com.calladex.motherbook.ui.audio.food.view.FoodFragment;
import com.calladex.motherbook.ui.audio.food.view.FoodSendActivity;
import com.calladex.motherbook.ui.audio.fragment.contract.IAudioContract;
import com.calladex.motherbook.ui.audio.fragment.presenter.AudioPresenter;
import com.calladex.motherbook.ui.audio.music.player.view.PlayerActivity;
import com.calladex.motherbook.ui.audio.music.view.MusicFragment;
import com.calladex.motherbook.ui.audio.video.view.VideoFragment;
import com.calladex.motherbook.ui.audio.video.view.VideoHistoryActivity;
import com.calladex.motherbook.widget.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AudioFragment extends BaseMvpFragment<IAudioContract.View, IAudioContract.Presenter> implements IAudioContract.View, PlayProgressListener {

    XTabLayout tabLayout;
    ViewPager viewpager;
    private List<String> list_title;
    private List<Integer> list_id;
    private List<Fragment> list_fragment;
    private TabPageIndicatorAdapter indicatorAdapter;
    CircleProgressBar circleProgressbar;
    TextView tvRight;
    ImageView ivRight;
    RelativeLayout rlMusic;
    RoundedImageView ivMusic;
    RelativeLayout rlTitle;

    /**
     * Index of the selected page. It starts at 0 and is changed only in onPageSelected, so the
     * player bar can show only after the user reaches index 2.
     */
    private int currentPage;

    @Override
    public int getLayoutRes() {
        return R.layout.audio_fragment;
    }

    @Override
    public void init() {
        setMargin(mContext, rlTitle);
        MusicPlayerService.addProgressListener(this);
        initTab();
        listener();
        changeMusic();
    }

    /**
     * Shows the bar with the playing track's small cover and a progress ring reset to 0 only when
     * a track is loaded and page 2 is current; otherwise it hides the bar. The ring refills on the
     * next onProgressUpdate.
     */
    private void changeMusic() {
        if (PlayManager.getPlayingMusic() != null && currentPage == 2) {
            rlMusic.setVisibility(View.VISIBLE);
            MusicBean playingMusic = PlayManager.getPlayingMusic();
            Glide.with(mContext).load(playingMusic.getCoverSmall()).asBitmap().into(ivMusic);
            circleProgressbar.setProgress(0);
        } else {
            rlMusic.setVisibility(View.GONE);
        }
    }

    private void listener() {
        ClickManager.getInstance().singleClick(tvRight, () -> {
            startActivity(FoodSendActivity.class);
        });
        ClickManager.getInstance().singleClick(ivRight, () -> {
            startActivity(VideoHistoryActivity.class);
        });
        // The bar opens the player only if a track is still loaded at the moment of the click.
        ClickManager.getInstance().singleClick(rlMusic, () -> {
            if (PlayManager.getPlayingMusic() != null) {
                startActivity(PlayerActivity.class);
            }
        });
    }

    /**
     * Titles and fragments are paired by index, so their order must match. Page 2 must stay the
     * music page, because changeMusic and onEvent test for that index.
     */
    private void initTab() {
        list_title = new ArrayList<>();
        list_id = new ArrayList<>();
        list_title.add("饮食互动");
        list_title.add("活动中心");
        list_title.add("母婴电台");
        list_title.add("聆听医声");
        list_fragment = new ArrayList<>();
        list_fragment.add(new FoodFragment());
        list_fragment.add(new CenterFragment());
        list_fragment.add(new MusicFragment());
        list_fragment.add(new VideoFragment());
        indicatorAdapter = new TabPageIndicatorAdapter(getChildFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // A limit of 5 exceeds the four pages, so every child fragment is kept once it is created.
        viewpager.setOffscreenPageLimit(5);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes.
                tabLayout.getTabAt(position).select();
                currentPage = position;
                // Page 0 shows the text button that opens FoodSendActivity, page 3 shows the icon
                // button that opens VideoHistoryActivity, and pages 1 and 2 show neither.
                if (position == 0) {
                    tvRight.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.GONE);
                } else if (position == 3) {
                    ivRight.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.GONE);

                } else {
                    tvRight.setVisibility(View.GONE);
                    ivRight.setVisibility(View.GONE);
                }
                changeMusic();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Moves the pager to the index of the tapped tab, which completes the two-way link
                // with onPageSelected.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            isFirst = false;
        }
    }


    @Override
    protected void managerArguments() {
    }

    @Override
    public IAudioContract.View createView() {
        return this;
    }

    @Override
    public IAudioContract.Presenter createPresenter() {
        return new AudioPresenter();
    }

    @Override
    public void onEvent(MsgEvent msgEvent) {
        super.onEvent(msgEvent);
        if (msgEvent.getRequest().equals("meta_changed")) {
            MusicBean data = (MusicBean) msgEvent.getData();
            Glide.with(mContext).load(data.getCoverSmall()).asBitmap().into(ivMusic);
            if (currentPage == 2) {
                rlMusic.setVisibility(View.VISIBLE);
            } else {
                rlMusic.setVisibility(View.GONE);
            }
        }
        // Removes the event from EventBus's sticky store after handling, whatever its request, so
        // it is not delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(msgEvent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicPlayerService.removeProgressListener(this);
    }

    @Override
    public void onProgressUpdate(MusicBean musicBean, long duration, long max) {
        if (PlayManager.isPlaying()) {
            circleProgressbar.setProgress((int) ((float) duration / max * 100.0F));
        }
    }
}
