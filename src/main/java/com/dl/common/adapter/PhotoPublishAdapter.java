/*
 * Lays out the picked photos and a trailing add tile. getItemCount adds one slot while fewer than
 * maxCount photos are picked, fillData sizes every tile and shows either a photo or the add view,
 * and getItem returns "" for the add slot.
 */
package com.dl.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dl.common.R;
import com.dl.common.utils.DisplayUtil;

import java.io.File;

/**
 * The photos picked for a post (local files), three square tiles a row, then an add tile while
 * fewer than maxCount are picked.
 */
public class PhotoPublishAdapter extends BGARecyclerViewAdapter<String> {
    private final int maxCount;

    public PhotoPublishAdapter(RecyclerView recyclerView, int maxCount) {
        super(recyclerView, R.layout.common_item_photo_publish);
        this.maxCount = maxCount;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String path) {
        ImageView image = helper.getImageView(R.id.common_photo_img);
        View add = helper.getView(R.id.common_photo_add);
        // With a 1080 px screen at density 3, 60dp is 180 px, so each tile is (1080 - 180) / 3 =
        // 300 px square.
        int side = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 60)) / 3;
        ViewGroup.LayoutParams params = helper.getConvertView().getLayoutParams();
        params.width = side;
        params.height = side;
        helper.getConvertView().setLayoutParams(params);
        // Only the extra slot after the photos has this position, and it exists only below
        // maxCount.
        if (position == mData.size()) {
            image.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
            Glide.with(mContext).load(new File(path)).asBitmap().centerCrop().into(image);
        }
    }

    @Override
    public int getItemCount() {
        // the add tile follows the photos until the limit is reached
        return mData.size() < maxCount ? mData.size() + 1 : mData.size();
    }

    @Override
    public String getItem(int position) {
        // The add slot gets "" rather than a path, and fillData does not load it.
        return position < mData.size() ? super.getItem(position) : "";
    }
}
