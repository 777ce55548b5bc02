/*
 * Shows one user's community posts with their profile header, and lets the viewer collect posts,
 * follow the author, report a post, or open a post's detail. The user comes from an intent extra,
 * and loadData sends page 0 through the presenter. Pull-down reloads from page 0, and pull-up asks
 * for the next page. setCommunityList reads the page number back from the shared parameter map to
 * decide whether to restart or append the list. flagPosition remembers which row opened the detail
 * screen or the more dialog, so collect results and detail results update that row of data.
 */
package com.calladex.motherbook.ui.community.other.view;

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

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.community.adapter.CommunityListAdapter;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.CommunityUserBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.detail.view.CommunityDetailActivity;
import com.calladex.motherbook.ui.community.other.contract.IOtherCommunityContract;
import com.calladex.motherbook.ui.community.other.presenter.OtherCommunityPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.ReportDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherCommunityActivity extends BaseMvpActivity<IOtherCommunityContract.View, IOtherCommunityContract.Presenter>
implements IOtherCommunityContract.View{
    /**
     * Adapter position of the row last clicked or opened through the more dialog. collectSuccess
     * and onActivityResult index data with it, and it is -1 until a row is chosen.
     */
    private int flagPosition = -1;
    /**
     * Zero-based page number sent as "page". It advances when a loaded page arrives and loadData
     * resets it.
     */
    private int page = 0;
    /**
     * Page size sent as "size". With the server total, it decides how many pages exist.
     */
    private String limit = "10";
    /**
     * Backing list handed to the adapter. Click positions index into it directly, so it must stay
     * in the same order as the adapter.
     */
    private List<CommunityBean> data;
    /**
     * Parameters of the most recent list request. setCommunityList parses "page" from this map, so
     * a load-more must update it before requesting.
     */
    private Map<String, String> map;
    private CommunityListAdapter mAdapter;
    private CommunityUserBean mUserBean;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;

    /**
     * Intent extra key for the CommunityUserBean. The bean must be present because initView and
     * loadData dereference it.
     */
    public static String INTENT_USER_BEAN = "community_user_bean";

    /**
     * Result code set after a follow change, with the new state in the "status" boolean extra.
     */
    public static int RESULT_PERSONAL_FOLLOW = 1006;

    @Override
    public int getContentViewId() {
        return R.layout.community_activity_other;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run first because it reads mUserBean, which loadData needs for "userId".
        initView();
        initRV();
        initRefresh();
        loadData();
    }

    private void initView(){
        mUserBean = (CommunityUserBean) getIntent().getSerializableExtra(INTENT_USER_BEAN);

        // LoadingLayout wraps the refresh layout so the empty and content states replace the list
        // area. A retry restarts from page 0.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(view -> {
            loadData();
        });

        titleName.setText(mUserBean.getNickName() + "的社区");
        setUserInfo();
    }

    private void setUserInfo(){
        GlideManager.loadHead(mActivity, mUserBean.getImageUrl(), ivHead);
        tvName.setText(mUserBean.getNickName());
        // Picks the status tag from edcTime. An empty value gives one tag. A negative
        // TimeUtil.getInterval gives a second tag. Otherwise the tag shows the week count from
        // TimeUtil.calculationPeriod.
        if(TextUtils.isEmpty(mUserBean.getEdcTime())){
            tvStatus.setText("备孕中");
            tvStatus.setBackgroundResource(R.drawable.tag_color_main2);
            tvStatus.setVisibility(View.VISIBLE);
        }else{
            if(TimeUtil.getInterval(mUserBean.getEdcTime()) < 0){
                tvStatus.setBackgroundResource(R.drawable.tag_color_main4);
                tvStatus.setText("宝妈");
            }else {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.tag_color_main1);
                tvStatus.setText("孕" + TimeUtil.calculationPeriod(mUserBean.getEdcTime()) + "周");
            }
        }
    }

    private void initRV() {
        mAdapter = new CommunityListAdapter(dataRecycler);

        dataRecycler.setAdapter(mAdapter);

        // Stores the row position, then opens the detail screen for that post with request code
        // 1314, which onActivityResult matches to apply changes made there to the same row.
        mAdapter.setOnRVItemClickListener((rv, itemView, position) -> {
            flagPosition = position;
            Intent intent1 = new Intent(mActivity, CommunityDetailActivity.class);
            intent1.putExtra(CommunityDetailActivity.INTENT_COMMUNITY_ID, data.get(position).getCommunityId());
            startActivityForResult(intent1, 1314);
        });

        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the iv_more child opens the action sheet. Other child clicks on a row are
                // ignored.
                if(childView.getId() == R.id.iv_more) {
                    flagPosition = position;
                    CommunityBean bean = data.get(position);
                    showMoreDialog(bean);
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
                map.put("page", String.valueOf(page + 1));
                mPresenter.getCommunityList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down refresh goes through loadData, which builds a new map starting at page
                // 0.
                isRefresh = true;
                loadData();
            }

        });
    }

    private void loadData(){
        // setCommunityList starts a new list when page 0 arrives, so the old items stay until then.
        if (data == null) data = new ArrayList<>();
        // A fresh map discards any "page" left by an earlier load-more, so the response is treated
        // as page 0 and replaces the list.
        map = new HashMap<>();
        page = 0;
        map.put("page", String.valueOf(page));
        map.put("size", limit);
        map.put("userId", String.valueOf(mUserBean.getUserId()));
        map.put("myUserId", UserInfoUtils.getUid(mActivity));
        mPresenter.getCommunityList(map);
    }

    private void showMoreDialog(CommunityBean bean){
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.community_dialog_list_more_layout, null, false);
        LinearLayout llChangeUi = view.findViewById(R.id.ll_change_ui);
        View temp_line = view.findViewById(R.id.temp_line);
        LinearLayout ll_delete = view.findViewById(R.id.ll_delete);
        LinearLayout ll_collect = view.findViewById(R.id.ll_collect);
        TextView tv_collect = view.findViewById(R.id.tv_collect);
        ImageView iv_collect = view.findViewById(R.id.iv_collect);
        LinearLayout ll_follow = view.findViewById(R.id.ll_follow);
        TextView tv_follow = view.findViewById(R.id.tv_follow);
        ImageView iv_follow = view.findViewById(R.id.iv_follow);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout ll_shield = view.findViewById(R.id.ll_shield);
        LinearLayout ll_report = view.findViewById(R.id.ll_report);
        // The dialog layout is shared, and here it shows the change section while hiding the
        // delete option and its separator line.
        llChangeUi.setVisibility(View.VISIBLE);
        temp_line.setVisibility(View.GONE);
        ll_delete.setVisibility(View.GONE);


        if(bean.isFavoriteStatus()){
            tv_collect.setText("已收藏");
            iv_collect.setImageResource(R.mipmap.icon_collected_community);
        }else {
            tv_collect.setText("收藏");
            iv_collect.setImageResource(R.mipmap.icon_collect_community);
        }

        if(bean.isAttentionStatus()){
            tv_follow.setText("已关注");
            iv_follow.setImageResource(R.mipmap.icon_followed);
        }else {
            tv_follow.setText("关注");
            iv_follow.setImageResource(R.mipmap.icon_follow);
        }

        ll_collect.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("identityId", bean.getCommunityId());
            map.put("types", "COMMUNITY");
            // Sends the negation of the post's current favorite flag so the server toggles it. The
            // bean itself changes only when collectSuccess arrives.
            map.put("favoriteStatus", String.valueOf(!bean.isFavoriteStatus()));
            mPresenter.collectCommunity(map);
            dialog.dismiss();
        });

        ll_follow.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserInfoUtils.getUid(mActivity));
            // Following targets the post author's user id with type USER, not the post, so the
            // result can affect several rows.
            map.put("identityId", String.valueOf(bean.getUser().getUserId()));
            map.put("types", "USER");
            map.put("attentionStatus", String.valueOf(!bean.isAttentionStatus()));
            mPresenter.followCommunity(map);
            dialog.dismiss();
        });

        ll_shield.setOnClickListener(v -> {
            ToastUtil.success("屏蔽成功");
            dialog.dismiss();
        });

        ll_report.setOnClickListener(v -> {
            ReportDialog reportDialog = new ReportDialog(mActivity);
            reportDialog.setSureListener(() -> {
                String content = reportDialog.getContent();
                // An empty reason leaves the report dialog open with a warning. Otherwise the
                // report is sent and both dialogs close.
                if(TextUtils.isEmpty(content)){
                    ToastUtil.warn("请输入举报理由");
                }else{
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", UserInfoUtils.getUid(mActivity));
                    map.put("defendantId", bean.getCommunityId());
                    map.put("explains", content);
                    mPresenter.reportCommunity(map);
                    reportDialog.dismiss();
                    dialog.dismiss();
                }
            });

            reportDialog.show();
        });

        tv_cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public IOtherCommunityContract.Presenter createPresenter() {
        return new OtherCommunityPresenter();
    }

    @Override
    public IOtherCommunityContract.View createView() {
        return this;
    }

    @Override
    public void setCommunityList(List<CommunityBean> list, int total) {
        tvTotalCount.setText("共" + total + "条动态");
        // Reads back the page that was requested. For example, with total 25 and size 10, pages 0,
        // 1 and 2 give 10, 20 and 25 rows.
        page = Integer.parseInt(map.get("page"));
        // Page 0 replaces the list, and any later page is appended to the rows already shown.
        if (page == 0) {
            data = new ArrayList<>();
        }
        // The empty state appears only when there are no rows at all. An empty later page keeps
        // the current rows.
        if (list.size() == 0 && data.isEmpty()) {
            mLoadingLayout.showEmpty();
        }else{
            mLoadingLayout.showContent();
            data.addAll(list);
            mAdapter.setData(data);
            // Load-more stays enabled while fewer rows than total are held. In the example above,
            // 25 of 25 switches to refresh-only, which stops further pull-up requests.
            if(data.size() < total){
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            }else{
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void collectSuccess(CollectBean bean) {
        ToastUtil.success(bean.getFavoriteStatus() ? "收藏成功" : "已取消收藏");
        // Updates the row whose more dialog started the request, identified by flagPosition.
        data.get(flagPosition).setFavoriteStatus(bean.getFavoriteStatus());
    }

    @Override
    public void followSuccess(FollowBean bean) {
        ToastUtil.success(bean.getAttentionStatus() ? "关注成功" : "已取消关注");
        String identityId = bean.getIdentityId();
        // The same author can appear on several rows, so every row whose user id matches the
        // returned identityId gets the new follow state.
        for(CommunityBean bean1 : data){
            if(String.valueOf(bean1.getUser().getUserId()).equals(identityId)){
                bean1.setAttentionStatus(bean.getAttentionStatus());
            }
        }

        // Reports the latest follow state to the screen that opened this one, and a later follow
        // change overwrites it.
        Intent intent = new Intent();
        intent.putExtra("status", bean.getAttentionStatus());
        setResult(RESULT_PERSONAL_FOLLOW, intent);
    }

    @Override
    public void reportSuccess() {
        ToastUtil.normal("已举报,请耐心等待核实");
    }

    /**
     * Also ends the pull-to-refresh indicator, because the presenter calls this at the end of
     * every list request, including refresh and load-more.
     */
    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        pullToRefresh.refreshComplete();
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            mSwipeBackHelper.backward();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data1) {
        super.onActivityResult(requestCode, resultCode, data1);
        // Applies changes made on the detail screen to the row stored in flagPosition. A delete
        // removes the row and animates it out. A collect change sets that row's favorite flag. A
        // follow change updates every row by the same author. The "status" extra defaults to false
        // when absent.
        if(requestCode == 1314){
            if(resultCode == CommunityDetailActivity.RESULT_AFTER_DELETE){
                data.remove(flagPosition);
                mAdapter.notifyItemRemoved(flagPosition);
            }else if(resultCode == CommunityDetailActivity.RESULT_AFTER_COLLECT){
                data.get(flagPosition).setFavoriteStatus(data1.getBooleanExtra("status", false));
            }else if(resultCode == CommunityDetailActivity.RESULT_AFTER_FOLLOW) {
                String userId = "" + data.get(flagPosition).getUser().getUserId();
                for (CommunityBean bean : data) {
                    if(String.valueOf(bean.getUser().getUserId()).equals(userId)){
                        bean.setAttentionStatus(data1.getBooleanExtra("status", false));
                    }
                }
            }
        }
    }
}
