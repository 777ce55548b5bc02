/*
 * Screen where a user picks one schedule of a video course and signs up for it. init reads the
 * videoId extra, wraps the scroll view in a LoadingLayout, sets up the list and requests
 * schedules, and the presenter later calls setSchedule to fill the list. Tapping a row selects it
 * in ApplyAdapter. The apply button opens a confirmation dialog, and its confirm action builds the
 * request from the selected entry and submits it. On success, addSuccess returns RESULT_OK and
 * closes the screen.
 */
package com.calladex.motherbook.ui.school.apply.view;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.school.apply.adapter.ApplyAdapter;
import com.calladex.motherbook.ui.school.apply.contract.ISchoolApplyContract;
import com.calladex.motherbook.ui.school.apply.presenter.SchoolApplyPresenter;
import com.calladex.motherbook.ui.school.bean.ScheduleBean;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 档期报名页面
 */
public class SchoolApplyActivity extends BaseMvpActivity<ISchoolApplyContract.View, ISchoolApplyContract.Presenter> implements ISchoolApplyContract.View {

    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    private ApplyAdapter applyAdapter;
    /**
     * The list last handed to the adapter. It starts empty and is replaced only by a non-empty
     * setSchedule result, so the submit handler indexes the same list the adapter shows.
     */
    private List<ScheduleBean> data;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private String video_id;

    @Override
    public void init(Bundle savedInstanceState) {
        //activity初始化
        titleName.setText("我要报名");
        // Null if the extra is absent. It is passed as is to both the schedule query and the
        // sign-up request.
        video_id = getIntent().getStringExtra("videoId");
        // The wrapping must happen before loadData so the presenter's loading, empty and error
        // states have a layout to act on. The retry listener re-runs the same query.
        mLoadingLayout = LoadingLayout.wrap(scrollView);
        mLoadingLayout.setEmptyText("十天内暂无可报名的档期");
        initList();
        loadData();
        mLoadingLayout.setRetryListener(v -> loadData());

    }

    private void loadData() {
        mPresenter.getSchedule(video_id);
    }

    private void initList() {
        data = new ArrayList<>();
        applyAdapter = new ApplyAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(applyAdapter);
        applyAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) -> {
            applyAdapter.setmPosition(position);
        });
        // The apply button only opens a confirmation dialog, and nothing is sent until the user
        // confirms.
        ClickManager.getInstance().singleClick(tvApply, () -> {
            final DialogNormal normal =
                    DialogUtil.buildDialogNormal(mActivity, "温馨提示", "报名后不可更改,请按时参加课程");
            normal.setSureListener(v -> {
                Map<String,String> map = new HashMap<>();
                map.put("userId",UserInfoUtils.getUid(mActivity));
                map.put("videoId", video_id);
                // Guards against an empty list. With no schedules, data.size() is 0, so the
                // default selection 0 fails the check and the dialog closes without sending a
                // request.
                if (applyAdapter.getmPosition() >= data.size()) {
                    normal.dismiss();
                    return;
                }
                // Both values are read from the currently selected bean and converted to strings
                // by concatenation.
                map.put("videoScheduleId", data.get(applyAdapter.getmPosition()).getVideoScheduleId() + "");
                map.put("startTime",data.get(applyAdapter.getmPosition()).getStartTime()+"");
                mPresenter.addSchedule(map);
                normal.dismiss();
            });
            normal.show();

        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.school_apply_activity;
    }

    @Override
    public ISchoolApplyContract.Presenter createPresenter() {
        return new SchoolApplyPresenter();
    }

    @Override
    public ISchoolApplyContract.View createView() {
        return this;
    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }


    @Override
    public void setSchedule(List<ScheduleBean> data) {
        // A null list leaves the screen unchanged. An empty list shows the empty text and keeps
        // the previous data, and only a non-empty list replaces data and the adapter contents.
        if (data != null) {
            if (data.size() == 0) {
                mLoadingLayout.showEmpty();
            } else {
                this.data = data;
                applyAdapter.setData(this.data);
            }
        }
    }

    @Override
    public void addSuccess() {
        ToastUtil.success("报名成功");
        // RESULT_OK tells the launching screen that the sign-up succeeded, before this screen
        // finishes.
        setResult(RESULT_OK);
        finish();


    }
}
