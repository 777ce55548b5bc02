/*
 * Shows the details of one check item passed in by the screen that launched it. init sets the
 * title, reads a CheckTimeBean from the launching Intent and fills six text views from it, but
 * only when the bean is present. The check time is cut down to its date part before display. The
 * back button leaves through the swipe-back helper.
 */
package com.calladex.motherbook.ui.discover.check.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.check.bean.CheckTimeBean;
import com.calladex.motherbook.ui.discover.check.contract.ICheckDetailContract;
import com.calladex.motherbook.ui.discover.check.presenter.CheckDetailPresenter;

/**
 * 产检项目详情
 */
public class CheckDetailActivity extends BaseMvpActivity<ICheckDetailContract.View, ICheckDetailContract.Presenter> implements ICheckDetailContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_other_project)
    TextView tvOtherProject;
    @BindView(R.id.tv_note)
    TextView tvNote;


    @Override
    public int getContentViewId() {
        return R.layout.discover_check_detail_activity;
    }

    @Override
    public ICheckDetailContract.View createView() {
        return this;
    }

    @Override
    public ICheckDetailContract.Presenter createPresenter() {
        return new CheckDetailPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("详情");
        // The "model" key must match the extra CheckListActivity puts when it opens this screen.
        // If the extra is absent, every detail view keeps its layout default.
        CheckTimeBean bean = (CheckTimeBean) getIntent().getSerializableExtra("model");
        if (bean != null) initInfo(bean);
    }

    private void initInfo(CheckTimeBean bean) {
        // The week number is shown with a 周 suffix, so a week value of 12 displays as "12周".
        tvWeek.setText(bean.getWeek()+"周");
        tvDescription.setText(bean.getDescription());
        tvProject.setText(bean.getProject());
        // Converts from the first pattern to the second, so "2020-03-05 09:30:00" displays as
        // "2020-03-05". The stored time must follow the first pattern.
        tvCheckTime.setText(TimeUtil.timeFormat(bean.getCheckTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
        tvOtherProject.setText(bean.getReferenceitems());
        tvNote.setText(bean.getNote());
    }

    @OnClick({R.id.title_back})
    public void onViewClicked() {
        // Goes back through the swipe-back helper inherited from the base activity rather than
        // calling finish directly.
        mSwipeBackHelper.backward();
    }
}
