package com.calladex.motherbook.ui.user.register.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.dl.common.manager.AppManager;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.ui.user.info.InfoActivity;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;
import com.calladex.motherbook.ui.user.register.contract.IRegisterContract;
import com.calladex.motherbook.ui.user.register.contract.IRegisterPasswordContract;
import com.calladex.motherbook.ui.user.register.presenter.RegisterPasswordPresenter;
import com.calladex.motherbook.ui.user.register.presenter.RegisterPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration, opened by a WeChat login whose openid no account holds yet: phone, SMS code and
 * password make the account, which is bound to the openid with the WeChat head image and name.
 * The profile and the choice of a stage (which makes the handbook) follow.
 */
public class RegisterActivity extends BaseMvpActivity<IRegisterContract.View, IRegisterContract.Presenter>
        implements IRegisterContract.View, IRegisterPasswordContract.View {

    public static final String INTENT_OPEN_ID = "openId";
    public static final String INTENT_IMG_URL = "imgUrl";
    public static final String INTENT_NAME = "name";

    /**
     * SMS type of a registration.
     */
    private static final String SMS_TYPE = "1";

    private EditText etMobile;
    private EditText etCode;
    private EditText etPassword;
    private TextView tvGetCode;
    private CountDownTimer timer;

    /** Registers the phone with its password (RegisterPresenter does the SMS code and login). */
    private final RegisterPasswordPresenter passwordPresenter = new RegisterPasswordPresenter();

    @Override
    public int getContentViewId() {
        return R.layout.user_register_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("注册");
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        passwordPresenter.attachView(this);
        tvGetCode = findViewById(R.id.tv_get_code);
        ClickManager.getInstance().singleClick(tvGetCode, () -> {
            String mobile = etMobile.getText().toString();
            if (CheckUtil.checkMobile(mobile)) {
                mPresenter.sendSms(mobile, SMS_TYPE);
            }
        });
        ClickManager.getInstance().singleClick(findViewById(R.id.tv_submit), () -> {
            String mobile = etMobile.getText().toString();
            String code = etCode.getText().toString();
            if (CheckUtil.checkMobile(mobile) && CheckUtil.checkCode(code)
                    && CheckUtil.checkPassword(etPassword.getText().toString())) {
                mPresenter.verifySms(mobile, SMS_TYPE, code);
            }
        });
    }

    @Override
    public void sendSuccess() {
        ToastUtil.success(getString(R.string.send_code_success));
        timer = TimeUtil.countDown(tvGetCode, 1000 * 60, 1000);
        timer.start();
    }

    @Override
    public void verifySuccess() {
        passwordPresenter.register(etMobile.getText().toString(), DataUtil.getMD5(etPassword.getText().toString()));
    }

    @Override
    public void registerSuccess() {
        String mobile = etMobile.getText().toString();
        // the push alias, as on login
        String cid = DataUtil.getMD5(mobile);
        PushManager.getInstance().bindAlias(getApplicationContext(), cid);
        Map<String, String> params = new HashMap<>();
        params.put("tel", mobile);
        params.put("openid", extra(INTENT_OPEN_ID));
        params.put("imageUrl", extra(INTENT_IMG_URL));
        params.put("nickName", extra(INTENT_NAME));
        params.put("cid", cid);
        mPresenter.login(params);
    }

    /**
     * The extra, or "" when WeChat gave none (a form field can't be null).
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /**
     * Logged in as the new account; the profile comes next, then the stage.
     */
    @Override
    public void loginSuccess(UserBean bean) {
        ToastUtil.success(getString(R.string.login_success));
        UserInfoUtils.setUserInfo(mActivity, bean);
        MyApp.getInstance().setLogin(true);
        AppManager.getInstance().removeActivityByName(LoginActivity.class.getName());
        mSwipeBackHelper.forwardAndFinish(InfoActivity.class);
    }

    /**
     * Not used here: the stage screens make the handbook.
     */
    @Override
    public void addBookSuccess(String bookId) {
    }

    @Override
    public void updateSuccess() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        passwordPresenter.detachView();
    }

    @Override
    public IRegisterContract.Presenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public IRegisterContract.View createView() {
        return this;
    }
}
