/*
 * Shows a paged list of food posts for one meal type, chosen by the "type" extra, under a header
 * with the participant count, a cover image and a row of header images. init sets up the views,
 * adapters and pull-to-refresh, then loadData builds the query map for page 1 and asks the
 * presenter for it. The presenter answers through setList, which appends rows and decides whether
 * load-more stays enabled. A like tap stores the row position and its previous like state, calls
 * likeFood, and likeSuccess then updates that row locally. map, data and page are shared across
 * refresh, load-more and setList.
 */
package com.calladex.motherbook.ui.audio.food.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.manager.ClickManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.FoodListAdapter;
import com.calladex.motherbook.ui.audio.adapter.ListHeadImageAdapter;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.audio.bean.FoodDetailBean;
import com.calladex.motherbook.ui.audio.bean.FoodListBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodListContract;
import com.calladex.motherbook.ui.audio.food.presenter.FoodListPresenter;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 饮食列表
 */

public class FoodListActivity extends BaseMvpActivity<IFoodListContract.View, IFoodListContract.Presenter> implements IFoodListContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.head_recycler)
    RecyclerView headRecycler;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_total_person)
    TextView tvTotalPerson;
    @BindView(R.id.iv_cover)
    RoundedImageView ivCover;
    /**
     * Adapter for the horizontal header row, filled from response.getItemimgeurl() on every
     * setList.
     */
    private ListHeadImageAdapter headImageAdapter;
    private int type;   //饮食类型  0-早餐 1午餐 2点心 3晚餐
    private FoodListAdapter foodListAdapter;
    /**
     * Used both as the screen title and as the "types" query value, so the visible label doubles
     * as the server-side filter.
     */
    private String titleText;
    /**
     * Request parameters rebuilt by loadData and reused by load-more, which changes only
     * "pageNum".
     */
    private Map<String, String> map;
    /**
     * Rows shown so far; setList appends to it and loadData replaces it with an empty list.
     */
    private List<FoodListBean> data;
    /**
     * Last page confirmed by setList, read back from the map's "pageNum".
     */
    private int page = 1;
    private String limit = "10";
    /**
     * tempPosition and isLike are captured when the like icon is tapped and read in likeSuccess; a
     * later tap replaces them.
     */
    private int tempPosition;
    private int isLike;

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run before loadData because loadData reads titleText and the retry
        // listener needs mLoadingLayout.
        initView();
        initHead();
        initList();
        initRefresh();
        loadData();
    }

    private void initList() {
        data = new ArrayList<>();
        foodListAdapter = new FoodListAdapter(dataRecycler);
        dataRecycler.setNestedScrollingEnabled(false);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(10));
        dataRecycler.setAdapter(foodListAdapter);
        foodListAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // The adapter can still show old rows after loadData has emptied data, so positions
            // beyond data are ignored.
            if (data.size() > position) {
                Intent intent = new Intent(mActivity, FoodDetailActivity.class);
                // The numeric id is passed as a string extra by concatenating with "".
                intent.putExtra("food_id", "" + data.get(position).getId());
                mSwipeBackHelper.forward(intent);
            }
        });
        foodListAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (data.size() > position) {
                switch (view.getId()) {
                    case R.id.iv_head:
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
            }
        });
    }

    private void initHead() {
        headImageAdapter = new ListHeadImageAdapter(headRecycler);
        headRecycler.setAdapter(headImageAdapter);
    }

    private void initView() {
        // A missing extra defaults to 0 (breakfast); a value outside 0 to 3 leaves titleText
        // empty, giving a blank title and an empty "types" filter.
        type = getIntent().getIntExtra("type", 0);
        titleText = "";
        switch (type) {
            case 0:
                titleText = "早餐";
                break;
            case 1:
                titleText = "午餐";
                break;
            case 2:
                titleText = "点心";
                break;
            case 3:
                titleText = "晚餐";
                break;
        }
        titleName.setText(titleText);
        // The loading layout wraps the pull-to-refresh view, and its retry button reruns the
        // first-page load.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(view -> {
            loadData();
        });
        ClickManager.getInstance().singleClick(ivSend, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                Intent intent = new Intent(mActivity, FoodSendActivity.class);
                // The same meal type is passed on to the send screen.
                intent.putExtra("type", type);
                mSwipeBackHelper.forward(intent);
            }
        });
    }

    private void initRefresh() {
        // Horizontal drags, such as scrolling the header row, do not start a pull.
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Requests the next page without advancing page; setList updates page from this
                // value when the response arrives. For example, with page 2 shown, pageNum becomes
                // "3", and setList sets page to 3.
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
        // Filters by the meal label, not by the numeric type.
        map.put("types", titleText);
        map.put("pageNum", "" + page);
        map.put("pageSize", limit);
        map.put("userid", "");
        map.put("visitorid", UserInfoUtils.getUid(mActivity));
        // Fixed at "1" here, while the person list picks "0" or "1".
        map.put("ischeck", "1");
        mPresenter.getList(map);
    }

    @Override
    public IFoodListContract.Presenter createPresenter() {
        return new FoodListPresenter();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setList(FoodAllListBean response) {
        // Taking the page from the map makes page match the page just answered, for refreshes and
        // load-more alike.
        page = Integer.parseInt(map.get("pageNum"));
        int total = response.getTotal();
        // The header is refreshed on every response, including empty ones.
        tvTotalPerson.setText("已有" + response.getItemcount() + "人参与");
        GlideManager.loadImage1_1(mActivity, response.getDiettypeimageurl(), ivCover);
        headImageAdapter.setData(response.getItemimgeurl());
        // A total of 0 swaps the list for the empty view.
        if (total == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            dataRecycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            dataRecycler.setVisibility(View.VISIBLE);
            // Appends to the current list; after loadData this list starts empty, so a refresh
            // shows only the new first page.
            data.addAll(response.getData());
            foodListAdapter.setData(data);
            // Load-more stays on only while fewer rows than total are held. With a total of 25 and
            // pages of 10: 20 rows keeps BOTH, and 25 rows switches to REFRESH only.
            if (data.size() < total) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void likeSuccess() {
        // The new state is the opposite of the state captured at tap time, not of the row's
        // current value.
        int newLike = isLike == 0 ? 1 : 0;
        if (data.size() <= tempPosition) {
            return;
        }
        FoodListBean foodListBean = data.get(tempPosition);
        //点赞
        foodListBean.setVisitoriszan(newLike);
        UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
        int zanCount = foodListBean.getZancount();
        // With no likes a fresh list is attached; otherwise the bean's own list is changed in
        // place.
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
        // Redraws just this row with the updated like state and count.
        foodListAdapter.notifyItemChanged(tempPosition);
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also retracts the pull-to-refresh header or footer once a request finishes.
        pullToRefresh.refreshComplete();
    }

    @Override
    public IFoodListContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.audio_food_list_activity;
    }
}
