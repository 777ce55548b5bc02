/*
 * Screen for entering a vaccine's name and number, where the number can be filled by scanning a
 * code. Tapping the scan icon opens ScanActivity with request code 105, and onActivityResult
 * copies the returned "result" extra into the number field. The add button only shows a toast, and
 * the presenter it creates declares no requests.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.vaccine.contract.IAddVaccineContract;
import com.calladex.motherbook.ui.discover.vaccine.presenter.AddVaccinePresenter;

public class AddVaccineActivity extends BaseMvpActivity<IAddVaccineContract.View, IAddVaccineContract.Presenter> implements IAddVaccineContract.View {

    /**
     * These view fields are assigned by AddVaccineActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, which writes them directly, so they cannot be made private.
     */
    TextView titleName;
    ImageView ivScan;
    EditText etName;
    EditText etNumber;
    TextView tvAdd;

    @Override
    public void init(Bundle bundle) {
        titleName.setText("疫苗接种");
        listener();
    }

    private void listener() {
        //输入框限制
        EditTextManager.setInputRule(etName, 6);
        EditTextManager.setInputRule(etNumber);
        //扫描
        ClickManager.getInstance().singleClick(ivScan, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                // Request code 105 must match the check in onActivityResult, or the scanned text
                // is ignored.
                mSwipeBackHelper.forward(ScanActivity.class, 105);
            }
        });
        //添加
        ClickManager.getInstance().singleClick(tvAdd, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                ToastUtil.normal("暂无结果");
            }
        });
    }

    @Override
    public IAddVaccineContract.Presenter createPresenter() {
        return new AddVaccinePresenter();
    }

    /**
     * Attached to the title_back view by the view binding; returns to the previous screen.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ScanActivity sets RESULT_OK with a "result" extra only after a decode succeeds, so a
        // scan left without one leaves the field unchanged.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            etNumber.setText(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public IAddVaccineContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_vaccine_add_activity;
    }
}
