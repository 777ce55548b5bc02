/*
 * Supplies banner pages for bundled drawable resources. createView builds one center-cropped
 * rounded image view and stores it, and UpdateUI then sets the page's resource id on that stored
 * view, so createView must run first.
 */
package com.calladex.motherbook.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 轮播本地图片适配器
 */

public class LocalImageHolderView implements Holder<Integer> {
    private RoundedImageView imageView;
    private int radius;

    public LocalImageHolderView(int radius){
        this.radius = radius;
    }
    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A radius of 0 skips the corner call altogether.
        if (radius != 0){
            imageView.setCornerRadius(radius);
        }
        return imageView;
    }
    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        imageView.setImageResource(data);
    }
}
