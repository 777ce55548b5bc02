/*
 * Lists the user's missed or wrong questions in two linked columns: week numbers on the left and
 * all questions, grouped by week, on the right. The "type" intent extra picks which list the
 * presenter fetches, and setMissList or setErrorList fills leftData and rightData from the reply.
 * Tapping a week scrolls the right list to that week's first question. Scrolling the right list
 * highlights the week of its top item, and tapping a question opens its detail screen. A retry in
 * the loading layout or a "refresh_hot_question" event reloads both lists.
 */
package com.calladex.motherbook.ui.discover.hot.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.bean.MsgEvent;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.hot.adapter.QuestionLeftAdapter;
import com.calladex.motherbook.ui.discover.hot.adapter.QuestionRightAdapter;
import com.calladex.motherbook.ui.discover.hot.bean.HotQuestionBean;
import com.calladex.motherbook.ui.discover.hot.contract.IMissQuestionContract;
import com.calladex.motherbook.ui.discover.hot.detail.view.QuestionDetailActivity;
import com.calladex.motherbook.ui.discover.hot.presenter.MissQuestionPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class MissQuestionActivity extends BaseMvpActivity<IMissQuestionContract.View, IMissQuestionContract.Presenter> implements IMissQuestionContract.View {

    RecyclerView recyclerLeft;
    RecyclerView recyclerRight;
    TextView titleName;
    LinearLayout llContent;

    private QuestionLeftAdapter leftAdapter;
    /**
     * Holds one week number per response group, in response order; each index matches a
     * leftAdapter position.
     */
    private List<Integer> leftData;
    /**
     * Holds all groups' questions flattened in the same week order. For example, week 3 with two
     * questions and week 5 with one give [3a, 3b, 5a] here and [3, 5] in leftData.
     */
    private List<HotQuestionBean.ListBean> rightData;
    private QuestionRightAdapter rightAdapter;

    /**
     * 0 selects missed questions and any other value selects wrong questions; the value is also
     * forwarded to the detail screen.
     */
    private int type;

    @Override
    public IMissQuestionContract.Presenter createPresenter() {
        return new MissQuestionPresenter();
    }

    @Override
    public IMissQuestionContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.hot_miss_question_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);

        // Wrapping the content lets the loading layout swap in its empty state and retry action.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        if (type == 0) {
            mLoadingLayout.setEmptyText("您还没有漏网之题哦~");
            titleName.setText("漏网之题");
        } else {
            mLoadingLayout.setEmptyText("您还没有错题哦~");
            titleName.setText("我的错题");
        }
        mLoadingLayout.setRetryListener(v -> loadData());

        initList();
        loadData();
    }

    private void loadData() {
        // Fresh lists on each load stop a reload from appending to old results. The adapters keep
        // showing the old lists until setMissList or setErrorList hands over the new ones.
        leftData = new ArrayList<>();
        rightData = new ArrayList<>();
        if (type == 0) {
            mPresenter.getMissList(UserInfoUtils.getUid(mActivity));
        } else {
            mPresenter.getErrorList(UserInfoUtils.getUid(mActivity));
        }
    }

    private void initList() {
        leftAdapter = new QuestionLeftAdapter(recyclerLeft);
        recyclerLeft.setAdapter(leftAdapter);
        rightAdapter = new QuestionRightAdapter(recyclerRight);
        recyclerRight.setAdapter(rightAdapter);
        // 周选中
        leftAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) -> {
            if (position < 0 || position >= leftData.size()) {
                return;
            }
            leftAdapter.setmPosition(position);
            // 查找该周的第一条记录
            int id = leftData.get(position);
            // In the example, tapping week 5 (left position 1) matches rightData index 2, the
            // first question with weeks == 5.
            for (int i = 0; i < rightData.size(); i++) {
                if (rightData.get(i).getWeeks() == id) {
                    recyclerRight.smoothScrollToPosition(i);
                    ((LinearLayoutManager) recyclerRight.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });

        // 滚动监听
        recyclerRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    // 无可见条目或列表刚被重置
                    if (position < 0 || position >= rightData.size()) {
                        return;
                    }
                    int id1 = rightData.get(position).getWeeks();
                    // 左边联动滚动
                    for (int i = 0; i < leftData.size(); i++) {
                        // leftData holds Integer and id1 is an int, so == unboxes and compares
                        // values rather than references.
                        if (leftData.get(i) == id1) {
                            leftAdapter.setmPosition(i);
                            // 移动到指定列表中的位置
                            recyclerLeft.smoothScrollToPosition(i);
                            return;
                        }
                    }
                }
            }
        });

        // 点击右边跳到详情
        rightAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) -> {
            if (rightData.size() > position) {
                Intent intent = new Intent(mActivity, QuestionDetailActivity.class);
                intent.putExtra("type", type);
                // The detail screen receives the selected question together with the list type.
                intent.putExtra("model", rightData.get(position));
                mSwipeBackHelper.forward(intent);
            }
        });
    }

    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setMissList(List<HotQuestionBean> data) {
        // A null or empty reply shows the empty text chosen in init. Otherwise each group adds one
        // week to the left list and all of its questions to the right list.
        if (data != null) {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    leftData.add(data.get(i).getWeek());
                    rightData.addAll(data.get(i).getList());
                }
                leftAdapter.setData(leftData);
                rightAdapter.setData(rightData);
            } else {
                mLoadingLayout.showEmpty();
            }
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void setErrorList(List<HotQuestionBean> data) {
        // Handled exactly like setMissList, but for the wrong-question list.
        if (data != null) {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    leftData.add(data.get(i).getWeek());
                    rightData.addAll(data.get(i).getList());
                }
                leftAdapter.setData(leftData);
                rightAdapter.setData(rightData);
            } else {
                mLoadingLayout.showEmpty();
            }
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // Only this request triggers a reload; every event still reaches the base class handler
        // first.
        if (event.getRequest().equals("refresh_hot_question")) {
            loadData();
        }
    }
}
