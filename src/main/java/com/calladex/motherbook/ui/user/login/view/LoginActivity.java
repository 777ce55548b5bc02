/*
 * Runs the login screen, which offers three routes: phone number plus SMS code, phone number plus
 * password, or WeChat authorization. Each route ends in the presenter's login call, and the answer
 * arrives in loginSuccess. Clicks wired in listener() and onViewClicked feed the presenter, and
 * the presenter answers through the ILoginContract.View callbacks below. Fields tie the steps
 * together: loginType picks the branch, clientId shapes the push alias, openId/imgUrl/name carry
 * WeChat data to registration, and mUserBean/mBookId carry a user through book creation. A
 * finished login stores the user, marks the app logged in and opens MainActivity.
 */
package com.calladex.motherbook.ui.user.login.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.manager.AppManager;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.utils.VersionUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.dl.common.widget.dialog.DialogSingle;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.service.PushService;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.bean.VersionBean;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.ui.user.login.contract.ILoginContract;
import com.calladex.motherbook.ui.user.login.presenter.LoginPresenter;
import com.calladex.motherbook.ui.user.password.view.PasswordCheckActivity;
import com.calladex.motherbook.ui.user.register.view.AgreementActivity;
import com.calladex.motherbook.ui.user.register.view.RegisterActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.wxapi.WxApi;
import com.calladex.motherbook.wxapi.WxEvent;
import com.calladex.motherbook.wxapi.WxToken;
import com.calladex.motherbook.wxapi.WxUserInfo;
import com.igexin.sdk.PushManager;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 登录（注册类似）
 */
public class LoginActivity extends BaseMvpActivity<ILoginContract.View, ILoginContract.Presenter> implements ILoginContract.View {

    /**
     * View references that LoginActivity_ViewBinding assigns from the layout; they are null before
     * binding and again after unbind.
     */
    EditText etMobile;
    TextView tvGetCode;
    EditText etPassword;
    ImageView ivPassword;
    RelativeLayout rlPassword;
    EditText etCode;
    TextView tvLogin;
    TextView tvSwitch;
    TextView tvToPassword;
    TextView tvSubTitle;
    ImageView ivWxLogin;
    /**
     * Created again on every initView. It is used both to check that WeChat is installed and to
     * send the authorization request.
     */
    private static IWXAPI iwxapi; // 微信登录
    TextView tvToAgreement;
    RelativeLayout rlCode;
    TextView tvTitle;

    /**
     * Push client id. It starts empty and is filled the first time it is needed, in onGranted, the
     * password branch or verifySuccess; whether it was still empty there decides how the alias
     * hash is built.
     */
    private String clientId = "";

    /**
     * User from the latest loginSuccess. addBookSuccess and updateSuccess read it after the
     * asynchronous addBook and updateUser calls return.
     */
    private UserBean mUserBean;
    /**
     * Book id returned by addBook, copied into mUserBean in updateSuccess.
     */
    private String mBookId;

    private boolean isShow; // 密码是否显示

    // 1: 账号密码登录, 3: 验证码登录
    private int loginType = 3;

    private String rongToken1 = "YOUR_RONG_TOKEN_1";
    private String rongToken2 = "YOUR_RONG_TOKEN_2";

