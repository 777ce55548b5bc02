/*
 * Shows the ranking screen: a collapsing toolbar titled 排行榜, a header with the current user's
 * rank, score, name and avatar, and a list of ranked entries. init sets up the toolbar and list,
 * then requests data for the signed-in user's uid through the presenter. The loading layout's
 * retry action runs the same load again. setRankList fills the header from the first person entry,
 * picks a notice by rank, and appends the list entries to data before handing the whole list to
 * the adapter.
 */
package com.calladex.motherbook.ui.discover.hot.rank.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.hot.adapter.RankListAdapter;
import com.calladex.motherbook.ui.discover.hot.bean.RankListBean;
import com.calladex.motherbook.ui.discover.hot.rank.contract.IRankListContract;
import com.calladex.motherbook.ui.discover.hot.rank.presenter.RankListPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankListActivity extends BaseMvpActivity<IRankListContract.View, IRankListContract.Presenter> implements IRankListContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    //当前页面显示的数据
    private List<RankListBean.ListBean> data;
    //适配器对象
    private RankListAdapter rankListAdapter;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @Override
    public IRankListContract.Presenter createPresenter() {
        return new RankListPresenter();
    }

    @Override
    public IRankListContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.hot_rank_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initToolbar();
        initList();
        // Retry runs the same uid-based load as the first request, so a failed load can be
        // repeated from the loading layout.
        mLoadingLayout.setRetryListener(mRetryListener -> loadData());
        loadData();
    }

    private void loadData() {
        // The uid is read fresh on each load rather than cached in the activity.
        String uid = UserInfoUtils.getUid(mActivity);
        mPresenter.getRankList(uid);
    }

    private void initList() {
        data = new ArrayList<>();
        rankListAdapter = new RankListAdapter(dataRecycler);
        // Draws a 1dp divider in dividerCommon with 15dp margins on both sides between list rows.
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(color(R.color.dividerCommon), true)
                .setSizeDp(1)
                .setBothMarginDp(15));

        dataRecycler.setAdapter(rankListAdapter);
        // Stops the list from dispatching nested scroll events to its parent layout.
        dataRecycler.setNestedScrollingEnabled(false);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Back navigation goes through mSwipeBackHelper rather than finishing the activity
        // directly.
        toolbar.setNavigationOnClickListener(v -> mSwipeBackHelper.backward());
        toolbar.setNavigationIcon(R.mipmap.arrow_back_white);
        //设置标题
        toolbarLayout.setTitle("排行榜");
        // The expanded title sits at the left and is vertically centered, with 40dp top and 15dp
        // start margins converted to pixels for the device.
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        toolbarLayout.setExpandedTitleMarginTop(DisplayUtil.dp2px(mActivity, 40));
        toolbarLayout.setExpandedTitleMarginStart(DisplayUtil.dp2px(mActivity, 15));
        //设置收缩后Toolbar上字体的颜色
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        toolbarLayout.setExpandedTitleColor(Color.WHITE);
    }

    @Override
    public void setRankList(RankListBean bean) {
        if (bean != null) {
            // Only the first person entry feeds the header; an empty person list leaves the header
            // views as they were.
            if (bean.getPerson().size() > 0) {
                String rank = bean.getPerson().get(0).getRank();
                // Concatenating with an empty string turns the score into a String, so setText
                // always receives text.
                tvScore.setText("" + bean.getPerson().get(0).getCore());
                tvRank.setText(rank);
                tvUserName.setText(bean.getPerson().get(0).getUsername());

                // The marker 未上榜 means the user is unranked; in that case only the notice is set
                // and no avatar is loaded.
                if (rank.equals("未上榜")) {
                    tvNotice.setText("再接再厉,争取榜上有名！");
                } else {
                    // Any other rank is parsed as a number, e.g. 1 gives the top-of-board notice,
                    // 7 gives the almost-there notice, 35 falls through to the keep-trying notice.
                    int anInt = Integer.parseInt(rank);
                    // The avatar is loaded only for numeric ranks.
                    GlideManager.loadHead(mActivity, bean.getPerson().get(0).getImageUrl(), ivHead);
                    if (anInt == 1) {
                        tvNotice.setText("您已登顶,夺得排行榜第一！");
                    } else if (anInt > 1 && anInt <= 20) {
                        tvNotice.setText("距离NO.1你还差一丢丢的努力！");
                    } else {
                        tvNotice.setText("再接再厉,争取榜上有名！");
                    }
                }
            }
            if (bean.getList() != null) {
                // Each call appends to the existing data rather than replacing it, then the full
                // accumulated list is passed to the adapter.
                data.addAll(bean.getList());
                rankListAdapter.setData(data);
            }
        }
    }
}
