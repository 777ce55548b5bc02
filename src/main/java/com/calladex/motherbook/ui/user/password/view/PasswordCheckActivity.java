/*
 * First screen of the reset flow: the user enters a mobile number, requests an SMS code, and then
 * submits the code for verification through PasswordCheckPresenter. sendSuccess starts the
 * CountDownTimer that TimeUtil.countDown builds for tvGetCode and keeps it in timer, so that
 * onDestroy can cancel it. verifySuccess opens PasswordActivity with the number passed in the
 * "mobile" extra. Both requests send the same type string, "2".
 */
package com.calladex.motherbook.ui.user.password.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.user.password.contract.IPasswordCheckContract;
import com.calladex.motherbook.ui.user.password.presenter.PasswordCheckPresenter;

/**
 * 修改密码
 */

public class PasswordCheckActivity extends BaseMvpActivity<IPasswordCheckContract.View, IPasswordCheckContract.Presenter> implements IPasswordCheckContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Holds the countdown so that onDestroy can cancel it. It stays null until the first code has
     * been sent successfully.
     */
    private CountDownTimer timer;

    @Override
    public int getContentViewId() {
        return R.layout.password_check_activity;
    }

    @Override
    public IPasswordCheckContract.Presenter createPresenter() {
        return new PasswordCheckPresenter();
    }

    @Override
    public IPasswordCheckContract.View createView() {
        return this;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        listener();
    }

    private void initView() {
        tvTitle.setText("找回密码");
    }

    private void listener() {

        // The send request starts only when the number passes CheckUtil.checkMobile.
        ClickManager.getInstance().singleClick(tvGetCode, () -> {
            String mobile = etMobile.getText().toString();

            if (CheckUtil.checkMobile(mobile)) {
                mPresenter.sendSms(mobile, "2");
            }
        });

        // Both checks must pass, and the && means checkCode is not called at all when the mobile
        // number fails its check.
        ClickManager.getInstance().singleClick(tvNext, () -> {
            String mobile = etMobile.getText().toString();
            String code = etCode.getText().toString();

            if (CheckUtil.checkMobile(mobile) && CheckUtil.checkCode(code)) {
                mPresenter.verifySms(mobile, "2", code);
            }
        });

    }


    @OnClick(R.id.iv_cancel)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from reaching tvGetCode once the screen is destroyed. The
        // null check covers leaving the screen before any code was sent.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void sendSuccess() {
        ToastUtil.success(getString(R.string.send_code_success));
        // The total is 1 * 60 * 1000 = 60,000 ms with a tick every 1,000 ms, which gives 60 ticks.
        timer = TimeUtil.countDown(tvGetCode, 1 * 60 * 1000L, 1000L);
        timer.start();
    }

    @Override
    public void verifySuccess() {
        Intent intent = new Intent(mActivity, PasswordActivity.class);
        // The number is taken from the field and passed under the "mobile" key, which
        // PasswordActivity reads so it can send the number along with the new password.
        intent.putExtra("mobile", etMobile.getText().toString());
        mSwipeBackHelper.forward(intent);
    }
}
