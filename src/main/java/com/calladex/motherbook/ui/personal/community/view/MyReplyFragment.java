/*
 * Lists the comments fetched for the current user's id in a pull-to-refresh RecyclerView,
 * requested a page at a time through MyReplyPresenter. loadData clears the rows and the request
 * map and asks for page 0, while load-more derives the next page from how many rows are already
 * held. setReply appends each page and switches the pull mode by comparing the row count to the
 * reported total. Tapping a comment not marked deleted opens its comment detail. The delete button
 * asks for confirmation before the presenter deletes the comment, after which the row is flagged
 * and redrawn rather than removed.
 */
package com.calladex.motherbook.ui.personal.community.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.detail.view.CommunityDetailActivity;
import com.calladex.motherbook.ui.personal.adapter.MyCommunityReplyAdapter;
import com.calladex.motherbook.ui.personal.community.contract.IMyReplyContract;
import com.calladex.motherbook.ui.personal.community.presenter.MyReplyPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 我参与的
 */
public class MyReplyFragment extends BaseMvpFragment<IMyReplyContract.View, IMyReplyContract.Presenter>
        implements IMyReplyContract.View {

    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;

    /**
     * Row whose delete button was pressed; deleteCommentSuccess flags that row.
     */
    private int flagPosition = -1;
    private int page = 0;
    private String limit="10";

    private MyCommunityReplyAdapter mAdapter;

    /**
     * Replaced by an empty list on every loadData, so a refresh starts from nothing and setReply
     * only ever appends.
     */
    private List<CommunityCommentBean> data;
    private Map<String, String> map;

    @Override
    protected void managerArguments() {

    }

    @Override
    public void init() {
        initView();
        initRV();
        initRefresh();
    }

    private void initView() {
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(v -> loadData());
    }

    private void initRV() {
        mAdapter = new MyCommunityReplyAdapter(dataRecycler);
        dataRecycler.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Comments marked deleted don't open; a non-empty floor id is opened instead of the
            // comment id.
            if (!data.get(position).isDelete()) {
                if (TextUtils.isEmpty(data.get(position).getFloorId())) {
                    startActivity(CommentDetailActivity.class, CommentDetailActivity.INTENT_COMMENT_ID, data.get(position).getCommentId());
                } else {
                    startActivity(CommentDetailActivity.class, CommentDetailActivity.INTENT_COMMENT_ID, data.get(position).getFloorId());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_delete:
                        // Recorded before the dialog so the success callback can find the row.
                        flagPosition = position;
                        showDelDialog(flagPosition);
                        break;
                    case R.id.tv_origin_content:
                        startActivity(CommunityDetailActivity.class, CommunityDetailActivity.INTENT_COMMUNITY_ID, data.get(position).getCommunityId());
                        break;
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
                // Pages are 0-based, so the row count divided by the page size is the next page:
                // 20 rows with size 10 asks for page 2.
                page = data.size() / Integer.parseInt(limit);
                map.put("page", String.valueOf(page));
                mPresenter.getReply(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();

            }
        });
    }

    private void showDelDialog(final int pos) {
        DialogNormal normal = DialogUtil.buildDialogNormal(mActivity, "删除提示", "是否删除这条评论?");
        normal.setCancel("我点错了");
        normal.setSure("删除");
        normal.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local map, so the list request map is left untouched.
                Map<String, String> map = new HashMap<>();
                map.put("commentId", data.get(pos).getCommentId());
                map.put("communityId", data.get(pos).getCommunityId());
                map.put("userId", UserInfoUtils.getUid(mActivity));
                mPresenter.deleteComment(map);
                normal.dismiss();
            }
        });
        normal.show();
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
        data = new ArrayList<>();
        map = new HashMap<>();
        page = 0;
        map.put("page", String.valueOf(page));
        map.put("size", limit);
        // Only the current user's id is sent, with page 0 and the page size.
        map.put("userId", UserInfoUtils.getUid(mContext));
        mPresenter.getReply(map);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the pull indicator for both refresh and load-more.
        pullToRefresh.refreshComplete();
    }

    @Override
    public IMyReplyContract.Presenter createPresenter() {
        return new MyReplyPresenter();
    }

    @Override
    public IMyReplyContract.View createView() {
        return this;
    }

    @Override
    public void setReply(List<CommunityCommentBean> list, int total) {
        // Emptiness is judged by the reported total, not by the size of this page.
        if (total == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            data.addAll(list);
            mAdapter.setData(data);
            // With total 15 and size 10, the first page leaves 10 < 15, so pull-up loading is on;
            // after the second page, 15 rows switch it to refresh only.
            if (data.size() < total) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void deleteCommentSuccess() {
        ToastUtil.success("删除成功");
        CommunityCommentBean comment = data.get(flagPosition);
        // The row is kept and only flagged, so the list size and later positions stay valid and
        // the adapter redraws just this one row.
        comment.setDelete(true);
        data.set(flagPosition, comment);
        mAdapter.notifyItemChanged(flagPosition);
        if (data.size()==0){
            mLoadingLayout.showEmpty();
        }
    }
}
