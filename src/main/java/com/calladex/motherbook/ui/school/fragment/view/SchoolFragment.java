/*
 * Shows the school screen: a rotating banner on top and a paged list of videos below, fed by
 * SchoolPresenter through the View callbacks. loadData resets the request map, the accumulated
 * list and the page, then asks for banners and the first page. Pull-up load-more reuses the same
 * map with the next page number, and setVideo appends each page and decides from the reported
 * total whether load-more stays on. Three bundled images fill the banner until setBanner brings
 * server images, and it falls back to them when the server returns none.
 */
package com.calladex.motherbook.ui.school.fragment.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.baseadapter.BGADivider;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.school.adapter.SchoolAdapter;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.school.bean.VideoBean;
import com.calladex.motherbook.ui.school.fragment.contract.ISchoolContract;
import com.calladex.motherbook.ui.school.fragment.presenter.SchoolPresenter;
import com.calladex.motherbook.ui.school.video.view.VideoActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.RoundNavigationIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolFragment extends BaseMvpFragment<ISchoolContract.View, ISchoolContract.Presenter> implements ISchoolContract.View {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;

    @BindView(R.id.indicator)
    RoundNavigationIndicator indicator;
    @BindView(R.id.retry_button)
    TextView retryButton;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Every video received since the last reset, page after page; loadData and the retry button
     * replace it with a new empty list so the next setVideo starts over.
     */
    private List<VideoBean> data;
    /**
     * Request parameters page, num and userId; load-more only rewrites page, so it depends on this
     * map having been built by a reset first.
     */
    private Map<String, String> map;
    /**
     * Page size sent as num; kept as a String because the request map holds only strings.
     */
    private String limit = "10";
    /**
     * 1-based page of the last video page received.
     */
    private int page;

    private SchoolAdapter schoolAdapter;
    private List<BannerBean> bannerBeans;


    @Override
    protected void managerArguments() {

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
    public int getLayoutRes() {
        return R.layout.school_activity;
    }

    @Override
    public void init() {
        initView();
        // Runs before loadData so the banner shows bundled images while the server request is
        // pending; setBanner replaces them later.
        initLocalBanner();
        initList();
        initRefresh();
        loadData();
    }

    private void loadData() {
        // Banners are reloaded together with the first video page, so pull-to-refresh and the
        // refresh_video event renew both.
        mPresenter.getBanner();
        map = new HashMap<>();
        // Starting from an empty list and page 1 makes the first response replace what was shown;
        // with num 10 the request asks for page 1 of 10 items.
        data = new ArrayList<>();
        page = 1;
        map.put("page", page + "");
        map.put("num", limit);
        map.put("userId", UserInfoUtils.getUid(mContext));
        mPresenter.getVideo(map);
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = rlBanner.getLayoutParams();
        // Height is 40% of the screen width less the dimen_30 margin, multiplied before dividing
        // to keep integer precision; e.g. 1080 px wide with a 90 px margin gives 990 * 4 / 10 =
        // 396 px.
        layoutParams.height = (DisplayUtil.getScreenWidth(mActivity) - getResources().getDimensionPixelSize(R.dimen.dimen_30)) * 4 / 10;
        rlBanner.setLayoutParams(layoutParams);
        mLoadingLayout.setRetryListener(v -> {
            loadData();
        });
        // The empty-view retry button repeats loadData's video reset but does not request banners
        // again.
        retryButton.setOnClickListener(v -> {
            map = new HashMap<>();
            data = new ArrayList<>();
            page = 1;
            map.put("page", page + "");
            map.put("num", limit);
            map.put("userId", UserInfoUtils.getUid(mContext));
            mPresenter.getVideo(map);
        });
    }

    private void initList() {
        schoolAdapter = new SchoolAdapter(dataRecycler);
        dataRecycler.setAdapter(schoolAdapter);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(10));

        dataRecycler.setNestedScrollingEnabled(false);

        schoolAdapter.setOnRVItemClickListener(((parent, itemView, position) -> {
            Intent intent = new Intent(mActivity, VideoActivity.class);
            // Sends the whole VideoBean the adapter shows at the clicked position, which may differ
            // from data while a reload is in flight.
            intent.putExtra("model", schoolAdapter.getItem(position));
            startActivity(intent);
        }));
    }

    private void initRefresh() {
        // Horizontal drags, such as swiping the banner, do not start a pull-to-refresh.
        pullToRefresh.disableWhenHorizontalMove(true);

        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Only the page changes. num and userId stay as put by the last loadData, so map
                // must already exist. page advances only once the next page arrives.
                map.put("page", (page + 1) + "");
                mPresenter.getVideo(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // A pull-down refresh is a full reset through loadData, including the banner.
                loadData();
            }
        });

    }

    @Override
    public void setVideo(List<VideoBean> body, int count) {
        // page follows the page number of the request just answered, so a failed load-more leaves
        // page unchanged and the same page is asked for next time.
        page = Integer.parseInt(map.get("page"));
        // A total of 0 shows the empty view and leaves data and the adapter as they were.
        if (count == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            dataRecycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            dataRecycler.setVisibility(View.VISIBLE);
            // Each page is appended and the whole list handed to the adapter, so it shows every
            // page loaded since the last reset.
            data.addAll(body);
            schoolAdapter.setData(data);
            // Load-more stays on while fewer items are held than the total; e.g. with a total of
            // 25 and 10 per page, after two pages 20 < 25 keeps BOTH, and the third page of 5
            // reaches 25 and leaves only REFRESH.
            if (data.size() < count) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }

        }

    }

    @Override
    public void setBanner(List<BannerBean> data) {
        List<String> imgUrlList = new ArrayList();
        // Kept so banner clicks can look up the entry at the clicked position; URLs are added in
        // the same order, so banner positions match indexes here.
        bannerBeans = data;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                imgUrlList.add(data.get(i).getImageurl());
            }
        }
        // A null or empty server list falls back to the bundled images instead of leaving the
        // banner blank.
        if (imgUrlList.size() != 0) {
            initBanner(imgUrlList);
        } else {
            initLocalBanner();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initBanner(List<String> imgUrlList) {
        // The indicator is sized to the page count and reset to the first page before the banner
        // starts turning.
        indicator.setLength(imgUrlList.size());
        indicator.setSelected(0);
        indicator.draw();
        // Pages are built by NetImageHolderView from the URL list, and the chain ends with
        // startTurning(2000), which turns them automatically every 2000 ms.
        banner.setPages(() -> new NetImageHolderView(), imgUrlList)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Each page change moves and redraws the indicator so it follows the
                        // banner.
                        indicator.setSelected(position);
                        indicator.draw();

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                //设置点击监听事件
                .setOnItemClickListener(position -> {
                    Intent intent = new Intent(mActivity, WebHtmlActivity.class);
                    // connect_type 1 opens WebHtmlActivity with type 0 and connect_type 2 with
                    // type 1, each passing connectid and title; any other value leaves the click
                    // without effect.
                    if (bannerBeans.get(position).getConnect_type() == 1) {
                        intent.putExtra("type", 0);
                        intent.putExtra("data", bannerBeans.get(position).getConnectid());
                        intent.putExtra("title", bannerBeans.get(position).getTitle());
                        startActivity(intent);
                    } else if (bannerBeans.get(position).getConnect_type() == 2) {
                        intent.putExtra("type", 1);
                        intent.putExtra("data", bannerBeans.get(position).getConnectid());
                        intent.putExtra("title", bannerBeans.get(position).getTitle());
                        startActivity(intent);
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    /**
     * Renders one server banner page: createView makes a CENTER_CROP RoundedImageView with 10 dp
     * corners and keeps it, and UpdateUI loads the page's URL into that same view, so UpdateUI
     * relies on createView having run on this holder.
     */
    public class NetImageHolderView implements Holder<String> {
        private RoundedImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new RoundedImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(DisplayUtil.dp2px(mContext, 10));
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            GlideManager.loadImage16_9(mActivity, data, imageView);
        }
    }

    private void initLocalBanner() {
        // Three bundled mipmap images shown before server banners arrive or when none come back;
        // clicks on them do nothing.
        List<Integer> imgUrlList = new ArrayList();
        imgUrlList.add(R.mipmap.banner);
        imgUrlList.add(R.mipmap.banner_2);
        imgUrlList.add(R.mipmap.banner_3);
        indicator.setLength(imgUrlList.size());
        indicator.setSelected(0);
        indicator.draw();
        banner.setPages(() -> new LocalImageHolderView(), imgUrlList)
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

    /**
     * Same as NetImageHolderView but sets a drawable resource ID directly instead of loading a
     * URL.
     */
    public class LocalImageHolderView implements Holder<Integer> {
        private RoundedImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new RoundedImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(DisplayUtil.dp2px(mContext, 10));
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // The presenter's onRequestEnd calls this, so finishing a video request also ends any
        // pull-to-refresh or load-more animation.
        pullToRefresh.refreshComplete();
    }


    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // A refresh_video event triggers the same full reload as pull-to-refresh.
        if (event.getRequest().equals("refresh_video")) {
            loadData();
        }

    }


}
