/*
 * Base fragment that wires a view and presenter pair into the fragment lifecycle and supplies
 * shared helpers for navigation, status-bar insets, phone dialing and loading states. onCreate
 * hands non-null arguments to managerArguments. onCreateView then inflates the layout once, binds
 * views, builds the view and presenter, and runs init; onDestroy detaches the presenter.
 * setUserVisibleHint and onCreateView both feed onFragmentVisibleChange, so subclasses can defer
 * work until the page is shown. Between onStart and onStop the fragment is registered on the
 * default EventBus and receives MsgEvent through onEvent.
 */
package com.calladex.motherbook.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dl.common.base.MvpCallback;
import com.dl.common.bean.MsgEvent;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVPFragment基类
 *
 * @param <V> IView
 * @param <P> IPresenter
 */
public abstract class BaseMvpFragment<V extends IView, P extends IPresenter<V>> extends Fragment implements MvpCallback<V, P>, IView {
    /**
     * Created on the first onCreateView and kept across view recreation, but attached to the newly
     * built mView on every onCreateView.
     */
    public P mPresenter;
    public V mView;
    public Activity mActivity;
    public Context mContext;
    public LoadingLayout mLoadingLayout;
    /**
     * Inflated only once, so later onCreateView calls return the same view instead of inflating
     * the layout again.
     */
    private View rootView; //缓存Fragment view
    /**
     * Read but never changed in this class; while it is true, both visibility paths report a first
     * showing.
     */
    public boolean isFirst = true;
    /**
     * When true, showUILoading leaves the current content on screen; dismissUILoading resets it to
     * false.
     */
    public boolean isRefresh;
    // 标志位，判断Fragment是否已经对用户可见。
    private boolean isFragmentVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // managerArguments runs only when arguments were supplied, so implementations can read
        // getArguments() without a null check.
        if (getArguments() != null) {
            managerArguments();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding and init still run on every call, even when the cached view is
        // reused, so init must tolerate running again on the same view.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }
        ButterKnife.bind(this, rootView);
        mActivity = getActivity();
        mContext = getContext();
        // createView comes from MvpCallback; a new view object is made each time while the
        // existing presenter is reused.
        mView = createView();
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        mPresenter.attachView(mView);
        init();

        // setUserVisibleHint can arrive before the view exists and then returns early; this
        // replays the pending first-visible notification once the view and presenter are ready.
        if (isFragmentVisible && isFirst) {
            onFragmentVisibleChange(true);
        }
        return rootView;
    }

    public abstract int getLayoutRes();

    public abstract void init();

    protected abstract void managerArguments();

