/*
 * Scans a code with the camera, or from a chosen photo, and returns the decoded text to the
 * caller. Once the camera permission is granted, a scanner fragment fills the container; a
 * successful decode from either source turns the light off, sets RESULT_OK with the text under the
 * "result" extra and goes back. Failed camera decodes rebuild the scanner, while isFlashOn tracks
 * the light so the toggle's label and icon stay in step.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.jph.takephoto.model.TResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

public class ScanActivity extends BaseActivity {

    FrameLayout flContainer;
    View statusBarFix;
    ImageView ivFlash;
    TextView tvFlash;

    /**
     * True while the camera light is on; read by the flash toggle and by initZxingView to reset
     * the label and icon.
     */
    private boolean isFlashOn;

    @Override
    public void init(Bundle savedInstanceState) {
        // The placeholder view is resized to the status bar height so the layout below it starts
        // under the bar.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        initPermission();
    }

    //初始化权限
    private void initPermission() {
        Acp.getInstance(mActivity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        initZxingView();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial only a log line is written, so the container stays empty and
                        // no scanning takes place.
                        LogUtil.i("权限禁止");
                    }
                });
    }

    private void initZxingView() {
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.scan_layout_camare);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace swaps out any earlier scanner, so calling this again after a failed decode
        // leaves a single fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commit();
        // A new camera starts with its light off.
        if (isFlashOn) {
            isFlashOn = false;
            tvFlash.setText("打开闪光灯");
            ivFlash.setImageResource(R.mipmap.scan_flash_off);
        }
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The light is switched off before leaving so it does not stay lit once the scanner
            // closes.
            CodeUtils.isLightEnable(false);
            Intent intent = new Intent();
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            mSwipeBackHelper.backward();
        }

        @Override
        public void onAnalyzeFailed() {
            // The scanner is rebuilt to try again, which also resets the flash state.
            initZxingView();
            ToastUtil.error("解析失败");
        }
    };

    /**
     * Handles the three bound views: title_back goes back, ll_flash toggles the light and
     * ll_select opens the photo picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_flash:
                // Each branch flips the light, the flag and the button together; starting from
                // off, the first tap sets isFlashOn to true and shows the close label with the on
                // icon.
                if (isFlashOn) {
                    CodeUtils.isLightEnable(false);
                    isFlashOn = false;
                    tvFlash.setText("打开闪光灯");
                    ivFlash.setImageResource(R.mipmap.scan_flash_off);
                } else {
                    CodeUtils.isLightEnable(true);
                    isFlashOn = true;
                    tvFlash.setText("关闭闪光灯");
                    ivFlash.setImageResource(R.mipmap.scan_flash_on);
                }
                break;
            case R.id.ll_select:
                DialogUtil.uploadPhoto(mActivity, getTakePhoto(), 2);
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        try {
            // Decodes the compressed copy of the picked image, using the same success path as the
            // camera scan; exceptions are printed and the screen stays open.
            CodeUtils.analyzeBitmap(result.getImage().getCompressPath(), new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    CodeUtils.isLightEnable(false);
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    setResult(RESULT_OK, intent);
                    mSwipeBackHelper.backward();
                }

                @Override
                public void onAnalyzeFailed() {
                    ToastUtil.error("解析图片失败");
                    initZxingView();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scan;
    }
}
