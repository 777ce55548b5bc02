/*
 * Shows a banner carousel, a row of video-type tabs and a paged video list with pull-to-refresh.
 * Becoming visible, or pulling down, asks the presenter for banners, types and the first page. The
 * presenter answers through setBanner, setVideoType and setVideoInfo. The request map is shared
 * state: loadData rebuilds it, load-more changes only its page, and setVideoInfo reads the page
 * back from it to decide whether to replace or append. Selecting a tab changes audioTypeId and
 * reloads from page 0.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.PageIndicator;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.adapter.VideoListAdapter;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.audio.music.person.view.MusicPersonActivity;
import com.calladex.motherbook.ui.audio.video.contract.IVideoContract;
import com.calladex.motherbook.ui.audio.video.presenter.VideoPresenter;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.util.LocalImageHolderView;
import com.calladex.motherbook.util.NetImageHolderView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFragment extends BaseMvpFragment<IVideoContract.View, IVideoContract.Presenter> implements IVideoContract.View {


    TextView tvSearch;
    ConvenientBanner banner;
    PageIndicator indicator;
    XTabLayout tabLayout;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;
    LinearLayout llEmpty;

    /**
     * Holds the last page number that setVideoInfo confirmed, counted from 0. Load-more requests
     * page + 1.
     */
    private int page = 0;
    private String limit = "10";
    private List<VideoDetailBean> data;
    private List<BannerBean> bannerData;
    private Map<String, String> map;
    /**
     * An empty string means the "all" tab, so no type filter is applied.
     */
    private String audioTypeId = "";
    private VideoListAdapter videoListAdapter;

    @Override
    protected void managerArguments() {

    }

    @Override
    public void init() {
        initView();
        initList();
        initRefresh();
    }

    /**
     * All data is reloaded on every change to visible, not only the first time.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            loadAllData();
            isFirst =false;
        }
    }

    private void loadAllData() {
        mPresenter.getBanner();
        mPresenter.getVideoType();
        loadData();
    }


    /**
     * Starts a fresh query at page 0 with the current type filter and an empty name. It replaces
     * both data and map, so a later load-more continues from this query.
     */
    private void loadData() {
        page = 0;
        data = new ArrayList<>();
        LogUtil.e("" + data.size());
        map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", limit);
        map.put("audioTypeId", audioTypeId);
        map.put("name", "");

        mPresenter.getVideoInfo(map);
    }


    /**
     * Rebuilds the tabs each time types arrive. Index 0 is the fixed "all" tab, so tab position p
     * maps to videoTypeList entry p - 1.
     */
    private void initTab(List<AudioTypeBean> videoTypeList) {
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        for (int i = 0; i < videoTypeList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(videoTypeList.get(i).getAudioTypeName()));
        }
        // Selecting the first tab happens before the listener below is set, so this selection does
        // not itself trigger a reload.
        tabLayout.getTabAt(0).select();
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (tab.getPosition() == 0){
                    audioTypeId = "";
                    loadData();
                }else {
                    // For example, tab 3 takes the type id of videoTypeList.get(2).
                    audioTypeId = videoTypeList.get(tab.getPosition() - 1).getAudioTypeId();
                    loadData();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    private void initList() {
        videoListAdapter = new VideoListAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setBothMarginDp(15)
                .setSizeDp(1)
                .setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(videoListAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        // Only opens the detail screen when the position is inside the current data list. The
        // chosen VideoDetailBean is passed under the key "model".
        videoListAdapter.setOnRVItemClickListener((bgaOnRvItemClickListener, view, position) -> {
            if (data.size() > position) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("model", data.get(position));
                startActivity(intent);
                BGASwipeBackHelper.executeForwardAnim(mActivity);
            }
        });
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        // Load-more asks for the page after the last one received and resends the last map, so the
        // current type filter is kept.
        // Pull-down restarts everything through loadAllData.
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                map.put("page", (page + 1) + "");
                mPresenter.getVideoInfo(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadAllData();
            }
        });
    }

    private void initView() {
        ViewGroup.LayoutParams linearParams = banner.getLayoutParams(); //取控件banner当前的布局参数
        // Sets the banner height to four tenths of the screen width minus the dimen_30 margin. For
        // example, with a 1080 px wide screen and dimen_30 at 90 px, (1080 - 90) * 4 / 10 = 396
        // px.
        linearParams.height = (DisplayUtil.getScreenWidth(mActivity) - getResources().getDimensionPixelSize(R.dimen.dimen_30)) * 4 / 10;
        banner.setLayoutParams(linearParams);
        // Wraps the refresh layout so the base class can show loading and empty states around the
        // list.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        ClickManager.getInstance().singleClick(tvSearch, () -> startActivity(VideoSearchActivity.class));
    }

    /**
     * Shows the image URLs from setBanner. The indicator is reset to the first page and follows
     * each page change, and the banner turns every 2000 ms.
     */
    private void initBanner(List<String> data) {
        indicator.setCount(data.size());
        indicator.setSelection(0);
        banner.setPages(() -> new NetImageHolderView(10), data)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        indicator.setSelection(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setOnItemClickListener(position -> {
            Intent intent = new Intent(mActivity, WebHtmlActivity.class);
            // bannerData is indexed by the same position as the URL list, because setBanner builds
            // that list from it in order. Connect types 1 and 2 open WebHtmlActivity with type 0
            // and type 1, type 5 opens MusicPersonActivity by audio type id, and type 6 opens
            // VideoDetailActivity by video id with type 2. Any other type does nothing on click.
            if (bannerData.get(position).getConnect_type() == 1) {
                intent.putExtra("type", 0);
                intent.putExtra("data", bannerData.get(position).getConnectid());
                intent.putExtra("title", bannerData.get(position).getTitle());
                startActivity(intent);
            } else if (bannerData.get(position).getConnect_type() == 2) {
                intent.putExtra("type", 1);
                intent.putExtra("data", bannerData.get(position).getConnectid());
                intent.putExtra("title", bannerData.get(position).getTitle());
                startActivity(intent);
            }else if (bannerData.get(position).getConnect_type() == 5){
                //音频类型
                startActivity(MusicPersonActivity.class,"audioTypeId", bannerData.get(position).getConnectid());
            }else if (bannerData.get(position).getConnect_type() == 6){
                //视频
                Intent intent1= new Intent(mContext, VideoDetailActivity.class);
                intent1.putExtra("video_id", bannerData.get(position).getConnectid());
                intent1.putExtra("type", 2);
                startActivity(intent1);
                BGASwipeBackHelper.executeForwardAnim(mActivity);
            }
        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    /**
     * Used when there are no banner URLs. It shows three bundled images with no click action and
     * turns every 5000 ms.
     */
    private void initLocalBanner() {
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.banner_2);
        data.add(R.mipmap.banner_3);
        data.add(R.mipmap.banner_2);
        indicator.setCount(data.size());
        indicator.setSelection(0);
        banner.setPages(() -> new LocalImageHolderView(10), data)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        indicator.setSelection(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setOnItemClickListener(position -> {

        }).startTurning(5000);
    }

    @Override
    public void setBanner(List<BannerBean> beanList) {
        // A null list or an empty list both leave list empty, which selects the local banner.
        // bannerData is only replaced when the list is non-null.
        List<String> list = new ArrayList<>();
        if (beanList != null) {
            bannerData = beanList;
            for (int i = 0; i < beanList.size(); i++) {
                list.add(beanList.get(i).getImageurl());
            }
        }

        if (list.size() != 0) {
            initBanner(list);
        } else {
            initLocalBanner();
        }

    }

    @Override
    public void setVideoType(List<AudioTypeBean> videoTypeList) {
        // When the type list is null, the existing tabs are left unchanged.
        if (videoTypeList != null) {
            initTab(videoTypeList);
        }
    }

    @Override
    public void setVideoInfo(VideoListBean videoListBean) {
        // Reads the page from the request map instead of counting it. For example, a successful
        // load-more that sent page 2 sets page to 2, so the next load-more asks for 3.
        page = Integer.parseInt(map.get("page"));
        if (videoListBean != null) {
            int totalElements = videoListBean.getTotalElements();
            // A total of 0 shows the empty view in place of the list. A null response changes
            // nothing.
            if (totalElements == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                dataRecycler.setVisibility(View.GONE);
            } else {
                LogUtil.e("" + data.size());
                // Page 0 replaces the list. Later pages are appended to it.
                if (page == 0) {
                    data.clear();
                }
                llEmpty.setVisibility(View.GONE);
                dataRecycler.setVisibility(View.VISIBLE);
                data.addAll(videoListBean.getContent());
                videoListAdapter.setData(data);
                // Load-more stays enabled only while fewer items are held than the server total.
                // For example, with 25 in total, 10 items give BOTH, while 25 items give REFRESH
                // only.
                if (data.size() < totalElements) {
                    pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
                } else {
                    pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
                }
            }

        }
    }

    @Override
    public IVideoContract.Presenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    public IVideoContract.View createView() {
        return this;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.audio_video_fragment;
    }

    @Override
    public void dismissUILoading() {
        // Ending the base loading state also closes any open pull-down or load-more indicator.
        super.dismissUILoading();
        pullToRefresh.refreshComplete();
    }
}
