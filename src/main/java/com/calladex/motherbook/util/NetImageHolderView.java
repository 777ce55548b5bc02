/*
 * Supplies banner pages for image URLs. createView builds a center-cropped view rounded by the
 * given radius and stores it, and UpdateUI passes the page's URL to GlideManager to load into that
 * stored view, so createView must come first.
 */
package com.calladex.motherbook.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dl.common.manager.GlideManager;
import com.makeramen.roundedimageview.RoundedImageView;

public class NetImageHolderView implements Holder<String> {
    private RoundedImageView imageView;
    private int radius;

    public NetImageHolderView(int radius){
        this.radius = radius;
    }
    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Unlike the local-image holder, the radius is applied even when it is 0.
        imageView.setCornerRadius(radius);
        return imageView;
    }
    @Override
    public void UpdateUI(Context context, int position, String data) {
        GlideManager.loadImage16_9(context, data, imageView);
    }
}
