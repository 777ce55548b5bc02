/*
 * Shows one tab's paged list of diet articles filtered by type, efficacy and ingredients, with
 * pull to refresh and pull-up loading. The first load happens when the fragment first becomes
 * visible. loadData resets the list, query and page before asking the presenter, while load-more
 * reuses the same query map with a later page. The presenter hands each page to setFoodList, which
 * appends it to data and switches pull-up on or off against the total, and dismissUILoading ends
 * the refresh animation.
 */
package com.calladex.motherbook.ui.food.child.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.food.adapter.FoodListAdapter;
import com.calladex.motherbook.ui.food.child.contract.IFoodChildContract;
import com.calladex.motherbook.ui.food.child.presenter.FoodChildPresenter;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodChildFragment extends BaseMvpFragment<IFoodChildContract.View, IFoodChildContract.Presenter> implements IFoodChildContract.View {
    private String mType;

    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;

    private List<KnowledgeDetailBean> data;
    private FoodListAdapter mAdapter;
    private Map<String, String> map;
    private int page = 0;
    /**
     * Kept as a string because it goes straight into the query map; load-more parses it for page
     * arithmetic.
     */
    private String limit = "10";
    private String mEfficacy = "";
    private String mIngredients = "";

    @Override
    public void init() {
        initView();
        initRV();
        initRefresh();
    }

    private void initView() {
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retrying after an error restarts from page 0 with the current filters.
                loadData();
            }
        });
    }

    private void initRV() {
        mAdapter = new FoodListAdapter(dataRecycler);
        dataRecycler.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) -> {
            // Bumps the local real read count and rebinds the row, so the count shown on return
            // already includes this visit without a reload.
            int realReadCount = data.get(position).getRealReadCount() + 1;
            data.get(position).setRealReadCount(realReadCount);
            mAdapter.notifyItemChanged(position);
            Intent intent = new Intent(mActivity, KnowledgeDetailActivity.class);
            intent.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "DIET");
            intent.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, data.get(position).getGraphicPublicityId());
            startActivity(intent);
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Pages are zero-based and full, so with 20 items loaded and a limit of 10 the
                // next request asks for page 2.
                page = data.size() / Integer.parseInt(limit);
                // Reusing the same map object keeps this request current for the presenter, which
                // drops any response whose map is no longer the latest one.
                map.put("page", String.valueOf(page));
                mPresenter.getFoodList(map);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                isRefresh = true;
                loadData();
            }
        });
    }

    @Override
    protected void managerArguments() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mType = mBundle.getString("mType");
            mEfficacy = mBundle.getString("mEfficacy");
            mIngredients = mBundle.getString("mIngredients");
        }
    }

    public void updateData(String mEfficacy, String mIngredients) {
        this.mEfficacy = mEfficacy;
        this.mIngredients = mIngredients;
        // Before the first visible load the new filters are only stored, and
        // onFragmentVisibleChange uses them when it loads.
        if (!isFirst) {
            loadData();
        }
    }

    public static FoodChildFragment newInstance(String type, String efficacy, String ingredients) {
        Bundle args = new Bundle();
        args.putString("mType", type);
        args.putString("mEfficacy", efficacy);
        args.putString("mIngredients", ingredients);
        FoodChildFragment fragment = new FoodChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && isFirst) {
            isFirst = false;
            loadData();
        }
    }

    private void loadData() {
        // A new map on each reload makes any response still pending for the old query stale, so it
        // cannot be appended to the fresh list.
        data = new ArrayList<>();
        map = new HashMap<>();
        page = 0;
        mAdapter.clear();
        map.put("graphicType", "DIET");
        map.put("twoType", mType);
        map.put("efficacy", mEfficacy);
        map.put("ingredients", mIngredients);
        map.put("page", String.valueOf(page));
        map.put("size", limit);
        mPresenter.getFoodList(map);
    }

    @Override
    public IFoodChildContract.Presenter createPresenter() {
        return new FoodChildPresenter();
    }


    @Override
    public void setFoodList(List<KnowledgeDetailBean> list, int total) {
        // An empty page switches to the empty state and leaves the list and the pull mode
        // unchanged.
        if (list.size() == 0) {

            mLoadingLayout.showEmpty();

        } else {

            mLoadingLayout.showContent();

            data.addAll(list);
            mAdapter.setData(data);
            // Pull-up stays enabled while fewer items are held than the total: 10 of 35 gives
            // BOTH, and 35 of 35 gives REFRESH only.
            if (data.size() < total) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the pull header or footer animation whenever the presenter hides loading.
        pullToRefresh.refreshComplete();
    }

    @Override
    public IFoodChildContract.View createView() {
        return this;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.food_fragment_child_layout;
    }
}
