/*
 * Shows a splash screen and asks at runtime for the location, storage and phone-state permissions.
 * Once all of them are granted, it starts LocationService and, after a two-second delay, opens the
 * guide, main or login screen. If any permission is denied, a one-button dialog sends the user to
 * this app's system settings page. Coming back from that page with request code 1314 runs the
 * permission request again, so the screen keeps asking until the permissions are granted. The
 * delayed routing is posted on mHandler, and onDestroy clears it so it cannot start a screen after
 * the activity is gone.
 */
package com.calladex.motherbook.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.PreferencesUtil;
import com.dl.common.widget.dialog.DialogSingle;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.service.LocationService;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;
import com.jaeger.library.StatusBarUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class SplashActivity extends AppCompatActivity {
    /**
     * Built while the activity is constructed on the main thread, so the routing runnable posted
     * here runs on the UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 50);
        setContentView(R.layout.activity_splash);
        initPermission();
    }

    private void initPermission() {
        // Acp calls onGranted only when every listed permission is granted; onDenied gets the list
        // of refused ones, which showDialog does not look at.
        Acp.getInstance(this)
                .request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // The service is started before routing begins, so it runs
                                // whichever screen comes next.
                                startService(new Intent(SplashActivity.this, LocationService.class));
                                enterNext();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                showDialog();
                            }
                        });

    }

    private void showDialog() {
        final DialogSingle single = DialogUtil.buildDialogSingle(this, "权限开启", "当前必要权限被禁止,请开启后使用!");
        single.setSure("去开启");
        single.setSureListener(v -> {
            // Request code 1314 must match the check in onActivityResult; the settings page
            // returns no useful result, so simply coming back triggers the re-check.
            startActivityForResult(new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)), 1314);
            single.dismiss();
        });
        single.show();
    }

    private void enterNext(){
        mHandler.postDelayed(() -> {
            // "isFirstOpen" reads as true when it was never stored, so a fresh install shows the
            // guide; WelcomeGuideActivity stores false from its last page.
            if (PreferencesUtil.getBoolean(SplashActivity.this, "isFirstOpen", true)) {
                startActivity(new Intent(this, WelcomeGuideActivity.class));
                finish();
            } else {
                if (MyApp.getInstance().isLogin()) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                // Finishing the splash keeps Back from returning to it from the next screen.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, including the 2000 ms routing runnable, so
        // no screen is started after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored; only a return from the settings page asks for the
        // permissions again.
        if (requestCode == 1314) {
            initPermission();
        }
    }
}
