/*
 * Shows one paged community feed in a pull-to-refresh list and lets the user act on each post
 * through a bottom-sheet menu. newInstance stores two filter strings as arguments, and
 * managerArguments reads them back. The first time the fragment becomes visible, loadData sends
 * page 0 to the presenter; pull-down repeats that, and pull-up asks for the next page through the
 * same shared map. The presenter answers through the view callbacks, which rebuild or extend data
 * and switch the pull mode. flagPosition remembers the last tapped row so later callbacks and
 * detail-screen results can patch that row.
 */
package com.calladex.motherbook.ui.community.child.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.community.adapter.CommunityListAdapter;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.child.contract.ICommunityChildContract;
import com.calladex.motherbook.ui.community.child.presenter.CommunityChildPresenter;
import com.calladex.motherbook.ui.community.detail.view.CommunityDetailActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.ReportDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityChildFragment extends BaseMvpFragment<ICommunityChildContract.View,
        ICommunityChildContract.Presenter> implements ICommunityChildContract.View {

    /**
     * Assigned by the view binding from the fragment layout, so both views are null until binding
     * has run.
     */
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;


    /**
     * Index of the last page applied to data; setCommunityList copies it from the request map
     * after each response.
     */
    private int page = 0;
    /**
     * Page size sent as the size parameter on every list request.
     */
    private String limit = "10";
    /**
     * Query parameters of the current list request. loadData rebuilds it and load-more changes it
     * in place, so setCommunityList can read which page a response belongs to.
     */
    private Map<String, String> map;

    /**
     * mType and mDynamicType come from the fragment arguments and are sent unchanged as the types
     * and dynamicType filters.
     */
    private String mType;
    private String mDynamicType;
    private CommunityListAdapter mAdapter;
    /**
     * Rows currently shown; the adapter is given this same list, so positions from the adapter's
     * click callbacks index into it.
     */
    private List<CommunityBean> data;
    /**
     * Row the user last opened or acted on, -1 until a row is tapped; collectSuccess,
     * deleteSuccess and onActivityResult all read it.
     */
    private int flagPosition = -1;

    @Override
    public ICommunityChildContract.Presenter createPresenter() {
        return new CommunityChildPresenter();
    }

    @Override
    public ICommunityChildContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        initView();
        initRV();
        initRefresh();
    }

    private void initView() {
        // Wraps the refresh layout so empty, content and retry states can replace the list; retry
        // restarts from page 0.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void initRV() {
        mAdapter = new CommunityListAdapter(dataRecycler);
        dataRecycler.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Saved before launching so onActivityResult knows which row the detail screen's
                // result applies to.
                flagPosition = position;
                Intent intent = new Intent(mContext, CommunityDetailActivity.class);
                intent.putExtra(CommunityDetailActivity.INTENT_COMMUNITY_ID, data.get(position).getCommunityId());
                // onActivityResult checks for this same request code.
                startActivityForResult(intent, 1314);
            }
        });
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the more icon opens the menu; other child clicks are ignored.
                if (childView.getId() == R.id.iv_more) {
                    flagPosition = position;
                    CommunityBean bean = data.get(position);
                    showMoreDialog(bean);
                }
            }
        });
    }

    private void initRefresh() {
        // Keeps a horizontal swipe from starting a pull.
        pullToRefresh.disableWhenHorizontalMove(true);
        PtrDefaultHandler2 handler2 = new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Reuses the query map built by loadData and only asks for the next page, so
                // loadData must have run first. Before that, map is null.
                isRefresh = true;
                map.put("page", String.valueOf(page + 1));
                mPresenter.getCommunityList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down drops the paging state and starts again from page 0.
                isRefresh = true;
                loadData();
            }
        };
        pullToRefresh.setPtrHandler(handler2);
    }

    private void showMoreDialog(CommunityBean bean) {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        // Inflated without a parent and set as the dialog's content only after all listeners are
        // attached.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.community_dialog_list_more_layout, null, false);
        LinearLayout llAttentionNum = dialogView.findViewById(R.id.ll_change_ui);
        View tempLine = dialogView.findViewById(R.id.temp_line);
        LinearLayout llDelete = dialogView.findViewById(R.id.ll_delete);
        LinearLayout llCollect = dialogView.findViewById(R.id.ll_collect);
        TextView tvCollect = dialogView.findViewById(R.id.tv_collect);
        ImageView ivCollect = dialogView.findViewById(R.id.iv_collect);
        LinearLayout llFollow = dialogView.findViewById(R.id.ll_follow);
        TextView tvFollow = dialogView.findViewById(R.id.tv_follow);
        ImageView ivFollow = dialogView.findViewById(R.id.iv_follow);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        LinearLayout llShield = dialogView.findViewById(R.id.ll_shield);
        LinearLayout llReport = dialogView.findViewById(R.id.ll_report);

        // Compares the post author's id with the signed-in user's id as strings. Own posts show
        // delete and hide the llAttentionNum row; other posts show the reverse.
        String uid = String.valueOf(bean.getUser().getUserId());
        if (uid.equals(UserInfoUtils.getUid(mContext))) {
            llAttentionNum.setVisibility(View.GONE);
            tempLine.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.VISIBLE);
        } else {
            llAttentionNum.setVisibility(View.VISIBLE);
            tempLine.setVisibility(View.GONE);
            llDelete.setVisibility(View.GONE);
        }

        // Labels and icons follow the bean's current flags, so the menu shows what the user
        // already has.
        if (bean.isFavoriteStatus()) {
            tvCollect.setText("已收藏");
            ivCollect.setImageResource(R.mipmap.icon_collected_community);
        } else {
            tvCollect.setText("收藏");
            ivCollect.setImageResource(R.mipmap.icon_collect_community);
        }
        if (bean.isAttentionStatus()) {
            tvFollow.setText("已关注");
            ivFollow.setImageResource(R.mipmap.icon_followed);
        } else {
            tvFollow.setText("关注");
            ivFollow.setImageResource(R.mipmap.icon_follow);
        }

        // Each request sends the negation of the current flag, so a tap toggles it; the bean
        // itself changes only when the presenter reports success.
        llCollect.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("identityId", bean.getCommunityId());
            map.put("types", "COMMUNITY");
            map.put("favoriteStatus", String.valueOf(!bean.isFavoriteStatus()));
            mPresenter.collectCommunity(map);
            dialog.dismiss();
        });
        llFollow.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserInfoUtils.getUid(mActivity));
            // Following targets the post's author, not the post, so identityId is the author's
            // user id.
            map.put("identityId", String.valueOf(bean.getUser().getUserId()));
            map.put("types", "USER");
            map.put("attentionStatus", String.valueOf(!bean.isAttentionStatus()));
            mPresenter.followCommunity(map);
            dialog.dismiss();
        });
        // Shield only shows a toast and closes the menu; no request is sent.
        llShield.setOnClickListener(v -> {
            ToastUtil.success("屏蔽成功");
            dialog.dismiss();
        });
        llReport.setOnClickListener(v -> {
            ReportDialog reportDialog = new ReportDialog(mContext);
            reportDialog.setSureListener(() -> {
                String content = reportDialog.getContent();
                // An empty reason keeps the report dialog open with a warning instead of sending.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.warn("请输入举报理由");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("defendantId", bean.getCommunityId());
                map.put("explains", content);
                mPresenter.reportCommunity(map);
                reportDialog.dismiss();
                dialog.dismiss();
            });
            reportDialog.show();
        });
        llDelete.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("communityId", bean.getCommunityId());
            // Fixed explanation text sent with every delete by the post's owner.
            map.put("disablesExplain", "帖主删帖");
            map.put("userId", UserInfoUtils.getUid(mContext));
            mPresenter.deleteCommunity(map);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Arguments are kept when the fragment is recreated, so the filters travel in the Bundle
     * rather than only in fields.
     */
    public static CommunityChildFragment newInstance(String type, String dynamicType) {
        Bundle args = new Bundle();
        args.putString("mType", type);
        args.putString("mDynamicType", dynamicType);
        CommunityChildFragment fragment = new CommunityChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        // Without arguments both filters stay null and are put into the query map as null values.
        if (getArguments() != null) {
            mType = getArguments().getString("mType");
            mDynamicType = getArguments().getString("mDynamicType");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.community_fragment_child_layout;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirst limits the automatic load to the first time the fragment becomes visible; later
        // visibility changes do nothing.
        if (isVisible && isFirst) {
            isFirst = false;
            loadData();
        }
    }

    /**
     * Starts a fresh query at page 0. setCommunityList starts a new list when page 0 arrives, so a
     * refresh replaces rows instead of duplicating them.
     */
    private void loadData() {
        // Created only if absent; setCommunityList replaces it anyway when page 0 arrives.
        if (data == null) data = new ArrayList<>();
        map = new HashMap<>();
        page = 0;
        map.put("page", String.valueOf(page));
        map.put("size", limit);
        map.put("types", mType);
        map.put("userId", UserInfoUtils.getUid(mContext));
        map.put("dynamicType", mDynamicType);
        mPresenter.getCommunityList(map);
    }

    @Override
    public void setCommunityList(List<CommunityBean> beanList, int count) {
        // The page is read back from the request map, so a response is paired with the page last
        // requested. After one load-more, for example, the map holds "1", page becomes 1 and the
        // rows are appended.
        page = Integer.parseInt(map.get("page"));
        if (page == 0) {
            data = new ArrayList<>();
        }
        // An empty first page shows the empty view and leaves the pull mode unchanged.
        if (beanList.size() == 0 && data.isEmpty()) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            data.addAll(beanList);
            mAdapter.setData(data);
            // BOTH keeps pull-up load-more only while fewer rows than the server's total count are
            // held: 10 rows of 25 keeps load-more, while 25 of 25 leaves refresh only.
            if (data.size() < count) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void collectSuccess(CollectBean bean) {
        ToastUtil.success(bean.getFavoriteStatus() ? "收藏成功" : "已取消收藏");
        // Updates only the row saved in flagPosition, using the status returned by the server.
        data.get(flagPosition).setFavoriteStatus(bean.getFavoriteStatus());
    }

    @Override
    public void followSuccess(FollowBean bean) {
        ToastUtil.success(bean.getAttentionStatus() ? "关注成功" : "已取消关注");
        //同步列表中该用户所有帖子的关注状态
        String identityId = bean.getIdentityId();
        // Each author id is turned into a string with String.valueOf before it is compared with
        // identityId.
        for (CommunityBean bean1 : data) {
            String userId = String.valueOf(bean1.getUser().getUserId());
            if (userId.equals(identityId)) {
                bean1.setAttentionStatus(bean.getAttentionStatus());
            }
        }
    }

    @Override
    public void reportSuccess() {
        ToastUtil.normal("已举报,请耐心等待核实");
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.normal("删除成功");
        // Removes the flagged row and notifies just that position instead of rebinding the whole
        // list.
        data.remove(flagPosition);
        mAdapter.notifyItemRemoved(flagPosition);
        // Removing the last row switches to the empty view.
        if (data.size() == 0) {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Runs whenever the presenter finishes a request, so both the refresh and the load-more
        // indicators stop.
        pullToRefresh.refreshComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1314) {
            if (resultCode == CommunityDetailActivity.RESULT_AFTER_DELETE) {
                // this.data is the row list; the parameter data is the returned Intent.
                this.data.remove(flagPosition);
                mAdapter.notifyItemRemoved(flagPosition);
            } else if (resultCode == CommunityDetailActivity.RESULT_AFTER_COLLECT) {//收藏
                // A missing status extra counts as false.
                boolean isCollect = data.getBooleanExtra("status", false);
                this.data.get(flagPosition).setFavoriteStatus(isCollect);
            } else if (resultCode == CommunityDetailActivity.RESULT_AFTER_FOLLOW) {//关注
                // The flagged post's author is the key, and every post by that author in the list
                // gets the new follow status.
                String identityId = "" + this.data.get(flagPosition).getUser().getUserId();
                for (CommunityBean bean : this.data) {
                    String userId = String.valueOf(bean.getUser().getUserId());
                    if (userId.equals(identityId)) {
                        bean.setAttentionStatus(data.getBooleanExtra("status",false));
                    }
                }
            }
        }
    }
}
