/*
 * Shows a paged list of food posts by one user, whose id comes from the "user_id" extra, following
 * the same request and paging flow as FoodListActivity. init sets up the loading layout, the list
 * and pull-to-refresh, then loadData asks the presenter for page 1. setList appends results or
 * shows the loading layout's empty state. Like taps store the position and previous state for
 * likeSuccess to update that row locally. Tapping an author's avatar opens another instance of
 * this screen for that author.
 */
package com.calladex.motherbook.ui.audio.food.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.FoodListAdapter;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.audio.bean.FoodDetailBean;
import com.calladex.motherbook.ui.audio.bean.FoodListBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodPersonListContract;
import com.calladex.motherbook.ui.audio.food.presenter.FoodPersonListPresenter;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 饮食个人列表
 */

public class FoodPersonListActivity extends BaseMvpActivity<IFoodPersonListContract.View, IFoodPersonListContract.Presenter> implements IFoodPersonListContract.View {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;
    private List<FoodListBean> data;
    private FoodListAdapter foodListAdapter;
    /**
     * Request parameters rebuilt by loadData; load-more changes only "pageNum".
     */
    private Map<String, String> map;
    /**
     * The user whose posts are listed, sent as "userid" and compared with the current user's id.
     */
    private String user_id;
    private String titleText;
    /**
     * Last page confirmed by setList, read back from the map's "pageNum".
     */
    private int page = 1;
    private String limit = "10";
    /**
     * tempPosition and isLike are captured on a like tap and read in likeSuccess.
     */
    private int tempPosition;
    private int isLike;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("记录");
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        // Text shown when setList finds a total of 0.
        mLoadingLayout.setEmptyText("未发布过饮食互动");
        mLoadingLayout.setRetryListener(view -> {
            loadData();
        });
        // Read before loadData, which puts it in the query and compares it with the current user.
        user_id = getIntent().getStringExtra("user_id");
        initList();
        initRefresh();
        loadData();

    }

    private void initList() {
        data = new ArrayList<>();
        foodListAdapter = new FoodListAdapter(dataRecycler);
        dataRecycler.setAdapter(foodListAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(10));
        // As in FoodListActivity, taps on rows past the end of data (emptied by loadData) are
        // skipped.
        foodListAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (data.size() <= position) {
                return;
            }
            Intent intent = new Intent(mActivity, FoodDetailActivity.class);
            intent.putExtra("food_id", "" + data.get(position).getId());
            mSwipeBackHelper.forward(intent);
        });
        foodListAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (data.size() <= position) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_head:
                    // Opens a new instance of this screen for the tapped author, stacked on the
                    // current one.
                    Intent intent = new Intent(mActivity, FoodPersonListActivity.class);
                    intent.putExtra("user_id", "" + data.get(position).getUserid());
                    mSwipeBackHelper.forward(intent);
                    break;
                case R.id.iv_like:
                    //点赞
                    tempPosition = position;
                    // Records the state before the request so likeSuccess can flip it.
                    isLike = data.get(position).getVisitoriszan();
                    mPresenter.likeFood(UserInfoUtils.getUid(mActivity), "" + data.get(position).getId());
                    break;
                case R.id.tv_content:
                    //跳转详情
                    Intent intent2 = new Intent(mActivity, FoodDetailActivity.class);
                    intent2.putExtra("food_id", "" + data.get(position).getId());
                    mSwipeBackHelper.forward(intent2);
                    break;
            }
        });
    }

    private void initRefresh() {
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Asks for page + 1; page itself advances only in setList.
                map.put("pageNum", "" + (page + 1));
                mPresenter.getList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();
            }
        });
    }

    private void loadData() {
        data = new ArrayList<>();
        map = new HashMap<>();
        page = 1;
        map.put("keys", "");
        // No meal-type filter, so every type of the user's posts is listed.
        map.put("types", "");
        map.put("pageNum", "" + page);
        map.put("pageSize", limit);
        map.put("userid", user_id);
        map.put("visitorid", UserInfoUtils.getUid(mActivity));
        //ischeck: 0代表自己，1代表别人
        map.put("ischeck", user_id.equals(UserInfoUtils.getUid(mActivity)) ? "0" : "1");
        mPresenter.getList(map);
    }

    @Override
    public IFoodPersonListContract.Presenter createPresenter() {
        return new FoodPersonListPresenter();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }


    @Override
    public void setList(FoodAllListBean response) {
        // Syncs page with the page just answered.
        page = Integer.parseInt(map.get("pageNum"));
        int total = response.getTotal();
        if (total == 0) {
            // Here an empty result uses the loading layout's empty state instead of a separate
            // view.
            mLoadingLayout.showEmpty();
        } else {
            data.addAll(response.getData());
            foodListAdapter.setData(data);
            // Load-more stays enabled while fewer rows than total are held. For example, 10 of 12
            // rows gives BOTH, and 12 of 12 gives REFRESH.
            if (data.size() < total) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }

    }

    @Override
    public void likeSuccess() {
        // Flips the state captured at tap time.
        int newLike = isLike == 0 ? 1 : 0;
        if (data.size() <= tempPosition) {
            return;
        }
        FoodListBean foodListBean = data.get(tempPosition);
        //点赞
        foodListBean.setVisitoriszan(newLike);
        UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
        int zanCount = foodListBean.getZancount();
        // With no likes a fresh list is attached; otherwise the bean's list is changed in place.
        List<FoodDetailBean.ZanimageurllistBean> zanImageList = zanCount == 0 ? new ArrayList<>() : foodListBean.getZanimagelist();
        foodListBean.setZanimagelist(zanImageList);
        if (newLike == 1) {
            //显示头像，增加点赞人数
            if (zanCount < 3) {
                zanImageList.add(new FoodDetailBean.ZanimageurllistBean("" + userInfo.getUserId(), userInfo.getImageUrl()));
            }
            foodListBean.setZancount((zanCount + 1));
        } else {
            //减少点赞人数，移除头像
            if (zanCount <= 3) {
                for (int i = 0; i < zanImageList.size(); i++) {
                    if (zanImageList.get(i).getZanuserid().equals("" + userInfo.getUserId())) {
                        zanImageList.remove(i);
                        break;
                    }
                }
            }
            foodListBean.setZancount((zanCount - 1));
        }
        // Redraws just the liked row.
        foodListAdapter.notifyItemChanged(tempPosition);
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Retracts the pull-to-refresh header or footer when loading ends.
        pullToRefresh.refreshComplete();
    }

    @Override
    public IFoodPersonListContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.audio_food_person_activity;
    }
}
