/*
 * Starts the launcher and follows both of its ways on: a permission request from AcpActivity that
 * is refused outright, which leads to the app's settings and a second request, and a user who is
 * already logged in and goes straight to MainActivity. The first test keeps the same
 * PermissionsRequest throughout, so the later grant covers exactly the permissions that were
 * refused.
 */
package com.calladex.motherbook.ui.splash;

import static com.calladex.motherbook.AppDriver.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.service.LocationService;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.utils.PreferencesUtil;
import com.mylhyl.acp.AcpActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The launcher: a denial leads to the app's settings and asks again; a logged-in user goes to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void aDenialLeadsToTheAppsSettingsThenAsksAgain() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = AppDriver.start(SplashActivity.class);
        AcpActivity ask = follow(AcpActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // onRequestPermissionsResult takes one result per requested permission, so the array has
        // the request's length and every entry is PERMISSION_DENIED.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        assertEquals("当前必要权限被禁止,请开启后使用!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
        // The settings screen is opened for a result, and that is what lets the splash screen act
        // again when the user comes back.
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The "package:" data makes the settings screen open on this app's own page.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // switched on in the settings; coming back asks again, and the app goes on
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Back from settings gives RESULT_CANCELED, so the splash screen must check the
        // permissions again instead of going by the result code.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Intent service;
        // Other services may start first, so started services are skipped until LocationService
        // appears. If it never starts, getNextStartedService returns null and the loop fails the
        // test.
        do {
            service = shadowOf(app).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(LocationService.class.getName()));
        // The app goes on to the guide, as it does on a first open.
        follow(WelcomeGuideActivity.class);
    }

    @Test
    public void aLoggedInUserGoesStraightToTheMainScreen() throws Exception {
        AppDriver.boot();
        AppDriver.register("13900001000", "secret1");
        AppDriver.login("13900001000", "secret1");
        // the guide was seen on an earlier start
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirstOpen", false);
        // With a login stored and the guide already seen, the splash screen must go to
        // MainActivity and not to the guide.
        AppDriver.start(SplashActivity.class);
        follow(MainActivity.class);
    }
}
