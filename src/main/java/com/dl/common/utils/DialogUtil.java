package com.dl.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;

import com.dl.common.R;
import com.dl.common.widget.dialog.BaseDialog;
import com.dl.common.widget.dialog.DialogInput;
import com.dl.common.widget.dialog.DialogNormal;
import com.dl.common.widget.dialog.DialogSingle;
import com.dl.common.widget.dialog.DialogVertical;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;

import java.io.File;

/**
 * Builds the common dialogs (the caller shows them) and keeps the one loading dialog.
 */
public class DialogUtil {
    /**
     * The loading dialog now showing, shared by all requests.
     */
    private static BaseDialog loading;

    public static DialogNormal buildDialogNormal(Context context, String title, String content) {
        return new DialogNormal(context, title, content);
    }

    public static DialogSingle buildDialogSingle(Context context, String title, String content) {
        return new DialogSingle(context, title, content);
    }

    public static DialogVertical buildDialogVertical(Context context, String title, String btn1, String btn2) {
        return new DialogVertical(context, title, btn1, btn2);
    }

    /**
     * @param type the field being edited: 1 real name, 2 nickname, 4 ID number, others free text
     */
    public static DialogInput buildInputDialog(Context context, String title, String content, int type) {
        return new DialogInput(context, title, content, type);
    }

    /**
     * Shows the loading dialog over the activity; it stays one dialog however often it is asked.
     */
    public static void buildLoading(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loading != null && loading.getOwnerActivity() == activity) {
            if (!loading.isShowing()) {
                loading.show();
            }
            return;
        }
        dismiss();
        loading = new BaseDialog(activity);
        loading.setOwnerActivity(activity);
        loading.setContentView(LayoutInflater.from(activity).inflate(R.layout.common_dialog_loading, null));
        loading.setCanceledOnTouchOutside(false);
        loading.show();
    }

    /**
     * Hides the loading dialog, if one shows.
     */
    public static void dismiss() {
        if (loading != null) {
            Activity owner = loading.getOwnerActivity();
            if (loading.isShowing() && owner != null && !owner.isDestroyed()) {
                loading.dismiss();
            }
            loading = null;
        }
    }

    /**
     * Lets the user take a photo or pick one from the gallery; the compressed photo comes back
     * through the activity's takeSuccess.
     *
     * @param type 1 a head or family photo (camera or gallery), 2 a picture of a code (gallery)
     */
    public static void uploadPhoto(Activity activity, TakePhoto takePhoto, int type) {
        takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), false);
        if (type == 2) {
            takePhoto.onPickFromGallery();
            return;
        }
        choose(activity, () -> takePhoto.onPickFromCapture(photoUri(activity)), takePhoto::onPickFromGallery);
    }

    /**
     * Lets the user take a photo or pick up to limit photos from the gallery.
     */
    public static void uploadMultiplePhoto(Activity activity, TakePhoto takePhoto, int limit) {
        takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), false);
        choose(activity, () -> takePhoto.onPickFromCapture(photoUri(activity)), () -> takePhoto.onPickMultiple(limit));
    }

    private static void choose(Activity activity, Runnable camera, Runnable gallery) {
        DialogVertical dialog = buildDialogVertical(activity, "选择图片", "拍照", "从相册选择");
        dialog.setOnBtn1Listener(v -> {
            dialog.dismiss();
            camera.run();
        });
        dialog.setOnBtn2Listener(v -> {
            dialog.dismiss();
            gallery.run();
        });
        dialog.show();
    }

    /**
     * A new file in the app's cache for the camera to write.
     */
    private static Uri photoUri(Activity activity) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        return Uri.fromFile(file);
    }
}
