/*
 * Abstract base for the app's MVP screens, wiring a fixed sequence in onCreate. It sets up
 * swipe-back and TakePhoto, registers the activity with AppManager and binds to the music service
 * through PlayManager. Then it inflates and binds the layout, styles the status bar by class name,
 * wraps the content in a LoadingLayout, attaches the presenter to the view and registers with
 * EventBus. Only then does it call the subclass's init. onDestroy undoes the registrations and the
 * binding. It also shares helpers for photo capture permissions, a fixed font scale, status-bar
 * offsets, dialing a number and loading or error UI.
 */
package com.calladex.motherbook.base;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dl.common.base.MvpCallback;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.AppManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.IMusicService;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * $activity继承基类
 */
public abstract class BaseMvpActivity<V extends IView, P extends IPresenter<V>> extends AppCompatActivity implements MvpCallback<V, P>, BGASwipeBackHelper.Delegate, TakePhoto.TakeResultListener, InvokeListener, IView, ServiceConnection {
    private static final String TAG = "dalang";
    public Activity mActivity;
    public P mPresenter;
    public V mView;
    public LoadingLayout mLoadingLayout;
    /**
     * Binding handle from PlayManager.bindToService; kept until onDestroy unbinds once and clears
     * it.
     */
    private PlayManager.ServiceToken mToken;

