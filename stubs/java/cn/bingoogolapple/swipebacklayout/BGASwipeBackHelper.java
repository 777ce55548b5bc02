/*
 * Stand-in for bga-swipebacklayout's BGASwipeBackHelper (not served). It opens and closes screens
 * (forward, backward, with a short fade) as the callers ask. The edge-swipe gesture itself is not
 * rebuilt: its setters are accepted and have no effect, and nothing is ever sliding.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {
    private final Activity mActivity;

    /** The delegate is asked only by the gesture, which this stand-in doesn't have. */
    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    /** Set-up of the gesture for the whole app; nothing to do here. */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public void setSwipeBackEnable(boolean swipeBackEnable) {
    }

    public void setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
    }

    public void setIsWeChatStyle(boolean isWeChatStyle) {
    }

    public void setShadowResId(int shadowResId) {
    }

    public void setIsNeedShowShadow(boolean isNeedShowShadow) {
    }

    public void setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
    }

    public void setSwipeBackThreshold(float threshold) {
    }

    public boolean isSliding() {
        return false;
    }

    public void forward(Class<?> cls) {
        forward(new Intent(mActivity, cls));
    }

    public void forward(Class<?> cls, int requestCode) {
        forward(new Intent(mActivity, cls), requestCode);
    }

    public void forward(Intent intent) {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        mActivity.startActivity(intent);
        executeForwardAnim(mActivity);
    }

    public void forward(Intent intent, int requestCode) {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        mActivity.startActivityForResult(intent, requestCode);
        executeForwardAnim(mActivity);
    }

    public void forwardAndFinish(Class<?> cls) {
        forwardAndFinish(new Intent(mActivity, cls));
    }

    public void forwardAndFinish(Intent intent) {
        forward(intent);
        mActivity.finish();
    }

    /** Closes the screen. */
    public void backward() {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        mActivity.finish();
        executeBackwardAnim(mActivity);
    }

    /** Closes the screen after a finished swipe, which already moved it away. */
    public void swipeBackward() {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    public static void executeForwardAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void executeBackwardAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** What the activity answers for the gesture. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
