/*
 * Lists the posts fetched for the current user's id in a pull-to-refresh RecyclerView, one
 * presenter request per page. loadData builds the shared request map at page 0, and load-more
 * bumps its page in place. setCommunityList reads that page back to decide whether to start a new
 * list, then appends the rows and sets the pull mode. Row taps open CommunityDetailActivity for a
 * result, and the more icon opens a bottom sheet that asks the presenter to toggle collection or
 * delete. flagPosition remembers the chosen row, so collectSuccess, deleteSuccess and
 * onActivityResult all update that same entry, and the first request waits until the fragment
 * first becomes visible.
 */
package com.calladex.motherbook.ui.personal.community.view;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.community.adapter.CommunityListAdapter;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.detail.view.CommunityDetailActivity;
import com.calladex.motherbook.ui.personal.community.contract.IMyCommunityContract;
import com.calladex.motherbook.ui.personal.community.presenter.MyCommunityPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 我发布的
 */
public class MyCommunityFragment extends BaseMvpFragment<IMyCommunityContract.View, IMyCommunityContract.Presenter>
        implements IMyCommunityContract.View {

    /**
     * Assigned by MyCommunityFragment_ViewBinding from the view with this id.
     */
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;

    /**
     * Row the user last acted on, -1 until a row is tapped or its more icon pressed;
     * collectSuccess, deleteSuccess and onActivityResult all index data with it, so it must still
     * point at that row when the reply arrives.
     */
    private int flagPosition = -1;
    /**
     * Zero-based index of the last page received. loadData resets it to 0, and it becomes 1 once
     * the second page arrives.
     */
    private int page = 0;
    /**
     * Page size, sent as the "size" parameter; kept as a String because every request value in the
     * map is one.
     */
    private String limit="10";

    private CommunityListAdapter mAdapter;

    /**
     * Rows backing the adapter; created on the first loadData and replaced by a new list whenever
     * the page 0 reply arrives.
     */
    private List<CommunityBean> data;
    /**
     * Parameters of the current list request, shared by loadData, load-more and setCommunityList,
     * which reads "page" back from it; it stays null until loadData has run.
     */
    private Map<String, String> map;


    @Override
    protected void managerArguments() {

    }

    @Override
    public void init() {
        // No data is fetched here; the first request comes from onFragmentVisibleChange.
        initView();
        initRV();
        initRefresh();

    }

    private void initView() {
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        // Retry restarts from page 0 with a fresh request map.
        mLoadingLayout.setRetryListener(v -> loadData());

    }

    private void initRV() {
        mAdapter = new CommunityListAdapter(dataRecycler);
        dataRecycler.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Stored before launching so onActivityResult knows which row the detail screen
            // changed; 1314 is the request code checked there.
            flagPosition = position;
            Intent intent = new Intent(mContext, CommunityDetailActivity.class);
            intent.putExtra(CommunityDetailActivity.INTENT_COMMUNITY_ID, data.get(position).getCommunityId());
            startActivityForResult(intent, 1314);

        });
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the more icon reacts; clicks on other child views are ignored.
                if (childView.getId() == R.id.iv_more) {
                    flagPosition = position;
                    CommunityBean temp = data.get(position);
                    showMoreDialog(temp);
                }
            }
        });
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Asks for the page after the last one received, so a received page 1 gives "2",
                // while size and user ids stay as loadData set them. The map is changed in place,
                // so setCommunityList sees this same page number.
                map.put("page", String.valueOf(page + 1));
                mPresenter.getMyCommunity(map);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // setCommunityList starts a new list when page 0 arrives, so the refreshed first
                // page replaces the old rows instead of being appended.
                loadData();

            }
        });
    }

    private void showMoreDialog(CommunityBean temp) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.community_dialog_list_more_layout, null, false);
        LinearLayout llChangeUi = dialogView.findViewById(R.id.ll_change_ui);
        View tempLine = dialogView.findViewById(R.id.temp_line);
        LinearLayout llDelete = dialogView.findViewById(R.id.ll_delete);
        LinearLayout llCollect = dialogView.findViewById(R.id.ll_collect);
        TextView tvCollect = dialogView.findViewById(R.id.tv_collect);
        ImageView ivCollect = dialogView.findViewById(R.id.iv_collect);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        // This list reuses the shared more-sheet layout with its change row hidden and its delete
        // row and divider shown.
        llChangeUi.setVisibility(View.GONE);
        tempLine.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.VISIBLE);

        if (temp.isFavoriteStatus()) {
            tvCollect.setText("已收藏");
            ivCollect.setImageResource(R.mipmap.icon_collected_community);
        } else {
            tvCollect.setText("收藏");
            ivCollect.setImageResource(R.mipmap.icon_collect_community);
        }

        llCollect.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("identityId", temp.getCommunityId());
            map.put("types", "COMMUNITY");
            // Requests the opposite of the cached status; the bean itself changes only when
            // collectSuccess reports the server's result.
            map.put("favoriteStatus", String.valueOf(!temp.isFavoriteStatus()));
            mPresenter.collectCommunity(map);
            mBottomSheetDialog.dismiss();
        });

        llDelete.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("communityId", temp.getCommunityId());
            map.put("disablesExplain", "帖主删帖");
            map.put("userId", UserInfoUtils.getUid(mContext));
            mPresenter.deleteCommunity(map);
            mBottomSheetDialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> mBottomSheetDialog.dismiss());

        mBottomSheetDialog.setContentView(dialogView);

        mBottomSheetDialog.show();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirst comes from the base fragment; clearing it makes this initial load run only once.
        if (isVisible && isFirst) {
            isFirst = false;
            loadData();
        }
    }

    private void loadData() {
        // An existing list is kept, so the current rows stay shown until the page 0 reply replaces
        // them in setCommunityList.
        if (data == null) data = new ArrayList<>();
        map = new HashMap<>();
        page = 0;
        map.put("page", String.valueOf(page));
        map.put("size", limit);
        map.put("userId", UserInfoUtils.getUid(mContext));
        // Both ids are the current user's.
        map.put("myUserId", UserInfoUtils.getUid(mContext));
        mPresenter.getMyCommunity(map);
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the pull indicator after any request, whether it was started by refresh or by
        // load-more.
        pullToRefresh.refreshComplete();
    }

    @Override
    public IMyCommunityContract.Presenter createPresenter() {
        return new MyCommunityPresenter();
    }

    @Override
    public IMyCommunityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.community_fragment_child_layout;
    }

    @Override
    public void setCommunityList(List<CommunityBean> list, int total) {
        // The page comes from the request map, not the reply, so each reply is taken to answer the
        // latest request.
        page = Integer.parseInt(map.get("page"));
        if (page == 0) {
            data = new ArrayList<>();
        }
        // An empty first page shows the empty view and leaves the pull mode as it was.
        if (list.size() == 0 && data.isEmpty()) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            data.addAll(list);
            mAdapter.setData(data);
            // Pull-up loading stays on while rows remain: with total 25 and size 10, 10 or 20 rows
            // give BOTH, and 25 rows give REFRESH only.
            if (data.size() < total) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void collectSuccess(CollectBean t) {
        ToastUtil.success(t.getFavoriteStatus() ? "收藏成功" : "已取消收藏");
        // Only the cached bean changes, so the next bottom sheet shows the new state.
        data.get(flagPosition).setFavoriteStatus(t.getFavoriteStatus());
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.normal("删除成功");
        // flagPosition is the row whose bottom sheet sent the delete.
        data.remove(flagPosition);
        mAdapter.notifyItemRemoved(flagPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1314) {
            // RESULT_AFTER_DELETE removes the opened row; RESULT_AFTER_COLLECT copies the "status"
            // extra, which is false when absent.
            if (resultCode == CommunityDetailActivity.RESULT_AFTER_DELETE) {
                this.data.remove(flagPosition);
                mAdapter.notifyItemRemoved(flagPosition);
            } else if (resultCode == CommunityDetailActivity.RESULT_AFTER_COLLECT) {
                this.data.get(flagPosition).setFavoriteStatus(data.getBooleanExtra("status", false));
            }
        }
    }
}
