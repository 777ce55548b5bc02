/*
 * Stand-in for TakePhoto's TakePhoto (not served): take a photo with the camera or pick photos from
 * the gallery; the result comes back through the TakeResultListener.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** Up to limit photos from the gallery. */
    void onPickMultiple(int limit);

    void onPickFromGallery();

    /** A camera photo, written to outPutUri (a file of the app's). */
    void onPickFromCapture(Uri outPutUri);

    /** Compress each photo as config says; the copy is the TImage's compressPath. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
