/*
 * Shows a short list of knowledge articles on the home page for a given unit and age, and opens an
 * article's detail screen on tap. newInstance stores unit and age as arguments, and
 * managerArguments reads them back. init wires the More button, builds the adapter and then calls
 * load, whose response arrives in getForumSuc. Each load also sends the previously requested unit,
 * tracked in oldUnit.
 */
package com.calladex.motherbook.ui.home.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.manager.ClickManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.home.adapter.HomeRecommendAdapter;
import com.calladex.motherbook.ui.home.bean.HomeForumBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomeChildContract;
import com.calladex.motherbook.ui.home.fragment.presenter.HomeChildPresenter;
import com.calladex.motherbook.ui.home.view.HomeFragment;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.List;

/**
 * @Description: 首页推荐Fragment
 */
public class HomeRecommendFragment extends BaseMvpFragment<IHomeChildContract.View, IHomeChildContract.Presenter> implements IHomeChildContract.View {
    private static final String KEY_UNIT = "unit";
    private static final String KEY_AGE = "age";
    @BindView(R.id.rv_regulations)
    RecyclerView rvRegulations;
    @BindView(R.id.ll_empty_regulations)
    LinearLayout llEmptyRegulations;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private HomeRecommendAdapter knowledgeAdapter;
    private String maxCount = "10";
    private String unit;
    private String age;
    /**
     * Unit sent by the previous load; it is null until the first call.
     */
    private String oldUnit;

    /**
     * The factory puts unit and age in the arguments Bundle, which Android restores when the
     * fragment is recreated, so managerArguments can read them back.
     */
    public static HomeRecommendFragment newInstance(String unit, String age) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_UNIT, unit);
        bundle.putString(KEY_AGE, age);
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            unit = arguments.getString(KEY_UNIT);
            age = arguments.getString(KEY_AGE);
        }
    }

    @Override
    public void init() {
        //更多
        ClickManager.getInstance().singleClick(tvMore, () -> {
            (((HomeFragment) getParentFragment())).mainListener.onGoToKnowledge();
        });
        // The More handler casts getParentFragment() to HomeFragment, so this fragment must sit
        // inside one. initKnowledgeList must run before load, because getForumSuc fills its
        // adapter.
        initKnowledgeList();
        load(unit, age);
    }

    /**
     * Sends the previous unit alongside the new one. With units A, A, B in turn, the previous unit
     * sent is null, then an empty string, then A, and oldUnit ends as B. oldType must be non-null,
     * since equals is called on it.
     */
    public void load(String oldType, String age) {
        if (oldType.equals(this.oldUnit))
            this.oldUnit = "";
        mPresenter.getForum(UserInfoUtils.getUid(mActivity), "4", "1", maxCount, oldType, this.oldUnit, age);
        if (!oldType.equals(this.oldUnit))
            this.oldUnit = oldType;
    }

    private void initKnowledgeList() {
        knowledgeAdapter = new HomeRecommendAdapter(rvRegulations);
        rvRegulations.setAdapter(knowledgeAdapter);
        rvRegulations.setNestedScrollingEnabled(false);
        rvRegulations.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(ContextCompat.getColor(mActivity, R.color.grayF5), false).setMarginLeftDp(15).setMarginRightDp(15));
        knowledgeAdapter.setOnRVItemClickListener((holder, modelView, position) -> {
            // The read count is raised locally by one and the row redrawn, so the list shows the
            // visit without a reload.
            int realReadCount = knowledgeAdapter.getData().get(position).getRealReadCount() + 1;
            knowledgeAdapter.getData().get(position).setRealReadCount(realReadCount);
            knowledgeAdapter.notifyItemChanged(position);
            Intent intent = new Intent(mActivity, KnowledgeDetailActivity.class);
            // The detail screen receives the fixed type "SCIENCE" and the article's
            // graphicPublicityId.
            intent.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "SCIENCE");
            intent.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, knowledgeAdapter.getData().get(position).getGraphicPublicityId());
            startActivity(intent);
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });
    }

    @Override
    public IHomeChildContract.Presenter createPresenter() {
        return new HomeChildPresenter();
    }

    @Override
    public IHomeChildContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frg_home_recommend;
    }

    @Override
    public void getForumSuc(List<HomeForumBean> model1, int priceType) {

        // A null or empty list shows the empty view and hides the list and the More button.
        // Otherwise the adapter is cleared and given the new items.
        if (model1 != null) {
            if (model1.size() > 0) {
                knowledgeAdapter.clear();

                llEmptyRegulations.setVisibility(View.GONE);
                rvRegulations.setVisibility(View.VISIBLE);
                knowledgeAdapter.setData(model1);
                tvMore.setVisibility(View.VISIBLE);
            } else {
                llEmptyRegulations.setVisibility(View.VISIBLE);
                rvRegulations.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
            }
        } else {
            llEmptyRegulations.setVisibility(View.VISIBLE);
            rvRegulations.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }
    }
}
