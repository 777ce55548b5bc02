/*
 * Acts as a menu screen for child health records with three entries, and each entry opens
 * ChildContentActivity for one age stage. init adjusts the title bar, sets the title and registers
 * the entry click handlers. Each handler sends a section title and a stage type of 0, 1 or 2, and
 * ChildContentActivity turns that type into its set of tabs. The presenter created here adds
 * nothing beyond creating its model, so this screen loads no data of its own.
 */
package com.calladex.motherbook.ui.health.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.health.contract.IChildHealthCareContract;
import com.calladex.motherbook.ui.health.presenter.ChildHealthCarePresenter;

public class ChildHealthCareActivity extends BaseMvpActivity<IChildHealthCareContract.View, IChildHealthCareContract.Presenter>
        implements IChildHealthCareContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_record_newborn)
    LinearLayout llRecordNewborn;
    @BindView(R.id.ll_record_child)
    LinearLayout llRecordChild;
    @BindView(R.id.ll_record_preschool_age)
    LinearLayout llRecordPreschoolAge;

    @Override
    public void init(Bundle savedInstanceState) {
        setMargin(mActivity, rlTitle);
        titleName.setText("儿童保健");
        initListener();
    }

    private void initListener() {
        //新生儿
        ClickManager.getInstance().singleClick(llRecordNewborn, () -> {
            Intent intent = new Intent(mActivity, ChildContentActivity.class);
            intent.putExtra(ChildContentActivity.KEY_TITLE, "新生儿早期健康检查记录");
            intent.putExtra(ChildContentActivity.KEY_TYPE, 0);
            mSwipeBackHelper.forward(intent);
        });

        //幼儿期儿童
        ClickManager.getInstance().singleClick(llRecordChild, () -> {
            Intent intent = new Intent(mActivity, ChildContentActivity.class);
            intent.putExtra(ChildContentActivity.KEY_TITLE, "幼儿期健康检查记录");
            intent.putExtra(ChildContentActivity.KEY_TYPE, 1);
            mSwipeBackHelper.forward(intent);
        });

        //学龄前儿童
        ClickManager.getInstance().singleClick(llRecordPreschoolAge, () -> {
            Intent intent = new Intent(mActivity, ChildContentActivity.class);
            intent.putExtra(ChildContentActivity.KEY_TITLE, "学龄前期健康检查记录");
            intent.putExtra(ChildContentActivity.KEY_TYPE, 2);
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public IChildHealthCareContract.Presenter createPresenter() {
        return new ChildHealthCarePresenter();
    }

    /**
     * Returns this activity as the contract view that the presenter is paired with.
     */
    @Override
    public IChildHealthCareContract.View createView() {
        return this;
    }


    /**
     * The back button leaves this screen through the inherited swipe-back helper.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_child_health_care;
    }
}
