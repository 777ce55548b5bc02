/*
 * Shows the inspection record menu: a titled screen whose three rows each open a separate record
 * screen, plus a back control. init sets the title bar margin and text, then attaches the row
 * listeners. The views it uses are filled by the generated binding before init reads them, and the
 * back tap is wired there too, not in initListener.
 */
package com.calladex.motherbook.ui.record.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.manager.ClickManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.record.childbirth.view.ChildbirthActivity;
import com.calladex.motherbook.ui.record.contract.IHospitalInspectionRecordContract;
import com.calladex.motherbook.ui.record.postpartum.view.PostpartumActivity;
import com.calladex.motherbook.ui.record.pregnancy.view.RecordPregnancyActivity;
import com.calladex.motherbook.ui.record.presenter.HospitalInspectionRecordPresenter;

public class HospitalInspectionRecordActivity extends BaseMvpActivity<IHospitalInspectionRecordContract.View, IHospitalInspectionRecordContract.Presenter> implements IHospitalInspectionRecordContract.View {


    TextView titleName;
    LinearLayout llRecordPregnancy;
    LinearLayout llRecordChildbirth;
    LinearLayout llRecordPostpartum;
    RelativeLayout rlTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hospital_inspection_record;
    }

    @Override
    public IHospitalInspectionRecordContract.View createView() {
        return this;
    }

    @Override
    public IHospitalInspectionRecordContract.Presenter createPresenter() {
        return new HospitalInspectionRecordPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMargin(mActivity,rlTitle);
        titleName.setText("产检记录");
        initListener();
    }

    private void initListener() {
        // Each row runs its navigation through ClickManager's singleClick: the first row opens the
        // pregnancy record screen, the second the childbirth screen and the third the postpartum
        // screen.
        ClickManager.getInstance().singleClick(llRecordPregnancy, () -> mSwipeBackHelper.forward(RecordPregnancyActivity.class));
        ClickManager.getInstance().singleClick(llRecordChildbirth, () -> mSwipeBackHelper.forward(ChildbirthActivity.class));
        ClickManager.getInstance().singleClick(llRecordPostpartum, () -> mSwipeBackHelper.forward(PostpartumActivity.class));
    }


    /**
     * Bound to title_back by the generated binding; goes back through the swipe-back helper.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }


}
