/*
 * Shows a fixed layout and handles three clicks: back, a download button that only shows a notice
 * toast, and an open button that starts another installed app's launch activity, or shows a
 * warning toast when that package is missing.
 */
package com.calladex.motherbook.ui.home.view;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.dl.common.utils.VersionUtil;
import com.calladex.motherbook.R;

public class JumpHealthActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_jump_health;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Called by the generated binding for the back, open and download views; any other id falls to
     * the default case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_download:
                ToastUtil.normal("示例应用未上线,敬请期待");
                break;
            case R.id.iv_open:
                String packageName = "com.calladex.health";
                // The installed check runs on every tap, so installing or removing the other app
                // takes effect without leaving this screen.
                boolean b = VersionUtil.checkAppInstalled(mActivity, packageName);
                if (b) {
                    openApp();
                } else {
                    ToastUtil.warn("请先下载APP");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Targets an explicit component in the other package, so startActivity fails if that activity
     * is absent or not exported, even when the package check passed.
     */
    private void openApp() {
        ComponentName componentName = new ComponentName("com.calladex.health",
                "com.calladex.health.ui.launch.LaunchActivity");
        Intent intent = new Intent();
        // NEW_TASK starts the other app's activity in a task of its own rather than on this app's
        // back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componentName);
        startActivity(intent);
    }

}
