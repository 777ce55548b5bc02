/*
 * Drives a music screen with a banner carousel, a grid of audio types and a paged track list, each
 * filled by a presenter callback. Becoming visible or pulling down runs loadAllData, which
 * requests banners, types and the first page of tracks. Pulling up resends the shared request map
 * with a new page number. setBanner, setMusicType and setMusicList write the answers into the
 * views, and setMusicList also turns pull-up on or off from the row count. Tapping a track
 * rebuilds the stored play queue from every loaded row and opens the player.
 */
package com.calladex.motherbook.ui.audio.music.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.PageIndicator;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.audioplayer.utils.MusicBeanUtils;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.adapter.MusicListAdapter;
import com.calladex.motherbook.ui.audio.adapter.MusicModelAdapter;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.bean.MusicBean;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.contract.IMusicContract;
import com.calladex.motherbook.ui.audio.music.person.view.MusicPersonActivity;
import com.calladex.motherbook.ui.audio.music.player.view.PlayerActivity;
import com.calladex.motherbook.ui.audio.music.presenter.MusicPresenter;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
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

import org.litepal.LitePal;

/**
 * Acts as its own contract view: createView returns this and createPresenter builds a
 * MusicPresenter, so the presenter calls back into the setters below.
 */
public class MusicFragment extends BaseMvpFragment<IMusicContract.View, IMusicContract.Presenter>
        implements IMusicContract.View{

    /**
     * Its height is reset in initView to keep a fixed aspect ratio against the screen width.
     */
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.indicator)
    PageIndicator indicator;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.model_recycler)
    RecyclerView modelRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Banner records from the last non-null setBanner call; banner taps index into it by carousel
     * position, which works because the image URL list is built from it in the same order.
     */
    private List<BannerBean> bannerData;
    /**
     * Audio types shown in the grid; the same list is handed to the adapter and read by the grid's
     * click handler, so a tap position maps straight to a type id.
     */
    private List<AudioTypeBean> typeData;
    private MusicModelAdapter musicModelAdapter;
    private MusicListAdapter musicListAdapter;
    /**
     * Every track row loaded so far across pages, in order; the list adapter, the load-more page
     * calculation and the play queue all read from it.
     */
    private List<MusicListBean.MaternalRadioBean.ContentBean> data;
    /**
     * Pages are zero-based. Load-more sets this from the loaded row count and resends the same
     * map, so page 2 with size "10" asks for items 20 to 29.
     */
    private int page = 0;
    /**
     * Kept as a string because it goes straight into the request map; load-more parses it back to
     * an int to work out the page.
     */
    private String limit = "10";
    /**
     * Play queue rebuilt on each track tap, in the same order as data, so the tapped position
     * indexes both lists.
     */
    private List<MusicBean> musicList = new ArrayList<>();
    /**
     * Parameters of the last list request; load-more only overwrites its page entry, so every
     * other parameter carries over from loadData.
     */
    private Map<String,String> map;

    @Override
    protected void managerArguments() {
    }
    @Override
    public void init() {
        // initView runs first because it creates typeData and the loading layout before the lists
        // and the pull handler are set up.
        initView();

        initList();

        initRefresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads all three sections every time the fragment becomes visible, not only the first
        // time, then clears the inherited isFirst flag.
        if(isVisible) {
            loadAllData();
            isFirst = false;
        }
    }

    /**
     * Sends three separate presenter requests; each answer comes back through its own setter, and
     * only the list request uses page state.
     */
    private void loadAllData(){
        mPresenter.getBanner();
        mPresenter.getMusicType();
        loadData();
    }
    /**
     * Resets to page 0, so the first page that arrives replaces the loaded rows instead of being
     * added after them; until then the rows on screen stay tappable.
     */
    private void loadData() {
        page = 0;
        map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", limit);
        map.put("audioTypeId", "");
        map.put("name", "");
        mPresenter.getMusicList(map);
    }

    private void initRefresh() {
        // Horizontal drags are left to the banner instead of starting a pull.
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Both pull directions set the inherited isRefresh flag before requesting, as
                // onRefreshBegin does below.
                isRefresh = true;

                // The next page is taken from the rows already held, not incremented: with 20 rows
                // and a limit of 10 this gives page 2, so repeating a pull-up before an answer
                // arrives asks for the same page again.
                page = data.size() / Integer.parseInt(limit);
                map.put("page", "" + page);
                mPresenter.getMusicList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadAllData();
            }
        });
    }

    private void initList() {
        musicModelAdapter = new MusicModelAdapter(modelRecycler);
        modelRecycler.setNestedScrollingEnabled(false);
        modelRecycler.setAdapter(musicModelAdapter);
        // Item taps resolve positions against typeData rather than the adapter.
        musicModelAdapter.setOnRVItemClickListener((holder1, view, position) -> {
            // Ignores a tap whose position is past the loaded types.
            if (typeData.size() > position) {
                startActivity(MusicPersonActivity.class, "audioTypeId", typeData.get(position).getAudioTypeId());
            }
        });

        data = new ArrayList<>();
        musicListAdapter = new MusicListAdapter(dataRecycler);
        // Draws a 1 dp divider, inset 15 dp on both sides, between track rows.
        dataRecycler.addItemDecoration(
                BGADivider.newShapeDivider().setBothMarginDp(15)
                        .setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(musicListAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        musicListAdapter.setOnRVItemClickListener((holder1, view, position) -> {
            // Clears the stored MusicBean rows, then converts and saves every loaded row with an
            // id equal to its index, so ids 0 to n-1 line up with positions in musicList.
            LitePal.deleteAll(MusicBean.class);
            musicList.clear();
            for (int i = 0; i < data.size(); i++) {
                musicList.add(MusicBeanUtils.getInstance().convertMusic(data.get(i)));
                musicList.get(i).setId(i);
                musicList.get(i).save();
            }

            // A different track id playing means the queue starts at the tapped track; tapping the
            // current track only resumes it if paused and leaves it playing otherwise.
            if (!PlayManager.getPlayingId().equals(musicList.get(position).getMid())) {
                PlayManager.play(position, musicList, musicList.get(position).getMid());
            } else {
                if (PlayManager.isPause()) {
                    PlayManager.playPause();
                }
            }

            // The player opens in every case, with the swipe-back forward animation.
            startActivity(PlayerActivity.class);
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });

    }

    private void initView() {
        //banner的布局样式固定宽高比例为 10：4
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        // Width is the screen width minus the 30 dimension and height is 4/10 of that; for
        // example, a 1080 px screen and a 90 px margin give 990 by 396.
        int width = DisplayUtil.getScreenWidth(mActivity) - getResources().getDimensionPixelSize(R.dimen.dimen_30);
        int height = width * 4 / 10;
        lp.height = height;
        banner.setLayoutParams(lp);

        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);

        typeData = new ArrayList<>();

        // Search opens through ClickManager's single-click wrapper on the search text.
        ClickManager.getInstance().singleClick(tvSearch, () -> {
            startActivity(MusicSearchActivity.class);
        });
    }

    //初始化网络获取的banner
    private void initBanner(List<String> list) {
        // The indicator count and selection are reset to match the new URL list before the
        // carousel pages are replaced.
        indicator.setCount(list.size());
        indicator.setSelection(0);
        //设置轮播要显示的item
        banner.setPages(() -> new NetImageHolderView(10), list)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the custom indicator in step with the carousel, since the page
                        // indicator is managed here.
                        indicator.setSelection(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setOnItemClickListener(position -> {
                    Intent intent = new Intent(mActivity, WebHtmlActivity.class);
                    // Taps are routed by connect type: 1 and 2 open the web page with type 0 or 1,
                    // 5 opens the audio type's list, and 6 opens video detail; any other type does
                    // nothing.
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
                    }else if (bannerData.get(position).getConnect_type() == 5) {
                        startActivity(MusicPersonActivity.class,"audioTypeId",bannerData.get(position).getConnectid());
                    }else if (bannerData.get(position).getConnect_type() == 6) {
                        Intent it = new Intent(mContext, VideoDetailActivity.class);
                        it.putExtra("video_id",bannerData.get(position).getConnectid());
                        it.putExtra("type", 2);
                        startActivity(it);
                        BGASwipeBackHelper.executeForwardAnim(mActivity);
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    //初始化本地默认的banner
    private void initLocalBanner() {
        //本地图片集合
        List<Integer> localImages = new ArrayList<>();
        // Fallback images used when the server returns no banner URLs; their taps do nothing.
        localImages.add(R.mipmap.banner_2);
        localImages.add(R.mipmap.banner_3);
        localImages.add(R.mipmap.banner_2);

        // The indicator is sized to the three local images.
        indicator.setCount(localImages.size());
        indicator.setSelection(0);
        //设置轮播要显示的item
        banner.setPages(() -> new LocalImageHolderView(10), localImages)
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
                })
                .setOnItemClickListener(position -> {

                })
                .startTurning(5000);

    }

    @Override
    public IMusicContract.Presenter createPresenter() {
        return new MusicPresenter();
    }

    @Override
    public void dismissUILoading() {
        // Also ends the pull animation, so both pull-down and pull-up finish whenever the base
        // class hides its loading UI.
        super.dismissUILoading();
        pullToRefresh.refreshComplete();
    }

    @Override
    public void setBanner(List<BannerBean> bean) {
        List<String> imgUrls = new ArrayList<>();
        // A null answer leaves bannerData as it was but still falls through to the local banner.
        if (bean != null) {
            bannerData = bean; //用于之后banner的条目点击连接
            for (int i = 0; i < bannerData.size(); i++) {
                imgUrls.add(bannerData.get(i).getImageurl());
            }
        }
        // An empty or null answer shows the local images; otherwise the network banner is built
        // from the collected URLs.
        if (imgUrls.size() == 0) {
            initLocalBanner();
        } else {
            initBanner(imgUrls);
        }
    }

    @Override
    public void setMusicType(List<AudioTypeBean> bean) {
        // A null answer keeps the old types; otherwise typeData is refilled in place, so the
        // adapter and the click handler keep reading the same list.
        if (bean != null) {
            typeData.clear();
            typeData.addAll(bean);
            musicModelAdapter.setData(typeData);
        }
    }

    @Override
    public void setMusicList(MusicListBean bean) {
        // A null response changes nothing, and a total of 0 shows the empty view. Otherwise the
        // page is appended, and page 0 replaces the rows. With a total of 25, data is 20 after
        // pages 0 and 1, so pull-up stays on. After page 2 it reaches 25 and only pull-down
        // remains.
        if (bean != null && bean.getMaternalRadio() != null) {
            int totalElements = bean.getMaternalRadio().getTotalElements();
            if (totalElements == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                dataRecycler.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                dataRecycler.setVisibility(View.VISIBLE);
                if (page == 0) {
                    data.clear();
                }
                data.addAll(bean.getMaternalRadio().getContent());
                musicListAdapter.setData(data);

                //当前加载的数据没加载完继续上拉加载更多
                if (data.size() < totalElements) {
                    // BOTH keeps pull-up available; REFRESH leaves only pull-down once every row
                    // is loaded.
                    pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
                } else {
                    pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
                }
            }
        }
    }

    @Override
    public IMusicContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.audio_music_fragment;
    }
}
