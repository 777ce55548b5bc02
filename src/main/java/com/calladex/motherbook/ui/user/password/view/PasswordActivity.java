/*
 * Final screen of the reset flow. It takes the new password twice, and when CheckUtil accepts the
 * pair it sends the password's MD5 through PasswordPresenter, together with the mobile number from
 * the "mobile" intent extra that PasswordCheckActivity sets. An eye icon switches both fields
 * between masked and plain text, and isShow tracks the current state. When the presenter reports
 * updateSuccess, the user gets a toast and is moved on to LoginActivity, and this screen is
 * finished.
 */
package com.calladex.motherbook.ui.user.password.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;
import com.calladex.motherbook.ui.user.password.contract.IPasswordContract;
import com.calladex.motherbook.ui.user.password.presenter.PasswordPresenter;

/**
 * 修改密码
 */

public class PasswordActivity extends BaseMvpActivity<IPasswordContract.View, IPasswordContract.Presenter> implements IPasswordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_1)
    EditText etPassword1;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * True while both fields show plain text. It starts false, so the first tap on iv_password
     * switches the fields to plain text.
     */
    private boolean isShow;

    @Override
    public int getContentViewId() {
        return R.layout.password_activity;
    }

    @Override
    public IPasswordContract.Presenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    public IPasswordContract.View createView() {
        return this;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        listener();
    }

    private void listener() {

        // The submit handler reads both fields and lets CheckUtil.checkPassword judge the pair.
        // Only when the check passes does it read the mobile number and start the update.
        ClickManager.getInstance().singleClick(tvSubmit, () -> {
            // 新密码
            String password = etPassword.getText().toString();
            String password1 = etPassword1.getText().toString();

            if (CheckUtil.checkPassword(password, password1)) {
                String mobile = getIntent().getStringExtra("mobile");
                // The password is hashed with DataUtil.getMD5, so the presenter receives the
                // digest rather than the typed text. getStringExtra gives null if the "mobile"
                // extra was never set.
                mPresenter.updatePassword(mobile, DataUtil.getMD5(etPassword.getText().toString()));
            }
        });
    }

    private void initView() {
        tvTitle.setText("找回密码");
    }


    @OnClick({R.id.iv_cancel, R.id.iv_password,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                mSwipeBackHelper.backward();
                break;

            case R.id.iv_password:

                // isShow true means the text is visible now, so this branch masks both fields. The
                // else branch uses HideReturnsTransformationMethod to show the characters.
                if (isShow) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPassword.setImageResource(R.mipmap.login_pass_gone);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPassword.setImageResource(R.mipmap.login_pass_visible);
                }
                isShow = !isShow;

                // After the transformation changes, the cursor is put at the end of each non-empty
                // field. For example, a 6-character password gets setSelection(6); an empty field
                // is skipped.
                String password = etPassword.getText().toString();
                String password1 = etPassword1.getText().toString();
                if (!TextUtils.isEmpty(password)) {
                    etPassword.setSelection(password.length());
                }
                if (!TextUtils.isEmpty(password1)) {
                    etPassword1.setSelection(password1.length());
                }

                break;
        }
    }

    @Override
    public void updateSuccess() {
        ToastUtil.success(getString(R.string.change_success));
        // forwardAndFinish leaves this screen for the login page, so the user then signs in with
        // the new password.
        mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
    }
}
