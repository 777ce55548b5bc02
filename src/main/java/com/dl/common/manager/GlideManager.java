package com.dl.common.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dl.common.R;

/**
 * Image loading. Each kind shows a placeholder of its shape while loading and when the url is
 * missing or fails.
 */
public class GlideManager {
    /**
     * The host of the pictures that the server names by path (the one the app's picture grids use).
     */
    private static final String IMAGE_HOST = "http://api.example/";

    /**
     * A head image, with the default head as placeholder.
     */
    public static void loadHead(Context context, String url, ImageView imageView) {
        loadHead(context, url, imageView, R.drawable.common_default_head);
    }

    public static void loadHead(Context context, String url, ImageView imageView, int placeholder) {
        // as a bitmap, so round image views can draw it
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(placeholder)
                .dontAnimate().into(imageView);
    }

    /**
     * A square picture.
     */
    public static void loadImage1_1(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.drawable.common_place_1_1);
    }

    public static void loadImage4_3(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.drawable.common_place_4_3);
    }

    public static void loadImage16_9(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.drawable.common_place_16_9);
    }

    private static void load(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * The address of a picture: a server path is read on the picture host, a full address or a
     * local file stays as it is.
     */
    public static String fullUrl(String path) {
        if (path == null) {
            return null;
        }
        String trimmed = path.trim();
        if (trimmed.startsWith("http") || trimmed.startsWith("/") || trimmed.startsWith("file:")) {
            return trimmed;
        }
        return IMAGE_HOST + trimmed;
    }
}
