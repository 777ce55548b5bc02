/*
 * Shows the food feed: a banner from the server or a local fallback, four category shortcuts that
 * open FoodListActivity, and a paged list with pull-to-refresh, load more and a like toggle. init
 * wires the views, the refresh handler, the adapter and the clicks. Each time the fragment becomes
 * visible, loadAllData asks the presenter for the banner and page one. The presenter answers
 * through setBanner, setList and likeSuccess. The query map, the page counter, the data list and
 * the pending-like fields are shared between these requests and responses, so page is only
 * committed when a response arrives.
 */
package com.calladex.motherbook.ui.audio.food.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.PageIndicator;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.adapter.FoodListAdapter;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.audio.bean.FoodDetailBean;
import com.calladex.motherbook.ui.audio.bean.FoodListBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodContract;
import com.calladex.motherbook.ui.audio.food.presenter.FoodPresenter;
import com.calladex.motherbook.ui.audio.music.person.view.MusicPersonActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.util.LocalImageHolderView;
import com.calladex.motherbook.util.NetImageHolderView;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 美食 Fragment
 */
public class FoodFragment extends BaseMvpFragment<IFoodContract.View, IFoodContract.Presenter> implements IFoodContract.View {
    /**
     * These fields are assigned from the layout by FoodFragment_ViewBinding. They are
     * package-private so that class can write them.
     */
    ConvenientBanner banner;
    PageIndicator indicator;
    LinearLayout llBreakfast;
    LinearLayout llLunch;
    LinearLayout llDessert;
    LinearLayout llDinner;
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;
    LinearLayout llEmpty;

    /**
     * Rows backing the adapter. loadData replaces it with an empty list, and each setList appends
     * one page.
     */
    private List<FoodListBean> data;
    private FoodListAdapter foodListAdapter;
    /**
     * Last page actually received. setList reads it back from the map, and it is not changed when
     * a request is sent.
     */
    private int page = 1;
    private String limit = "10";
    /**
     * Parameters of the last list request. Load more reuses them and changes only pageNum.
     */
    private Map<String, String> map;
    /**
     * Like state of the tapped row at the time of the tap. likeSuccess flips it, because the
     * response carries no state of its own.
     */
    private int isLike;
    /**
     * Row index of the pending like, or -1 when there is none. likeSuccess ignores responses while
     * it is -1.
     */
    private int tempPosition;
    /**
     * Server banners, in the same order as the image URLs passed to initBanner, so a click
     * position indexes straight into it.
     */
    private List<BannerBean> bannerData;

    @Override
    protected void managerArguments() {

    }

    @Override
    public void init() {
        initView();
        initRefresh();
        initList();
        listener();
    }

