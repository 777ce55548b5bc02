/*
 * Screen that sends the user to a separate app identified by its package name. The open button
 * starts that app's welcome activity when the package is installed and otherwise shows a warning
 * toast. The download button opens a fixed link through a chooser. The layout comes from
 * getContentViewId, and the ButterKnife binding routes the clicks.
 */
package com.calladex.motherbook.ui.discover.monitor;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.dl.common.utils.VersionUtil;
import com.calladex.motherbook.R;

public class JumpMonitorActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
    }

    private void openApp(){
        // Explicit component naming the other app's package and activity class, so no intent
        // resolution takes place.
        ComponentName componentName = new ComponentName("com.junmo.drmtx", "com.junmo.drmtx.WelcomeActivity");
        Intent intent = new Intent();
        // NEW_TASK starts the other app in its own task rather than on top of this activity's back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componentName);
        startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_jump_monitor;
    }

    @OnClick({R.id.iv_back, R.id.iv_open, R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;

            case R.id.iv_open:
                // openApp is reached only after the installed check passes; otherwise a toast asks
                // the user to download the app first.
                boolean checkAppInstalled = VersionUtil.checkAppInstalled(mActivity, "com.junmo.drmtx");
                if (checkAppInstalled) {//已安装
                    openApp();
                }
                else{
                    ToastUtil.warn("请先下载APP");
                }
                break;

            case R.id.iv_download:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("http://apk.example/monitor.apk");
                intent.setData(content_url);
                // A chooser is always shown, titled with a prompt to pick a browser, even when a
                // default handler exists.
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
                break;
        }
    }
}
