/*
 * Stand-in for TakePhoto's TakePhotoImpl (not served): asks Android's camera (ACTION_IMAGE_CAPTURE)
 * or gallery (ACTION_GET_CONTENT) for photos, copies picked ones into the app's cache, compresses
 * them when asked, and hands the files to the TakeResultListener. The camera writes through the
 * app's FileProvider when the manifest has one whose paths cover the file. The work runs on the main
 * thread.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera's output Uri is kept in mOutputUri, which onSaveInstanceState and onCreate carry
 * across a rebuilt activity. onActivityResult ignores unknown request codes. It turns the returned
 * file or picks into cache paths and wraps each path in a TImage. When a config was given, it adds
 * compressed copies before calling the listener.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int RC_CAPTURE = 0x7A01;
    private static final int RC_PICK = 0x7A02;
    private static final int RC_MULTIPLE = 0x7A03;
    private static final String KEY_OUTPUT = "takephoto_output";

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private CompressConfig mCompressConfig;
    private Uri mOutputUri;
    private int mLimit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mOutputUri = savedInstanceState.getParcelable(KEY_OUTPUT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT, mOutputUri);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        mCompressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        mOutputUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, shareable(outPutUri))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, RC_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_PICK);
    }

    @Override
    public void onPickMultiple(int limit) {
        // The system picker is not told the limit; when the user chooses more, only the first
        // mLimit items of the result are copied (limit 3 with 5 chosen keeps 3).
        mLimit = Math.max(1, limit);
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), RC_MULTIPLE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            fail(e.toString());
        }
    }

    /** A content Uri of the app's FileProvider for a file Uri (the camera can't write to file Uris). */
    private Uri shareable(Uri uri) {
        if (uri == null || !"file".equals(uri.getScheme())) {
            return uri;
        }
        File file = new File(uri.getPath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            PackageInfo info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (FileProvider.class.isAssignableFrom(Class.forName(provider.name))) {
                        return FileProvider.getUriForFile(mActivity, provider.authority.split(";")[0], file);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException | IllegalArgumentException e) {
            // No provider covers the file: the file Uri is given as it is.
        }
        return uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_PICK && requestCode != RC_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        List<String> paths = new ArrayList<>();
        try {
            if (requestCode == RC_CAPTURE) {
                File file = mOutputUri == null ? null : new File(mOutputUri.getPath());
                if (file != null && file.length() > 0) {
                    paths.add(file.getPath());
                } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    // A camera that didn't write the file gives a small picture instead.
                    paths.add(save((Bitmap) data.getExtras().get("data"), 90, newFile("capture")).getPath());
                }
            } else if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && paths.size() < mLimit; i++) {
                        paths.add(copy(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    paths.add(copy(data.getData()));
                }
            }
        } catch (IOException e) {
            fail(e.toString());
            return;
        }
        if (paths.isEmpty()) {
            fail("No photo");
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        for (String path : paths) {
            images.add(new TImage(path));
        }
        if (mCompressConfig != null) {
            try {
                for (TImage image : images) {
                    image.setCompressPath(compress(image.getOriginalPath()));
                }
            } catch (IOException e) {
                mListener.takeFail(TResult.of(images), e.toString());
                return;
            }
        }
        mListener.takeSuccess(TResult.of(images));
    }

    private void fail(String msg) {
        ArrayList<TImage> none = new ArrayList<>();
        none.add(new TImage(null));
        mListener.takeFail(TResult.of(none), msg);
    }

    private File newFile(String prefix) {
        File dir = new File(mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.nanoTime() + ".jpg");
    }

    /** Copies a picked image into the app's cache. */
    private String copy(Uri uri) throws IOException {
        File file = newFile("pick");
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Can't read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    private File save(Bitmap bitmap, int quality, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file;
    }

    /** A JPEG copy at most maxPixel on its longer side, its quality lowered until it fits maxSize. */
    private String compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int maxPixel = mCompressConfig.getMaxPixel();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + path);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > maxPixel) {
            float ratio = (float) maxPixel / side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > mCompressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = newFile("compress");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file.getPath();
    }
}