    /**
     * Set while a pull-to-refresh is running so showUILoading skips the full-page spinner;
     * dismissUILoading clears it.
     */
    public boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Swipe-back and TakePhoto are set up before super.onCreate; TakePhoto restores its saved
        // state from the same bundle.
        initSwipeBackFinish();
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);

        mActivity = this;
        // This activity is its own ServiceConnection, so the shared PlayManager.mService is filled
        // in by onServiceConnected below.
        mToken = PlayManager.bindToService(this, this);

        setContentView(getContentViewId());
        ButterKnife.bind(this);

        // Matching uses substrings of the full class name, so a class named SearchVideoActivity
        // would also contain "VideoActivity" and skip the status-bar styling entirely.
        if (!getClass().getName().contains("VideoActivity") && !getClass().getName().contains("FriendsListActivity") && !getClass().getName().contains("VideoDetailActivity")) {
            if (getClass().getName().contains("QuestionnaireActivity")
                    || getClass().getName().contains("QuestionnaireResultActivity")
                    || getClass().getName().contains("PersonalActivity")
                    || getClass().getName().contains("MessageListActivity")
                    || getClass().getName().contains("SystemMessageActivity")
                    || getClass().getName().contains("SelectDateActivity")
                    || getClass().getName().contains("SubmitPrepareActivity")
                    || getClass().getName().contains("SubmitBabyActivity")
                    || getClass().getName().contains("DoctorBindActivity")
                    || getClass().getName().contains("SelectStageActivity")
                    || getClass().getName().contains("DepartmentActivity")
                    || getClass().getName().contains("SchoolApplyActivity")
                    || getClass().getName().contains("DoctorBindActivity")
                    || getClass().getName().contains("DoctorInfoActivity")
                    || getClass().getName().contains("ArticleActivity")
                    || getClass().getName().contains("TreeActivity")
                    || getClass().getName().contains("AskListActivity")
                    || getClass().getName().contains("AskDetailActivity")
                    || getClass().getName().contains("SendAskActivity")
                    || getClass().getName().contains("AddWeightActivity")
                    || getClass().getName().contains("RemarkActivity")
                    || getClass().getName().contains("RemindActivity")
                    || getClass().getName().contains("FollicleActivity")
                    || getClass().getName().contains("SexResultActivity")
                    || getClass().getName().contains("CurveActivity")
                    || getClass().getName().contains("WebContentActivity")
                    || getClass().getName().contains("StageListActivity")
                    || getClass().getName().contains("AddHeightActivity")
                    || getClass().getName().contains("VaccineListActivity")
                    || getClass().getName().contains("VaccineDetailActivity")
                    || getClass().getName().contains("AddPrepareItemActivity")
                    || getClass().getName().contains("NoticeActivity")
                    || getClass().getName().contains("NoticeDetailActivity")
                    || getClass().getName().contains("AddVaccineActivity")
                    || getClass().getName().contains("VaccineNetListActivity")
                    || getClass().getName().contains("MissQuestionActivity")
                    || getClass().getName().contains("QuestionDetailActivity")
                    || getClass().getName().contains("AppointmentActivity")
                    || getClass().getName().contains("CountHistoryActivity")
                    || getClass().getName().contains("CheckListActivity")
                    || getClass().getName().contains("CheckDetailActivity")
                    || getClass().getName().contains("VideoHistoryActivity")
                    || getClass().getName().contains("VideoSearchActivity")
                    || getClass().getName().contains("MusicSearchActivity")
                    || getClass().getName().contains("FoodListActivity")
                    || getClass().getName().contains("FoodPersonListActivity")
                    || getClass().getName().contains("SchoolActivity")
                    || getClass().getName().contains("HospitalActivity")
                    || getClass().getName().contains("MyFollowActivity")
                    || getClass().getName().contains("BabyManageActivity")
                    || getClass().getName().contains("HomeChannelActivity")
                    || getClass().getName().contains("OnlineRegisterActivity")
                    || getClass().getName().contains("SendCommunityActivity")
                    || getClass().getName().contains("OtherCommunityActivity")) {
                // Listed screens get a white status bar that follows the swipe-back gesture, with
                // alpha 50.
                StatusBarUtil.setColorForSwipeBack(this, color(R.color.white), 50);
            } else {
                // Every other screen gets a translucent status bar that content can draw under.
                StatusBarUtil.setTranslucentForImageView(this, 50, null);
            }
        }

        mLoadingLayout = LoadingLayout.wrap(this);
        mView = createView();
        // A subclass may assign mPresenter itself (for example in a field initializer);
        // createPresenter runs only when it did not.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        mPresenter.attachView(mView);
        EventBus.getDefault().register(this);

        // Called last, so a subclass's init already sees bound views, the loading layout and an
        // attached presenter.
        init(savedInstanceState);
    }

    public abstract int getContentViewId();

    public abstract void init(Bundle savedInstanceState);

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {

    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Stores the AIDL proxy in a static field shared by all activities, then runs the
        // initService hook for the subclass.
        PlayManager.mService = IMusicService.Stub.asInterface(service);
        initService();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Clears the shared proxy for every activity, not only this one.
        PlayManager.mService = null;
    }

    public void initService() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first because unregistering an object that is not registered makes EventBus log
        // a warning.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Assumes onCreate reached attachView; mPresenter is not null-checked here.
        mPresenter.detachView();
        AppManager.getInstance().removeActivity(this);
        // The token is nulled after unbinding so the binding is released at most once.
        if (mToken != null) {
            PlayManager.unbindFromService(mToken);
            mToken = null;
        }
    }

    /**
     * 初始滑动返回
     */
    public BGASwipeBackHelper mSwipeBackHelper;

    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
    }

    /**
     * 是否支持滑动返回。这里在父类中默认返回 true 来支持滑动返回，如果某个界面不想支持滑动返回则重写该方法返回 false 即可
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * 正在滑动返回
     *
     * @param slideOffset 从 0 到 1
     */
    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    /**
     * 没达到滑动返回的阈值，取消滑动返回动作，回到默认状态
     */
    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

    /**
     * 滑动返回执行完毕，销毁当前 Activity
     */
    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called after the slide passes the 0.3 threshold set in initSwipeBackFinish and
        // completes.
        mSwipeBackHelper.swipeBackward();
    }

    /**
     * 拍照选择
     */
    private TakePhoto takePhoto;
    /**
     * Request saved by invoke while permissions are pending, so onRequestPermissionsResult can
     * resume that same capture.
     */
    private InvokeParam invokeParam;

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily and wrapped in a proxy so each TakePhoto call passes through invoke
            // below for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or abandons the stored capture depending on what the user granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Default handlers only log; a screen that uses the photo result overrides them.
     */
    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result (permission request shown) needs the parameters kept for later.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 防止app字体大小随系统改变
     */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Called only for its side effect: getResources resets the scale to 1.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Every resource lookup goes through here, so text never follows the system font size.
        // setToDefaults resets the whole configuration, giving fontScale 1.
        if (config.fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 封装一部分常用方法
     */

    public int color(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    /**
     * 增加状态栏高度
     */
    public void addTopPadding(Context context, View view) {
        // API 16 and up only. A fixed height grows by the status bar height and the top padding
        // grows by the same amount; for example, height 150 px with a 72 px bar becomes 222 px
        // with 72 px top padding. MATCH_PARENT and WRAP_CONTENT (negative values) keep their
        // height. Each call adds the offset again.
        if (Build.VERSION.SDK_INT >= 16) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += DisplayUtil.getStatusBarHeight(context);
            }
            view.setPadding(view.getPaddingLeft(),
                    view.getPaddingTop() + DisplayUtil.getStatusBarHeight(context),
                    view.getPaddingRight(),
                    view.getPaddingBottom());
        }
    }

    /**
     * activity头部边距增加状态栏高度
     */
    public void setMargin(Context context, View view) {
        if (Build.VERSION.SDK_INT >= 16) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Only margin-capable params are changed; others are reapplied unchanged. Repeated
            // calls stack the margin.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += DisplayUtil.getStatusBarHeight(context);
            }
            view.setLayoutParams(params);
        }
    }

    /**
     * activity背景变暗
     *
     * @param f activity的透明度 0-1
     */
    public void backgroundAlpha(float f) {
        // Applies to the whole window through mActivity, so the value should stay within 0 to 1; 1
        // restores full brightness.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = f;
        mActivity.getWindow().setAttributes(params);
    }

    // 获取设备号，无权限时返回空字符串
    public String getIMEI() {
        String IMSI = "";
        TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // getDeviceId may return null.
            IMSI = telManager.getDeviceId();
        }
        return IMSI;
    }

    /**
     * 判断是否插入SIM卡
     */
    public boolean readSIMCard() {
        // Without READ_PHONE_STATE this reports no SIM even if one is present.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // The device id is only printed; the answer depends solely on the SIM state below.
        String imsi = getIMEI();
        System.out.println("取出IMSI" + imsi);
        TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than SIM_STATE_ABSENT, including unknown or locked, counts as inserted.
        if (telManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 申请权限后跳转到拨号界面
     */
    public void callPhone(final String phone) {
        // Both permissions are requested because readSIMCard needs READ_PHONE_STATE. ACTION_DIAL
        // only opens the dialer with the number filled in; the user still places the call.
        Acp.getInstance(mActivity).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                if (readSIMCard()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    ToastUtil.warn("请插入SIM卡");
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.warn("用户拒绝赋予权限");
            }
        });
    }

    /**
     * 弹窗确认后拨打电话
     */
    public void showTelDialog(String telNum) {
        DialogNormal normal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "是否拨打" + telNum + "?");
        // Nothing is dialed unless the user confirms; the dialog closes after the permission
        // request starts.
        normal.setSureListener(view -> {
            callPhone(telNum);
            normal.dismiss();
        });
        normal.show();
    }


    public void showMessage(String msg) {
        ToastUtil.warn(msg);
    }

    public void showDialogLoading() {
        DialogUtil.buildLoading(mActivity);
    }

    public void dismissDialogLoading() {
        DialogUtil.dismiss();
    }

    public void showUILoading() {
        // The spinner would cover a pull-to-refresh already in progress.
        if (!isRefresh) {
            //未下拉刷新才显示默认的转圈
            mLoadingLayout.showLoading();
        }
    }

    public void dismissUILoading() {
        // Also clears isRefresh so the next ordinary load shows the spinner again.
        mLoadingLayout.showContent();
        isRefresh = false;
    }

    public void errorUI() {
        mLoadingLayout.showError();
    }

    /**
     * Shows the message as an error toast rather than a dialog.
     */
    public void errorDialog(String msg) {
        ToastUtil.error(msg);
    }

}
