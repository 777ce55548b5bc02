/*
 * Drives a picture-picker grid whose extra last cell is an add button. getItemCount reports one
 * more cell than the data holds, except when the data already holds limit pictures, and getItem
 * returns an empty string for that extra position. Pictures below size_initial are loaded from the
 * server by relative path; later ones are loaded as local files.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;

import java.io.File;
import java.util.List;

public class FoodPhotoAdapter extends BGARecyclerViewAdapter<String> {
    /**
     * 限制的最大图片数目
     */
    private int limit;
    /**
     * Entries at positions below this value are loaded as server paths; entries at or after it are
     * loaded from local files.
     */
    private int size_initial;

    public int getSize_initial() {
        return size_initial;
    }

    public void setSize_initial(int size_initial) {
        this.size_initial = size_initial;
    }

    public FoodPhotoAdapter(RecyclerView recyclerView, int limit) {
        super(recyclerView, R.layout.diary_item_send_photo);
        this.limit = limit;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String photo) {
        helper.setItemChildClickListener(R.id.iv_delete);
        ImageView imgUpload = helper.getImageView(R.id.img_upload);
        ImageView imgDelete = helper.getImageView(R.id.iv_delete);
        // Each cell is square, sized at a third of the screen width minus 60dp. For example, a
        // 1080px screen at density 3 gives (1080 - 180) / 3 = 300px.
        int width = DisplayUtil.getScreenWidth((Activity) mContext);
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) imgUpload.getLayoutParams();
        relativeParams.width = (width - DisplayUtil.dp2px(mContext, 60.0F)) / 3;
        relativeParams.height = (width - DisplayUtil.dp2px(mContext, 60.0F)) / 3;
        imgUpload.setLayoutParams(relativeParams);
        // A position equal to the data size is the extra add cell, so its delete icon is hidden
        // and it shows the add-photo image.
        if (position == mData.size()) {
            imgDelete.setVisibility(View.GONE);
            imgUpload.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_add_photo));
            if (position > limit) {
                imgUpload.setVisibility(View.GONE);
            } else {
                imgUpload.setVisibility(View.VISIBLE);
            }
        } else {
            imgDelete.setVisibility(View.VISIBLE);
            if (position<size_initial){
                Glide.with(mContext)
                        .load("http://api.host.example/" + photo.trim())
                        .asBitmap()
                        .placeholder(R.mipmap.glide_error_1_1)
                        .error(R.mipmap.glide_error_1_1)
                        .into(imgUpload);
            }else {
                Glide.with(mContext)
                        .load(new File(photo))
                        .asBitmap()
                        .into(imgUpload);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With a limit of 9, four pictures give 5 cells (four plus the add cell), and nine
        // pictures give exactly 9, so the add cell disappears.
        if (mData.size() == limit) {
            return limit;
        } else {
            return mData.size() + 1;
        }
    }

    @Override
    public String getItem(int position) {
        // The add cell has no backing entry, so it gets an empty string instead of indexing past
        // the list.
        if (position != mData.size()) {
            return super.getItem(position);
        }
        return "";
    }

    @Override
    public void setData(List<String> data) {
        super.setData(data);
    }
}
