/*
 * Base screen that sets up swipe-back, a translucent status bar and photo taking before handing
 * over to the subclass. onCreate builds the swipe-back helper and restores the TakePhoto state
 * before super.onCreate, registers the activity with AppManager, inflates getContentViewId, binds
 * views with ButterKnife and only then calls init. TakePhoto is created lazily behind a proxy, so
 * its calls first pass through invoke for a permission check. A call that must wait for the user
 * is kept in invokeParam and handed back in onRequestPermissionsResult. Back presses and finished
 * swipes both close the screen through the helper.
 */
package com.dl.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.R;
import com.dl.common.manager.AppManager;
import com.dl.common.widget.LoadingLayout;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Base of the screens without a presenter: swipe-back, translucent status bar, photo taking.
 * onCreate sets the layout of getContentViewId, binds the views and then calls init.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements BGASwipeBackHelper.Delegate, TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = "BaseActivity";
    /**
     * Set to this in onCreate for code that needs an Activity reference.
     */
    public Activity mActivity;
    public BGASwipeBackHelper mSwipeBackHelper;
    public LoadingLayout mLoadingLayout;

    private TakePhoto takePhoto;
    /**
     * The photo call that invoke saved while waiting for a permission answer; null until then.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onBackPressed uses the swipe-back helper, so it is made first
        initSwipeBackFinish();
        // Restores TakePhoto's saved state before the activity itself is created.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        mActivity = this;
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // Makes the status bar translucent with alpha 50, so the layout draws under it.
        StatusBarUtil.setTranslucentForImageView(this, 50, null);
        // Runs last, so subclasses may already use the bound views.
        init(savedInstanceState);
    }

    public abstract int getContentViewId();

    public abstract void init(Bundle savedInstanceState);

    /**
     * Enables swipe-back from the left edge only, with a fading shadow; a slide past 0.3 of the
     * width closes the screen.
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // A finished swipe closes the screen through the helper.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // a back press while sliding back is ignored
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // Closes the screen through the helper instead of super.onBackPressed.
        mSwipeBackHelper.backward();
    }

    public int color(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes each TakePhoto call through invoke first, so permission checks run
            // before the photo action.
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
        // TakePhoto must see the result to deliver takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant result and lets TakePhoto go on with or drop the call saved in
        // invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions that the requested TakePhoto method needs.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // kept to resume the call once the user has answered
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The default callbacks only log; subclasses override them to use the photo.
        Log.i(TAG, "takeSuccess: " + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
