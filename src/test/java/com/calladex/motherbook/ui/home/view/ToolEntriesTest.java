/*
 * Checks the tool entries reached from the home screen. Two list screens open from the channel
 * manager's other-tools grid and show only their title and "暂无数据". Two companion-app screens each
 * have an open button and a download button: open starts the app when it is installed and only
 * toasts otherwise, and download starts a chooser that wraps a link.
 */
package com.calladex.motherbook.ui.home.view;

import static com.calladex.motherbook.ui.home.HomeSteps.click;
import static com.calladex.motherbook.AppDriver.login;
import static com.calladex.motherbook.ui.home.HomeSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.monitor.JumpMonitorActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tools of the channel grid: doctor consultation, online registration and the companion apps. */
@RunWith(RobolectricTestRunner.class)
public class ToolEntriesTest {

    /**
     * Each call taps "更多" again and returns the other-tools list of the manager that this call
     * opened, so later taps on the returned list go through that manager screen.
     */
    private static RecyclerView otherTools(MainActivity main) {
        tap(main.findViewById(R.id.icon_recycler), "更多");
        return AppDriver.follow(HomeChannelActivity.class).findViewById(R.id.rv_all_other);
    }

    @Test
    public void doctorConsultAndOnlineRegisterOpen() throws Exception {
        MainActivity main = login("13900002601");
        RecyclerView tools = otherTools(main);
        tap(tools, "医生咨询");
        // The exact equality pins the whole screen text: the title and the empty-list placeholder,
        // each followed by a newline.
        assertEquals("医生咨询\n暂无数据\n", AppDriver.texts(AppDriver.follow(DoctorConsultActivity.class)));
        tap(tools, "预约挂号");
        assertEquals("预约挂号\n暂无数据\n", AppDriver.texts(AppDriver.follow(OnlineRegisterActivity.class)));
    }

    @Test
    public void companionAppIsOpenedWhenInstalledElseDownloaded() throws Exception {
        MainActivity main = login("13900002602");
        tap(main.findViewById(R.id.icon_recycler), "胎心监护");
        JumpMonitorActivity monitor = AppDriver.follow(JumpMonitorActivity.class);
        // With no monitor app installed, the open button only toasts. The download button then
        // starts a chooser, and the intent wrapped in EXTRA_INTENT carries the APK link.
        click(monitor.findViewById(R.id.iv_open));
        assertEquals("请先下载APP", ShadowToast.getTextOfLatestToast());
        click(monitor.findViewById(R.id.iv_download));
        Intent chooser = AppDriver.started();
        assertEquals("http://apk.example/monitor.apk",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        tap(otherTools(main), "生活服务");
        JumpLifeActivity life = AppDriver.follow(JumpLifeActivity.class);
        // The life-service package is installed in the shadow package manager before the tap, so
        // the open button starts its InitActivity instead of toasting.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.junmo.drm";
        shadowOf(life.getPackageManager()).installPackage(installed);
        click(life.findViewById(R.id.iv_open));
        assertEquals("com.junmo.drm.activity.InitActivity", AppDriver.started().getComponent().getClassName());
        click(life.findViewById(R.id.iv_download));
        // Only the start of the store address is checked here, not the full link.
        assertTrue(((Intent) AppDriver.started().getParcelableExtra(Intent.EXTRA_INTENT)).getDataString().startsWith("https://appstore.huawei.com/"));
    }
}
