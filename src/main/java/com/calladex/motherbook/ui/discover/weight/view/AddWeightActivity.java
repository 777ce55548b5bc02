/*
 * Lets the user pick a weight on a ruler for one pregnancy week and submit it. Submitting sends
 * the user id, the basemanual id, the week and the shown weight through AddWeightPresenter. On
 * success, addSuccess sets RESULT_OK and closes the screen, which lets the calling WeightActivity
 * reload its data.
 */
package com.calladex.motherbook.ui.discover.weight.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.RulerView;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.weight.contract.IAddWeightContract;
import com.calladex.motherbook.ui.discover.weight.presenter.AddWeightPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class AddWeightActivity extends BaseMvpActivity<IAddWeightContract.View, IAddWeightContract.Presenter>
        implements IAddWeightContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.ruler_view)
    RulerView rulerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private float weight;
    private int week;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("新增体重");

        // The default 45 applies only when no extra was passed. An explicit 0, which
        // WeightActivity sends for a week with no record, falls back to the weight held by MyApp.
        weight = getIntent().getFloatExtra("weight", 45f);
        if (weight == 0) {
            weight = MyApp.getInstance().getmWeight();
        }
        // week is 1-based and is sent back unchanged in the request map.
        week = getIntent().getIntExtra("week", 1);
        rulerView.setOnValueChangeListener(value -> {
            tvWeight.setText(value + "");
        });
        // The ruler covers 30 to 150 in steps of 0.1. The listener keeps tvWeight in step with the
        // ruler value.
        rulerView.setValue(weight, 30, 150, 0.1f);
        // The label starts from float-to-string conversion, so an untouched default of 45f shows
        // and submits as "45.0".
        tvWeight.setText(weight + "");

        // singleClick wraps the submit button so that a rapid double tap does not send two
        // requests.
        ClickManager.getInstance().
                singleClick(tvSubmit, () -> {

                    Map<String, String> map = new HashMap<>();
                    map.put("userId", UserInfoUtils.getUid(mActivity));
                    map.put("basemanualId", UserInfoUtils.getBook(mActivity));
                    map.put("week", week + "");
                    // The weight is read from the label text rather than the field, so it is
                    // whatever the ruler last showed.
                    map.put("weight", tvWeight.getText().toString());
                    mPresenter.updateWeight(map);


                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_add_weight_activity;
    }

    @Override
    public IAddWeightContract.Presenter createPresenter() {
        return new AddWeightPresenter();
    }

    @Override
    public IAddWeightContract.View createView() {
        return this;
    }



    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    /**
     * On success a toast is shown, RESULT_OK is returned and the screen finishes. WeightActivity
     * only reloads when it sees RESULT_OK.
     */
    @Override
    public void addSuccess() {
        ToastUtil.success("记录成功");
        setResult(RESULT_OK);
        finish();
    }
}
