/*
 * Shows up to three pictures of a post as fixed-size square, centre-cropped images in a row. Each
 * setList call rebuilds the row from the given paths.
 */
package com.dl.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DisplayUtil;

import java.util.List;

/**
 * A row of up to three small square pictures of a post.
 */
public class MultiSmallImageView extends LinearLayout {
    private static final int MAX_SHOWN = 3;

    public MultiSmallImageView(Context context) {
        this(context, null);
    }

    public MultiSmallImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * @param urls the server paths of the pictures
     */
    public void setList(List<String> urls) {
        // Clears earlier images, so rebinding the same view, for example in a list, does not add
        // more.
        removeAllViews();
        int size = DisplayUtil.dp2px(getContext(), 70);
        int margin = DisplayUtil.dp2px(getContext(), 4);
        // Paths past the third are ignored.
        for (int i = 0; i < urls.size() && i < MAX_SHOWN; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            // Only a right margin, so 4dp separates the images and also follows the last one.
            params.setMargins(0, 0, margin, 0);
            addView(imageView, params);
            // Each path goes through GlideManager.fullUrl before loading into its image view.
            GlideManager.loadImage1_1(getContext(), GlideManager.fullUrl(urls.get(i)), imageView);
        }
    }
}
