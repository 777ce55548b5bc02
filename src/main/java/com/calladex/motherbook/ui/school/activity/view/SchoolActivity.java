/*
 * Shows the school screen: a rotating banner above a paged video list with pull-to-refresh and
 * load-more. Start-up builds the views, shows local placeholder images, then asks the presenter
 * for banners and the first video page. Results come back through setBanner and setVideo. The
 * request map, the data list and the page counter are shared state: a reload replaces the map and
 * the list, load-more changes the page in the map, and setVideo commits the page once results
 * arrive. Banner clicks are routed by each item's connect type, and list clicks open the video
 * player.
 */
package com.calladex.motherbook.ui.school.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.baseadapter.BGADivider;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.bean.MsgEvent;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.music.person.view.MusicPersonActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.school.activity.contract.ISchoolContract;
import com.calladex.motherbook.ui.school.activity.presenter.SchoolPresenter;
import com.calladex.motherbook.ui.school.adapter.SchoolAdapter;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.school.bean.VideoBean;
import com.calladex.motherbook.ui.school.video.view.VideoActivity;
import com.calladex.motherbook.util.LocalImageHolderView;
import com.calladex.motherbook.util.NetImageHolderView;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.RoundNavigationIndicator;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolActivity extends BaseMvpActivity<ISchoolContract.View, ISchoolContract.Presenter> implements ISchoolContract.View {
    private SchoolAdapter schoolAdapter;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.indicator)
    RoundNavigationIndicator indicator;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.retry_button)
    TextView retryButton;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;


    /**
     * Page size, sent as num with every video request.
     */
    private String limit = "10";
    /**
     * Last banner list from the server; banner click positions index into it.
     */
    private List<BannerBean> bannerBeans;
    /**
     * Videos accumulated across pages; a reload replaces it with an empty list so that new results
     * do not append to old ones.
     */
    private List<VideoBean> data;
    /**
     * Request parameters reused between load-more calls; only the page entry changes between them.
     */
    private Map<String, String> map;
    /**
     * Last page whose results have arrived; it is reset to 1 on each reload.
     */
    private int page;

    @Override
    public int getContentViewId() {
        return R.layout.school_activity;
    }

    @Override
    public ISchoolContract.Presenter createPresenter() {
        return new SchoolPresenter();
    }

    @Override
    public ISchoolContract.View createView() {
        return this;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        // The local banner is set before any request, so the header shows images while the server
        // banners load.
        initLocalBanner();
        initList();
        initRefresh();

        loadData();

    }

    /**
     * Full reload: requests banners, resets paging to page 1 with a fresh map and list, then
     * requests the first video page. Example: with limit 10, the map holds page=1, num=10 and the
     * user's id.
     */
    private void loadData() {
        mPresenter.getBanner();
        map = new HashMap<>();
        data = new ArrayList<>();
        page = 1;
        map.put("page", page + "");
        map.put("num", limit);
        map.put("userId", UserInfoUtils.getUid(mActivity));
        mPresenter.getVideo(map);
    }

    private void initView() {
        titleName.setText("两校");

        ViewGroup.LayoutParams layoutParams = rlBanner.getLayoutParams();
        // The banner height is 40% of the screen width minus the margin, using integer math.
        // Example: a 1080 px screen with a 90 px margin gives (990*4)/10 = 396 px.
        layoutParams.height = (DisplayUtil.getScreenWidth(mActivity) - getResources().getDimensionPixelSize(R.dimen.dimen_30)) * 4 / 10;
        rlBanner.setLayoutParams(layoutParams);

        // The loading layout's retry repeats a full reload, banners included.
        mLoadingLayout.setRetryListener(view -> {
            loadData();
        });

        // The empty view's retry resets paging the same way loadData does but requests only the
        // videos, not the banners.
        retryButton.setOnClickListener(view -> {
            map = new HashMap<>();
            data = new ArrayList<>();
            page = 1;
            map.put("page", page + "");
            map.put("num", limit);
            map.put("userId", UserInfoUtils.getUid(mActivity));
            mPresenter.getVideo(map);
        });
    }

    private void initList() {
        schoolAdapter = new SchoolAdapter(dataRecycler);
        dataRecycler.setAdapter(schoolAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().
                setColor(color(R.color.dividerCommon), true).setSizeDp(10));
        schoolAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) -> {
            Intent intent = new Intent(mActivity, VideoActivity.class);
            // position indexes the list the adapter is currently showing, which may differ from
            // data while a reload is in flight.
            intent.putExtra("model", schoolAdapter.getItem(position));
            mSwipeBackHelper.forward(intent);
        });
    }

    private void initRefresh() {
        // Horizontal drags, such as swiping the banner, do not start a pull.
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // The next page is requested, and page advances only once it arrives. The existing
                // map is reused, so num and userId carry over from the last reload.
                map.put("page", (page + 1) + "");
                mPresenter.getVideo(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Pull-down refresh does a full reload, so the list restarts from page 1.
                loadData();
            }
        });
    }

    @Override
    public void setVideo(List<VideoBean> model, int total) {
        // page is read back from the map, so it advances only when a load-more succeeds. A failed
        // load-more leaves page unchanged, and the next attempt asks for the same page again.
        page = Integer.parseInt(map.get("page"));
        // A total of zero shows the empty view and hides the list without adding model to data.
        if (total == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            dataRecycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            dataRecycler.setVisibility(View.VISIBLE);
            // Appends to data. Because a reload swaps in a new list first, page 1 starts clean and
            // later pages extend it.
            data.addAll(model);
            schoolAdapter.setData(data);
            // Load-more stays enabled only while fewer items are loaded than total. Example: with
            // total 25, two pages of 10 give 20 < 25, so the mode is BOTH; after the third page,
            // 25 is not less than 25, so the mode is REFRESH only.
            if (data.size() < total) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void setBanner(List<BannerBean> data) {
        // Image URLs are collected in server order, so a banner position matches the same position
        // in bannerBeans. A null or empty result falls back to the local images.
        List<String> list = new ArrayList<>();
        this.bannerBeans = data;
        if (bannerBeans == null) {
        } else {
            for (int i = 0; i < bannerBeans.size(); i++) {
                list.add(bannerBeans.get(i).getImageurl());
            }
        }
        if (list.size() == 0){
            initLocalBanner();
        }else {
            initBanner(list);
        }

    }

    private void initBanner(List<String> list) {
        // The custom indicator is sized to the page count and reset to the first page before the
        // pages are set.
        indicator.setLength(list.size());
        indicator.setSelected(0);
        indicator.draw();

        banner.setPages(() -> new NetImageHolderView(DisplayUtil.dp2px(mActivity, 10)) , list)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The custom indicator only follows the visible page because it is updated
                        // and redrawn here on each selection.
                        indicator.setSelected(position);
                        indicator.draw();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setOnItemClickListener(position -> {
                    Intent intent = new Intent(mActivity, WebHtmlActivity.class);
                    // position indexes bannerBeans, whose order matches the image list. Types 1
                    // and 2 open WebHtmlActivity with type 0 and 1. Type 5 opens MusicPersonActivity
                    // and type 6 VideoDetailActivity. Any other type does nothing on click.
                    if (bannerBeans.get(position).getConnect_type() == 1) {
                        intent.putExtra("type", 0);
                        intent.putExtra("data", bannerBeans.get(position).getConnectid());
                        intent.putExtra("title", bannerBeans.get(position).getTitle());
                        mSwipeBackHelper.forward(intent);
                    } else if (bannerBeans.get(position).getConnect_type() == 2) {
                        intent.putExtra("type", 1);
                        intent.putExtra("data", bannerBeans.get(position).getConnectid());
                        intent.putExtra("title", bannerBeans.get(position).getTitle());
                        mSwipeBackHelper.forward(intent);
                    }else  if (bannerBeans.get(position).getConnect_type() == 5){
                        Intent intent1 = new Intent(mActivity, MusicPersonActivity.class);
                        intent1.putExtra("audioTypeId", bannerBeans.get(position).getConnectid());
                        mSwipeBackHelper.forward(intent1);
                    }else  if (bannerBeans.get(position).getConnect_type() == 6){
                        Intent intent1 = new Intent(mActivity, VideoDetailActivity.class);
                        intent1.putExtra("video_id", bannerBeans.get(position).getConnectid());
                        intent1.putExtra("type", 2);
                        mSwipeBackHelper.forward(intent1);
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    private void initLocalBanner() {
        // Three bundled images serve as the placeholder banner, and clicking them does nothing.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.banner);
        list.add(R.mipmap.banner_2);
        list.add(R.mipmap.banner_3);

        indicator.setLength(list.size());
        indicator.setSelected(0);
        indicator.draw();
        banner.setPages(() -> new LocalImageHolderView(DisplayUtil.dp2px(mActivity, 10)) , list)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        indicator.setSelected(position);
                        indicator.draw();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setOnItemClickListener(position -> {

                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also ends the pull-to-refresh animation whenever the presenter dismisses the video
        // request's loading state.
        pullToRefresh.refreshComplete();
    }


    @Override
    public void onEvent(MsgEvent msgEvent) {
        super.onEvent(msgEvent);
        // A refresh_video event from elsewhere in the app triggers a full reload.
        if (msgEvent.getRequest().equals("refresh_video")) {
            loadData();
        }
    }

    @OnClick({R.id.title_back})
    public void onViewClicked() {
        // The title bar's back button leaves the screen through the swipe-back helper.
        mSwipeBackHelper.backward();
    }
}
