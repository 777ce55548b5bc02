/*
 * Shows the first page of policy and regulation articles on the home page and opens an article's
 * detail screen on tap. init sets up the adapter, calls load, then wires the More button to the
 * full list screen. getRegulationsSuc copies each response into regulationsData, and the item
 * click reads that copy to fill the detail screen's extras.
 */
package com.calladex.motherbook.ui.home.fragment.view;

import android.content.Intent;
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
import com.calladex.motherbook.ui.home.adapter.RegulationsAdapter;
import com.calladex.motherbook.ui.home.bean.RegulationsBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomePolicyContract;
import com.calladex.motherbook.ui.home.fragment.presenter.HomePolicyPresenter;
import com.calladex.motherbook.ui.home.view.RegulationsActivity;
import com.calladex.motherbook.ui.home.view.RegulationsDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 首页政策法规二级Fragment
 */
public class HomePolicyFragment extends BaseMvpFragment<IHomePolicyContract.View, IHomePolicyContract.Presenter> implements IHomePolicyContract.View {
    @BindView(R.id.rv_regulations)
    RecyclerView rvRegulations;
    @BindView(R.id.ll_empty_regulations)
    LinearLayout llEmptyRegulations;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private RegulationsAdapter regulationsAdapter;
    /**
     * Copy of the last response's items; item clicks read from this list rather than from the
     * adapter. It is replaced by a new list on every response and left empty when the response is
     * null or empty.
     */
    private List<RegulationsBean> regulationsData;
    /**
     * Sent as pageSize by load.
     */
    private String Number = "10";

    @Override
    public void init() {
        initRegulations();
        load();
        //更多
        ClickManager.getInstance().singleClick(tvMore, () -> {
            Intent intent = new Intent(mActivity, RegulationsActivity.class);
            intent.putExtra("keyType", "typeRegulation");
            startActivity(intent);
        });
    }

    private void initRegulations() {
        regulationsAdapter = new RegulationsAdapter(rvRegulations);
        rvRegulations.setAdapter(regulationsAdapter);
        // Nested scrolling is off, so this list does not take part in nested scrolling with an
        // enclosing scroll container.
        rvRegulations.setNestedScrollingEnabled(false);
        rvRegulations.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(ContextCompat.getColor(mActivity, R.color.grayF5), false).setMarginLeftDp(15).setMarginRightDp(15));
        regulationsAdapter.setOnRVItemClickListener((holder, modelView, position) -> {

            Intent intent = new Intent(mActivity, RegulationsDetailsActivity.class);
            // The detail screen gets the article's title, creation time and body directly as
            // extras, not an id.
            intent.putExtra("title", regulationsData.get(position).getTitle());
            intent.putExtra("time", regulationsData.get(position).getGmt_create());
            intent.putExtra("content", regulationsData.get(position).getContents());
            startActivity(intent);
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });
    }

    public void load() {
        Map<String, String> map = new HashMap<>();
        // Always requests page 1, sized by Number and filtered by the models value below.
        map.put("pageNum", "1");
        map.put("pageSize", Number);
        map.put("models", "政策法规");
        mPresenter.getRegulations(map);
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public IHomePolicyContract.Presenter createPresenter() {
        return new HomePolicyPresenter();
    }

    @Override
    public IHomePolicyContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frg_home_policy;
    }

    @Override
    public void getRegulationsSuc(List<RegulationsBean> model) {
        // regulationsData is reset before the null check, so a null or empty response also
        // discards items from an earlier load.
        regulationsData = new ArrayList<>();
        if (model != null) {
            if (model.size() > 0) {
                llEmptyRegulations.setVisibility(View.GONE);
                rvRegulations.setVisibility(View.VISIBLE);
                regulationsData.addAll(model);
                regulationsAdapter.setData(model);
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