    /**
     * Only a visible hint sets isFragmentVisible; a hidden hint never sets it, and the flag is
     * cleared only after reporting false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isFragmentVisible = true;
        }
        // Before onCreateView nothing can react yet, so the flag is just remembered for
        // onCreateView to act on.
        if (rootView == null) {
            return;
        }
        // While isFirst stays true, every call with the flag set reports true and returns, leaving
        // the flag set.
        if (isFirst && isFragmentVisible) {
            onFragmentVisibleChange(true);
            return;
        }
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    /**
     * Empty hook; override it to start or pause work when the page is reported visible or hidden.
     */
    public void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching in onDestroy rather than onDestroyView matches a presenter that outlives each
        // recreated view.
        mPresenter.detachView();
    }

    @Override
    public void onStart() {
        // EventBus registration requires at least one @Subscribe method, which onEvent provides
        // even for subclasses that add none; pairing with onStop limits delivery to the started
        // state.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Sticky, so on each registration the latest posted MsgEvent is delivered at once and can
     * arrive again on every onStart; delivery happens on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
    }

    /**
     * 通用跳转
     *
     * @param mClass 跳转的Activity类
     */
    public void startActivity(Class<? extends Activity> mClass) {
        // getActivity() is null once the fragment is detached, and the navigation is then ignored
        // instead of crashing.
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.startActivity(new Intent(activity, mClass));
        // Runs after the launch so the swipe-back library plays its forward transition on the host
        // activity.
        BGASwipeBackHelper.executeForwardAnim(activity);
    }

    /**
     * 跳转（传数据）
     *
     * @param mClass 跳转的Activity类
     * @param key    key
     * @param value  value
     */
    public void startActivity(Class<?> mClass, String key, String value) {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, mClass);
        intent.putExtra(key, value);
        activity.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim(activity);
    }

    /**
     * 跳转（传数据）
     *
     * @param mClass 跳转的Activity类
     * @param key    key
     * @param value  value
     */
    public void startActivity(Class<?> mClass, String key, int value) {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, mClass);
        intent.putExtra(key, value);
        activity.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim(activity);
    }

    /**
     * 跳转（传多组数据）
     *
     * @param mClass 跳转的Activity类
     * @param bundle Bundle
     */
    public void startActivity(Class<?> mClass, Bundle bundle) {
        final Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, mClass);
        // Every entry of the bundle is copied into the intent's extras for the target activity to
        // read.
        intent.putExtras(bundle);
        activity.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim(activity);
    }

    public int color(int res) {
        // Uses mContext, which is only set in onCreateView, so calling this earlier passes null.
        return ContextCompat.getColor(mContext, res);
    }

    public void addTopPadding(Context mContext, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only a fixed positive height is grown, since MATCH_PARENT and WRAP_CONTENT are
            // negative constants. Example: height 100 with a status bar of 24 becomes 124 with 24
            // more top padding, so content keeps its size below the bar. Each call adds again, so
            // apply it once per view.
            if (layoutParams != null && layoutParams.height > 0) {
                layoutParams.height += DisplayUtil.getStatusBarHeight(mContext);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DisplayUtil.getStatusBarHeight(mContext), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public void setMargin(Context mContext, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only margin-capable params are shifted, and setLayoutParams then requests a new
            // layout; repeated calls add the status-bar height again.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin += DisplayUtil.getStatusBarHeight(mContext);
            }
            view.setLayoutParams(layoutParams);
        }
    }

    public boolean readSIMCard() {
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Any SIM state other than absent, including unknown or locked, counts as present;
            // without READ_PHONE_STATE the result is false.
            if (tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
                return true;
            }
        }
        return false;
    }

    public void callPhone(final String phone) {

        // Asks for CALL_PHONE through Acp first; the dialer opens only when it is granted and a
        // SIM is present, otherwise a warning toast is shown.
        Acp.getInstance(mActivity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CALL_PHONE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (readSIMCard()) {
                            // ACTION_DIAL opens the dialer with the number filled in, leaving the
                            // user to place the call. startActivity here resolves to
                            // Fragment.startActivity(Intent), since the overloads above take a
                            // Class.
                            Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intentPhone);//内部类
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

    public void showTelDialog(final String tel) {

        DialogNormal dialoganlayout = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "是否拨打" + tel + "?");
        // Confirming runs the permission and dial flow and then dismisses the dialog.
        dialoganlayout.setSureListener(view -> {
            callPhone(tel);
            dialoganlayout.dismiss();
        });

        dialoganlayout.show();
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Example: 0.5 makes the whole activity window half transparent, and 1.0 restores it to
        // fully opaque.
        lp.alpha = bgAlpha; // 0.0~1.0
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.warn(msg);
    }

    @Override
    public void showDialogLoading() {
        DialogUtil.buildLoading(mActivity);
    }

    @Override
    public void dismissDialogLoading() {
        DialogUtil.dismiss();
    }

    @Override
    public void showUILoading() {
        // mLoadingLayout is null unless it is assigned outside this class, so it must be set
        // before any of these loading methods run.
        if (!isRefresh) {
            mLoadingLayout.showLoading();
        }
    }

    @Override
    public void dismissUILoading() {
        // Resetting isRefresh means the next load shows the loading view again unless the caller
        // sets the flag anew.
        mLoadingLayout.showContent();
        isRefresh = false;
    }

    @Override
    public void errorUI() {
        mLoadingLayout.showError();
    }

    @Override
    public void errorDialog(String error) {
        ToastUtil.error(error);
    }
}