    private void listener() {
        // Breakfast opens the list with no "type" extra, while lunch, dessert and dinner pass 1, 2
        // and 3.
        ClickManager.getInstance().singleClick(llBreakfast, () -> {
            startActivity(FoodListActivity.class);
        });
        ClickManager.getInstance().singleClick(llLunch, () -> {
            startActivity(FoodListActivity.class, "type", 1);
        });
        ClickManager.getInstance().singleClick(llDessert, () -> {
            startActivity(FoodListActivity.class, "type", 2);
        });
        ClickManager.getInstance().singleClick(llDinner, () -> {
            startActivity(FoodListActivity.class, "type", 3);
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The banner and page one are reloaded every time the fragment becomes visible, not only
        // the first time.
        if (isVisible) {
            loadAllData();
            isFirst = false;
        }
    }


    private void initList() {
        data = new ArrayList<>();
        foodListAdapter = new FoodListAdapter(dataRecycler);
        dataRecycler.setAdapter(foodListAdapter);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(10));

        foodListAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Ignores clicks on positions that data does not hold. This happens after loadData has
            // swapped in an empty list but the adapter still shows the old rows until setList
            // arrives.
            if (data.size() > position) {
                int id = data.get(position).getId();
                startActivity(FoodDetailActivity.class, "food_id", "" + id);
            }
        });
        // The avatar opens that user's list, the text opens the detail screen just as a row click
        // does, and the like icon sends a like request.
        foodListAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            if (data.size() > position) {
                switch (childView.getId()) {
                    case R.id.iv_head:
                        int userid = data.get(position).getUserid();
                        startActivity(FoodPersonListActivity.class, "user_id", "" + userid);
                        break;
                    case R.id.tv_content:
                        int id = data.get(position).getId();
                        startActivity(FoodDetailActivity.class, "food_id", "" + id);
                        break;
                    case R.id.iv_like:
                        // Saves the position and the current like state before the request,
                        // because likeSuccess takes no arguments and reads them back.
                        tempPosition = position;
                        isLike = data.get(position).getVisitoriszan();
                        mPresenter.likeFood(UserInfoUtils.getUid(mContext), "" + data.get(position).getId());
                        break;
                }
            }
        });
    }

    private void initView() {
        // Wraps the refresh layout in a loading layout. Retry reloads both the banner and page
        // one.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAllData();
            }
        });

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The height is 4/10 of the screen width less dimen_30, in whole pixels with the multiply
        // done first. For example, 1080 px wide and a 90 px dimen give (1080 - 90) * 4 / 10 = 396
        // px.
        layoutParams.height = (DisplayUtil.getScreenWidth(mActivity) - getResources().getDimensionPixelSize(R.dimen.dimen_30)) * 4 / 10;
        banner.setLayoutParams(layoutParams);
    }

    private void loadAllData() {
        mPresenter.getBanner();
        loadData();
    }

    private void loadData() {
        // Starts a fresh query at page one. Resetting tempPosition to -1 drops any like response
        // still pending, because its index may not match the new list.
        data = new ArrayList<>();
        map = new HashMap<>();
        page = 1;
        tempPosition = -1;
        map.put("keys", "");
        map.put("types", "");
        map.put("pageNum", "" + page);
        map.put("pageSize", limit);
        map.put("userid", "");
        // The current user's id goes in as visitorid, with empty keys, types and userid and
        // ischeck set to "1".
        map.put("visitorid", UserInfoUtils.getUid(mActivity));
        map.put("ischeck", "1");
        mPresenter.getList(map);
    }

    /**
     * 加载网络图片
     */
    private void initBanner(List<String> list) {
        // The indicator is sized to the image count and starts at zero. onPageSelected keeps it in
        // step as the banner turns.
        indicator.setCount(list.size());
        indicator.setSelection(0);
        banner.setPages(() -> {
            return new NetImageHolderView(10);
        }, list).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
                .setOnItemClickListener((position) -> {
                    // Dispatches on connect_type. Values 1 and 2 open WebHtmlActivity with type 0
                    // or 1 and pass connectid and title. Value 5 opens MusicPersonActivity with
                    // connectid as audioTypeId. Value 6 opens VideoDetailActivity with type 2 and
                    // a forward animation. Any other value does nothing.
                    Intent i = new Intent(mActivity, WebHtmlActivity.class);
                    if (bannerData.get(position).getConnect_type() == 1) {
                        i.putExtra("type", 0);
                        i.putExtra("data", (bannerData.get(position).getConnectid()));
                        i.putExtra("title", (bannerData.get(position).getTitle()));
                        startActivity(i);
                    } else if (bannerData.get(position).getConnect_type() == 2) {
                        i.putExtra("type", 1);
                        i.putExtra("data", (bannerData.get(position).getConnectid()));
                        i.putExtra("title", (bannerData.get(position).getTitle()));
                        startActivity(i);
                    } else if (bannerData.get(position).getConnect_type() == 5) {
                        startActivity(MusicPersonActivity.class, "audioTypeId", (bannerData.get(position).getConnectid()));
                    } else if (bannerData.get(position).getConnect_type() == 6) {
                        Intent intent = new Intent(mContext, VideoDetailActivity.class);
                        intent.putExtra("video_id", bannerData.get(position).getConnectid());
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        BGASwipeBackHelper.executeForwardAnim(mActivity);
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    private void initLocalBanner() {
        // Fallback of three bundled images, with banner_2 shown twice. Clicks do nothing, and it
        // turns every 5000 ms.
        List list = new ArrayList();
        list.add(R.mipmap.banner_2);
        list.add(R.mipmap.banner_3);
        list.add(R.mipmap.banner_2);
        indicator.setCount(list.size());
        indicator.setSelection(0);
        banner.setPages(() -> {
            return new LocalImageHolderView(10);
        }, list).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
                .setOnItemClickListener((position) -> {

                })
                .startTurning(5000);
    }

    private void initRefresh() {
        // Stops horizontal swipes, such as those on the banner, from being taken as a pull.
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Asks for the page after the last one received. page itself only advances when
                // setList reads this value back.
                map.put("pageNum", "" + (page + 1));
                mPresenter.getList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Pull-down reloads the list from page one but leaves the banner as it is.
                loadData();

            }
        });
    }

    @Override
    public void setBanner(List<BannerBean> data) {
        List<String> images = new ArrayList<>();
        // A null list keeps the previous bannerData. Both null and empty fall through to the local
        // banner.
        if (data != null) {
            bannerData = data;
            for (int i = 0; i < data.size(); i++) {
                images.add(data.get(i).getImageurl());
            }
        }

        if (images.size() != 0) {
            initBanner(images);
        } else {
            initLocalBanner();
        }
    }

    @Override
    public void setList(FoodAllListBean listBeans) {
        // Commits the page number of the request that produced this response. For example, after
        // load more sets pageNum to "2", page becomes 2 and the next load more asks for 3.
        page = Integer.parseInt(map.get("pageNum"));
        int total = listBeans.getTotal();
        // A total of zero only swaps the empty view in. data and the adapter are left as they are.
        if (total == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            dataRecycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            dataRecycler.setVisibility(View.VISIBLE);
            data.addAll(listBeans.getData());
            foodListAdapter.setData(data);
            // Load more stays enabled while fewer rows than the total are held. With total 25 and
            // pages of 10, the mode is BOTH after 10 and 20 rows and REFRESH after 25.
            if (data.size() < total) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void likeSuccess() {
        if (tempPosition < 0) {
            return;
        }
        // The new state is the opposite of the state saved when the icon was tapped.
        int isLike = this.isLike == 0 ? 1 : 0;
        FoodListBean listBean = data.get(tempPosition);
        listBean.setVisitoriszan(isLike);
        UserBean userBean = UserInfoUtils.getUserInfo(mContext);
        int zancount = listBean.getZancount();
        // With a count of zero, it starts from a new list instead of the row's stored avatar list.
        List<FoodDetailBean.ZanimageurllistBean> zanimagelist = zancount == 0 ? new ArrayList<>() : listBean.getZanimagelist();
        if (isLike == 1) {
            // An avatar is added only while the row has fewer than three likes, so at most three
            // avatars build up this way. The count still rises by one every time.
            if (zancount < 3) {
                zanimagelist.add(new FoodDetailBean.ZanimageurllistBean("" + userBean.getUserId(), userBean.getImageUrl()));
                listBean.setZanimagelist(zanimagelist);
            }
            listBean.setZancount(zancount + 1);
        } else {
            // On unlike, only the first avatar whose user id matches the current user is removed,
            // and only when the count is three or less. The count then drops by one.
            if (zancount <= 3) {
                for (int i = 0; i < zanimagelist.size(); i++) {
                    if (zanimagelist.get(i).getZanuserid().equals("" + userBean.getUserId())) {
                        zanimagelist.remove(i);
                        break;
                    }
                }
                listBean.setZanimagelist(zanimagelist);
            }
            listBean.setZancount(zancount - 1);
        }
        // Redraws just the changed row.
        foodListAdapter.notifyItemChanged(tempPosition);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.audio_food_fragment;
    }

    @Override
    public IFoodContract.Presenter createPresenter() {
        return new FoodPresenter();
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also ends the refresh or load-more animation whenever loading finishes.
        pullToRefresh.refreshComplete();
    }

    @Override
    public IFoodContract.View createView() {
        return this;
    }
}
