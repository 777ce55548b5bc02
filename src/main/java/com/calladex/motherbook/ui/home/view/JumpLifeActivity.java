/*
 * Shows a life-services screen whose content area is wrapped in a loading layout and set to its
 * empty state, with back, open and download actions. Open starts a named activity in another
 * package when that package is installed, and otherwise shows a warning toast. Download hands a
 * store web page to a chooser of apps that can view it.
 */
package com.calladex.motherbook.ui.home.view;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.dl.common.utils.VersionUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;

public class JumpLifeActivity extends BaseActivity {
    /**
     * Package-private so the generated binding can assign them; they stay null until binding has
     * run.
     */
    LinearLayout llContent;
    TextView titleName;
    ImageView titleBack;

    @Override
    public int getContentViewId() {
        return R.layout.activity_jump_life;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // llContent must already be bound when init runs, because the wrapper is built around that
        // view.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        // The content area is put in its empty state, and nothing in this class moves it to any
        // other state.
        mLoadingLayout.showEmpty();
        titleName.setText("生活服务");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_open:
                String packageName = "com.junmo.drm";
                // The installed check runs on every tap, so the result follows the device's
                // current state.
                boolean b = VersionUtil.checkAppInstalled(mActivity, packageName);
                if (b) {
                    openApp();
                } else {
                    ToastUtil.warn("请先下载APP");
                }
                break;
            case R.id.iv_download:
                String url = "https://appstore.huawei.com/app/C100183231";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri parse = Uri.parse(url);
                intent.setData(parse);
                // A chooser is shown each time, so the user picks the viewer rather than a stored
                // default.
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
                break;
            default:
                break;
        }
    }

    /**
     * Names an explicit component in the other package, so startActivity fails if that activity is
     * absent or not exported, even after the package check passed.
     */
    private void openApp() {
        ComponentName componentName = new ComponentName("com.junmo.drm",
                "com.junmo.drm.activity.InitActivity");
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componentName);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click handlers through the generated binding after the base class's
        // onCreate has returned.
        ButterKnife.bind(this);
    }

}