    /**
     * Countdown shown on tvGetCode after an SMS is sent; it is kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    /**
     * Set only in getWeiXinUserInfo and otherwise null; passed to RegisterActivity when
     * loginSuccess receives no user.
     */
    private String openId;
    private String imgUrl;
    private String name;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initPermission();
        listener();
    }

    private void initView() {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        tvTitle.setText("账号登录");
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("登录即可自动完成注册");
        // The server's version answer comes back through setVersion.
        mPresenter.getVersion();
    }

    private void initPermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The push SDK starts only after the permissions are granted, and clientId
                        // is taken here if it is still empty so later alias binding can use it.
                        PushManager.getInstance().initialize(mActivity, PushService.class);
                        if (TextUtils.isEmpty(clientId)) {
                            clientId = PushManager.getInstance().getClientid(mActivity);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        final DialogSingle single = DialogUtil.buildDialogSingle(mActivity, "权限开启", "当前必要权限被禁止,请开启后使用!");
                        single.setSure("去开启");
                        single.setSureListener(view -> {
                            // Opens this app's system details page. Request code 1314 lets
                            // onActivityResult recognise the return and ask for the permissions
                            // again.
                            Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivityForResult(intent, 1314);
                            single.dismiss();
                        });
                        single.show();
                    }
                });
    }

    // 设置监听
    private void listener() {
        // 获取验证码
        ClickManager.getInstance().singleClick(tvGetCode, () -> {
            String mobile = etMobile.getText().toString();
            // CheckUtil gates the request, so an invalid number sends nothing. Type "3" is the
            // same value verifySms uses at login time.
            if (CheckUtil.checkMobile(mobile)) {
                mPresenter.sendSms(mobile, "3");
            }
        });
        // 跳转找回密码
        ClickManager.getInstance().singleClick(tvToPassword, () -> mSwipeBackHelper.forward(PasswordCheckActivity.class));
        // 跳转服务协议
        ClickManager.getInstance().singleClick(tvToAgreement, () -> mSwipeBackHelper.forward(AgreementActivity.class));
        // 登录
        ClickManager.getInstance().singleClick(tvLogin, () -> {
            String mobile = etMobile.getText().toString();
            if (loginType == 1) { // 账号密码登录
                String password = etPassword.getText().toString();
                if (CheckUtil.checkMobile(mobile) && CheckUtil.checkPassword(password)) {
                    String md5;
                    // Alias rule: if clientId was empty, it is fetched and the hash covers
                    // clientId + mobile; otherwise only the mobile is hashed. For example, with
                    // clientId "abc" already set and mobile 13800000000, the alias is the MD5 of
                    // "13800000000" alone.
                    if (TextUtils.isEmpty(clientId)) {
                        clientId = PushManager.getInstance().getClientid(mActivity);
                        md5 = DataUtil.getMD5(clientId + mobile); // 以md5生成
                    } else {
                        md5 = DataUtil.getMD5(mobile);
                    }
                    // The alias is bound before the request goes out, and the same hash is sent to
                    // the server as "cid".
                    PushManager.getInstance().bindAlias(getApplicationContext(), md5);

                    Map<String, String> params = new HashMap<>();
                    params.put("tel", mobile);
                    // The server receives DataUtil's MD5 of the password, not the typed text.
                    params.put("passWord", DataUtil.getMD5(password));
                    params.put("cid", md5);
                    mPresenter.login(params);
                }
            } else { // 验证码登录
                String code = etCode.getText().toString();
                if (CheckUtil.checkMobile(mobile) && CheckUtil.checkCode(code)) {
                    // In this branch login waits for verifySuccess, which the presenter calls once
                    // the code is accepted.
                    mPresenter.verifySms(mobile, "3", code);
                }
            }
        });
        ClickManager.getInstance().singleClick(ivWxLogin, () -> {
            if (!iwxapi.isWXAppInstalled()) {
                ToastUtil.warn("您还未安装微信客户端");
                return;
            }
            // The authorization result is expected later as a WxEvent of type 1 in
            // onEventMainThread, not in this lambda.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            iwxapi.sendReq(req);
        });
    }

    @Override
    public ILoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public ILoginContract.View createView() {
        return this;
    }

    /**
     * LoginActivity_ViewBinding wires this to iv_cancel, iv_password and tv_switch; any other id
     * falls through the switch and is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                AppManager.getInstance().finishAllActivity();
                break;
            case R.id.iv_password:
                // isShow tracks the current state; the transformation and icon are swapped first
                // and the flag is flipped afterwards.
                if (isShow) {
                    // 隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPassword.setImageResource(R.mipmap.login_pass_gone);
                } else {
                    // 显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPassword.setImageResource(R.mipmap.login_pass_visible);
                }
                isShow = !isShow;
                String password = etPassword.getText().toString();
                if (!TextUtils.isEmpty(password)) {
                    // Puts the cursor after the last character once the transformation changes; an
                    // empty field is skipped.
                    etPassword.setSelection(password.length());
                }
                break;
            case R.id.tv_switch:
                // Toggles between type 1 (password row and forgot-password link visible) and type
                // 3 (code row visible); the login click reads loginType to choose its branch.
                if (loginType != 1) {
                    loginType = 1;
                    tvTitle.setText("账号登录");
                    tvSwitch.setText("手机验证码登录");
                    rlPassword.setVisibility(View.VISIBLE);
                    rlCode.setVisibility(View.GONE);
                    tvToPassword.setVisibility(View.VISIBLE);
                } else {
                    loginType = 3;
                    tvSwitch.setText("账号密码登录");
                    tvTitle.setText("手机登录");
                    tvToPassword.setVisibility(View.GONE);
                    rlPassword.setVisibility(View.GONE);
                    rlCode.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings opened on a denial: ask again, as SplashActivity does.
        if (requestCode == 1314) {
            initPermission();
        }
    }

    @Override
    public void onBackPressed() {
        // Ends every activity through AppManager instead of the default back handling, because
        // super is not called.
        AppManager.getInstance().finishAllActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks on tvGetCode after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /******************************************************************** V 层回调 ********************************************************************/

    @Override
    public void loginSuccess(UserBean userBean) {
        // Shared end of all three login paths. The user is stored first because the book-creation
        // chain reads mUserBean after its asynchronous calls.
        mUserBean = userBean;
        if (userBean != null) {
            // Status "0" starts the chain addBook → addBookSuccess → updateUser → updateSuccess;
            // any other status logs in at once.
            if (userBean.getBaseManualStatus().equals("0")) {
                // 未建档
                mPresenter.addBook(String.valueOf(userBean.getUserId()), "", MyApp.getInstance().getCity());
            } else {
                // 已建档
                ToastUtil.success(getString(R.string.login_success));
                UserInfoUtils.setUserInfo(mActivity, userBean);
                MyApp.getInstance().setLogin(true);
                mSwipeBackHelper.forwardAndFinish(MainActivity.class);
            }
        } else {
            // A null user sends the WeChat data to registration; after a non-WeChat login these
            // extras are null.
            Intent intent = new Intent(mActivity, RegisterActivity.class);
            intent.putExtra(RegisterActivity.INTENT_OPEN_ID, openId);
            intent.putExtra(RegisterActivity.INTENT_IMG_URL, imgUrl);
            intent.putExtra(RegisterActivity.INTENT_NAME, name);
            mSwipeBackHelper.forward(intent);
        }
    }

    @Override
    public void sendSuccess() {
        ToastUtil.success(getString(R.string.send_code_success));
        // Counts down 60 000 ms in ticks of 1 000 ms on the code button.
        timer = TimeUtil.countDown(tvGetCode, 1000 * 60, 1000);
        timer.start();
    }

    @Override
    public void verifySuccess() {
        String mobile = etMobile.getText().toString();
        String md5;
        // Same alias rule as the password branch, but the login params carry no password because
        // the SMS code has already been verified.
        if (TextUtils.isEmpty(clientId)) {
            clientId = PushManager.getInstance().getClientid(mActivity);
            md5 = DataUtil.getMD5(clientId + mobile); // 以md5生成
        } else {
            md5 = DataUtil.getMD5(mobile);
        }
        PushManager.getInstance().bindAlias(getApplicationContext(), md5);
        Map<String, String> params = new HashMap<>();
        params.put("tel", mobile);
        params.put("cid", md5);
        mPresenter.login(params);
    }

    @Override
    public void setVersion(VersionBean bean) {
        if (bean != null) {
            // True when the server's version number is newer than the installed one; the app-wide
            // update flag is set either way.
            boolean isUpdate = VersionUtil.compareVersion(bean.getVersion_number(), VersionUtil.getVersion(mActivity));
            if (isUpdate) { // 需要更新
                MyApp.getInstance().setUpdate(true);
                // "1" shows the optional dialog and "2" the forced one; any other value shows no
                // dialog but leaves the flag true.
                if (bean.getIs_update().equals("1")) {
                    showNormalVersion(bean.getVersion_content());
                } else if (bean.getIs_update().equals("2")) {
                    showForceVersion(bean.getVersion_content());
                }
            } else {
                MyApp.getInstance().setUpdate(false);
            }
        }
    }

    @Override
    public void addBookSuccess(String bookId) {
        // For a user without a book, the new id is sent back to the server with status "3";
        // updateSuccess then copies the same two values into mUserBean before saving it.
        mBookId = bookId;
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(mUserBean.getUserId()));
        params.put("basemanualid", bookId);
        params.put("baseManualStatus", "3");
        mPresenter.updateUser(params);
    }

    @Override
    public void updateSuccess() {
        ToastUtil.success(getString(R.string.login_success));
        // Keeps the stored user in line with what updateUser just sent to the server.
        mUserBean.setBasemanualid(mBookId);
        mUserBean.setBaseManualStatus("3");
        UserInfoUtils.setUserInfo(mActivity, mUserBean);
        MyApp.getInstance().setLogin(true);
        mSwipeBackHelper.forwardAndFinish(MainActivity.class);
    }

    // 强制更新dialog
    private void showForceVersion(String version) {
        final DialogSingle singleDialog = DialogUtil.buildDialogSingle(mActivity, "发现新版本", "检测到您的版本过低,请尽快升级到最新版本!");
        singleDialog.setSure("立即更新");
        singleDialog.setSureListener(view -> {

            singleDialog.dismiss();
        });
        singleDialog.show();
    }

    // 普通更新dialog
    private void showNormalVersion(String version) {
        final DialogNormal normal = DialogUtil.buildDialogNormal(mActivity, "发现新版本", "版本升级啦,更多优化,更多新内容,快来体验~");
        normal.setSure("立即更新");
        normal.setCancel("暂不更新");
        normal.setSureListener(v -> {

            normal.dismiss();
        });
        normal.show();
    }

    /******************************************************************** 微信授权登录 ********************************************************************/

    @Subscribe
    public void onEventMainThread(WxEvent event) {
        //授权回调
        if (event.getType() == 1) {
            // Only type 1 (authorization) is handled; other event types are ignored.
            getAccessToken(event.getCode());
        }
    }

    public void getAccessToken(String code) {
        // Builds a fresh Retrofit client with Gson on each call and exchanges the authorization
        // code for a token.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/").addConverterFactory(GsonConverterFactory.create()).build();
        WxApi getWeiXin = retrofit.create(WxApi.class);
        getWeiXin.WeiXinToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code").enqueue(new retrofit2.Callback<WxToken>() {
            @Override
            public void onResponse(Call<WxToken> call, Response<WxToken> response) {
                final WxToken weiXinToken = response.body();
                // An empty body and a transport failure show the same warning.
                if (weiXinToken == null) {
                    ToastUtil.warn("微信授权失败,请稍后重试");
                    return;
                }

                // Errcode 0 continues to the user-info request; any other code shows WeChat's own
                // error message.
                if (weiXinToken.getErrcode() == 0) {
                    getWeiXinUserInfo(weiXinToken);
                } else {
                    ToastUtil.warn(weiXinToken.getErrmsg());
                }
            }

            @Override
            public void onFailure(Call<WxToken> call, Throwable t) {
                t.printStackTrace();
                ToastUtil.warn("微信授权失败,请稍后重试");
            }
        });
    }

    public void getWeiXinUserInfo(final WxToken weiXinToken) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/").addConverterFactory(GsonConverterFactory.create()).build();
        WxApi getUserInfo = retrofit.create(WxApi.class);
        getUserInfo.getWeiXinUserInfo(weiXinToken.getAccess_token(), weiXinToken.getOpenid()).enqueue(new retrofit2.Callback<WxUserInfo>() {
            @Override
            public void onResponse(Call<WxUserInfo> call, Response<WxUserInfo> response) {
                WxUserInfo weiXinUser = response.body();
                if (weiXinUser == null) {
                    ToastUtil.warn("获取微信信息失败,请稍后重试");
                    return;
                }

                // Kept so that RegisterActivity can be filled if loginByWx returns no user; the
                // nickname first passes through DataUtil.filterCharToEmoji.
                openId = weiXinToken.getOpenid();
                imgUrl = weiXinUser.getHeadimgurl();
                name = DataUtil.filterCharToEmoji(weiXinUser.getNickname());

                // The server's answer comes back through loginSuccess, like the phone-based
                // routes.
                mPresenter.loginByWx(openId);
            }

            @Override
            public void onFailure(Call<WxUserInfo> call, Throwable t) {
                t.printStackTrace();
                ToastUtil.warn("获取微信信息失败,请稍后重试");
            }
        });
    }

}
