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
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;
import com.calladex.motherbook.ui.user.register.contract.IRegisterContract;
import com.calladex.motherbook.ui.user.register.presenter.RegisterPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat login of an openid no account holds yet: the phone is checked by an SMS code, then bound
 * to the openid with the WeChat head image and name. A new user gets a handbook, as on login.
 */
public class RegisterActivity extends BaseMvpActivity<IRegisterContract.View, IRegisterContract.Presenter> implements IRegisterContract.View {

    public static final String INTENT_OPEN_ID = "openId";
    public static final String INTENT_IMG_URL = "imgUrl";
    public static final String INTENT_NAME = "name";

    /**
     * SMS type of a registration.
     */
    private static final String SMS_TYPE = "1";

    private EditText etMobile;
    private EditText etCode;
    private TextView tvGetCode;
    private CountDownTimer timer;

    private UserBean mUserBean;
    private String mBookId;

    @Override
    public int getContentViewId() {
        return R.layout.user_register_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("绑定手机号");
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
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
            if (CheckUtil.checkMobile(mobile) && CheckUtil.checkCode(code)) {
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

    @Override
    public void loginSuccess(UserBean bean) {
        mUserBean = bean;
        if ("0".equals(bean.getBaseManualStatus())) {
            // no handbook yet
            mPresenter.addBook(bean.getUserId(), "", MyApp.getInstance().getCity());
        } else {
            enter();
        }
    }

    @Override
    public void addBookSuccess(String bookId) {
        mBookId = bookId;
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserBean.getUserId());
        params.put("basemanualid", bookId);
        params.put("baseManualStatus", "3");
        mPresenter.updateUser(params);
    }

    @Override
    public void updateSuccess() {
        mUserBean.setBasemanualid(mBookId);
        mUserBean.setBaseManualStatus("3");
        enter();
    }

    /**
     * Stores the user as logged in and opens the main screen in place of the login screens.
     */
    private void enter() {
        ToastUtil.success(getString(R.string.login_success));
        UserInfoUtils.setUserInfo(mActivity, mUserBean);
        MyApp.getInstance().setLogin(true);
        AppManager.getInstance().removeActivityByName(LoginActivity.class.getName());
        mSwipeBackHelper.forwardAndFinish(MainActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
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
