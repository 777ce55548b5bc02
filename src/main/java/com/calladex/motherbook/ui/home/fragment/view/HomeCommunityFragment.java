/*
 * Shows the home page's community post list and lets the user like a post, follow its author or
 * open the post's detail screen. init builds the adapter and click handlers, then load asks the
 * presenter for the list, and getHomeCommunitySuc fills the adapter. Like and follow taps save the
 * tapped index in curPosition and send a toggle request. Their success callbacks reload the whole
 * list, while collectSuccess updates only the item at curPosition. Coming back from the detail
 * screen under request code 1314 also reloads.
 */
package com.calladex.motherbook.ui.home.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.bean.LikeBean;
import com.calladex.motherbook.ui.community.detail.view.CommunityDetailActivity;
import com.calladex.motherbook.ui.home.adapter.HomeCommunityAdapter;
import com.calladex.motherbook.ui.home.bean.HomeCommunityBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomeCommunityContract;
import com.calladex.motherbook.ui.home.fragment.presenter.HomeCommunityPresenter;
import com.calladex.motherbook.ui.home.view.HomeFragment;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 首页社区二级Fragment
 */
public class HomeCommunityFragment extends BaseMvpFragment<IHomeCommunityContract.View, IHomeCommunityContract.Presenter> implements IHomeCommunityContract.View {
    @BindView(R.id.rv_regulations)
    RecyclerView rvRegulations;
    @BindView(R.id.ll_empty_regulations)
    LinearLayout llEmptyRegulations;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private HomeCommunityAdapter adapter;
    /**
     * Index of the row whose child view was tapped last. It stays -1 until the first such tap, and
     * collectSuccess reads it to find the item to update.
     */
    private int curPosition = -1;

    @Override
    protected void managerArguments() {
    }

    @Override
    public void init() {
        // The adapter must exist before load runs, because getHomeCommunitySuc writes into it. The
        // More handler casts getParentFragment() to HomeFragment, so this fragment must sit inside
        // a HomeFragment or the tap throws ClassCastException.
        initAdapter();
        //更多
        ClickManager.getInstance().singleClick(tvMore, () -> {
            (((HomeFragment) getParentFragment())).mainListener.onGoToCommunity();
        });
        load();
    }

    private void initAdapter() {
        adapter = new HomeCommunityAdapter(rvRegulations);

        ((SimpleItemAnimator) rvRegulations.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off on the line above, so notifyItemChanged in
        // collectSuccess redraws a row in place. The divider puts 10dp gaps between posts.
        rvRegulations.addItemDecoration(BGADivider.newShapeDivider().setColor(ContextCompat.getColor(mActivity, R.color.dividerCommon), false).setSizeDp(10));
        rvRegulations.setAdapter(adapter);
        // The lambda's curPosition parameter shadows the field, which is why the next line uses
        // this. to store it.
        adapter.setOnItemChildClickListener((group, view, curPosition) -> {
            this.curPosition = curPosition;
            HomeCommunityBean.ContentBean bean = adapter.getData().get(curPosition);

            switch (view.getId()) {
                case R.id.ll_like://点赞

                    Map<String, String> map1 = new HashMap<>();
                    map1.put("userId", UserInfoUtils.getUid(mActivity));
                    map1.put("identityId", bean.getCommunityId());
                    map1.put("types", "COMMUNITY");
                    // Sends the opposite of the current state: a post with praiseStatus true sends
                    // "false", and one with false sends "true".
                    map1.put("praiseStatus", String.valueOf(!bean.isPraiseStatus()));

                    mPresenter.likeCommunity(map1);
                    break;
                case R.id.tv_follow://关注

                    Map<String, String> map3 = new HashMap<>();
                    map3.put("userId", UserInfoUtils.getUid(mActivity));
                    // Follow targets the post's author, so the identity is the author's user id
                    // rather than the community id. It uses the same negate-the-current-state rule
                    // as likes.
                    map3.put("identityId", String.valueOf(bean.getUser().getUserId()));
                    map3.put("types", "USER");
                    map3.put("attentionStatus", String.valueOf(!bean.isAttentionStatus()));


                    mPresenter.followCommunity(map3);
                    break;
            }
        });
        // The fixed request code 1314 lets onActivityResult recognise the return from the detail
        // screen.
        adapter.setOnRVItemClickListener((group, view, i) -> {
            Intent intent = new Intent(mContext, CommunityDetailActivity.class);
            intent.putExtra(CommunityDetailActivity.INTENT_COMMUNITY_ID, adapter.getData().get(i).getCommunityId());
            startActivityForResult(intent, 1314);
        });
    }

    public void load() {
        mPresenter.getHomeCommunity(UserInfoUtils.getUid(mActivity));
    }


    @Override
    public IHomeCommunityContract.Presenter createPresenter() {
        return new HomeCommunityPresenter();
    }

    @Override
    public IHomeCommunityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frg_home_community;
    }

    @Override
    public void getHomeCommunitySuc(HomeCommunityBean model) {

        // Only a null content list shows the empty view. A non-null list, even one with no items,
        // replaces the adapter data and shows the list and the More button.
        if (model.getContent() != null) {
            adapter.clear();
            adapter.addNewData(model.getContent());

            llEmptyRegulations.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
            rvRegulations.setVisibility(View.VISIBLE);

        } else {
            llEmptyRegulations.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.GONE);
            rvRegulations.setVisibility(View.GONE);
        }
    }

    @Override
    public void collectSuccess(CollectBean model) {
        // Updates the stored item and redraws just that row instead of reloading, using the index
        // saved by the last child click.
        adapter.getData().get(curPosition).setFavoriteStatus(model.getFavoriteStatus());
        ToastUtil.success(model.getFavoriteStatus() ? "收藏成功" : "已取消收藏");
        adapter.notifyItemChanged(curPosition);
    }

    @Override
    public void followSuccess(FollowBean model) {
        ToastUtil.success(model.getAttentionStatus() ? "关注成功" : "已取消关注");
        // The reload replaces every item, so all posts get their follow state from the server, not
        // only the tapped one.
        load();
    }

    @Override
    public void likeSuccess(LikeBean bean) {
        // The LikeBean is not read; the reloaded list carries the new like state.
        load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on either a plain OK result or the detail screen's follow result, but only for
        // the request code used when opening a post.
        if ((resultCode == Activity.RESULT_OK || resultCode == CommunityDetailActivity.RESULT_AFTER_FOLLOW) && requestCode == 1314)
            load();
    }

}
