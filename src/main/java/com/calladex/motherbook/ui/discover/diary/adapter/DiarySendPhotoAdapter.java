/*
 * Shows the photos picked for a diary being written as a grid of square thumbnails, three per row.
 * The first size_initial items are paths already on the server and load from a fixed base address
 * with placeholder and error images; later items are local file paths. The owner must set
 * size_initial before items bind, otherwise every item is treated as a local file.
 */
package com.calladex.motherbook.ui.discover.diary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;

import java.io.File;

@SuppressWarnings({"unused","deprecation"})
public class DiarySendPhotoAdapter extends BGARecyclerViewAdapter<String> {
    // Count of leading items that are server paths; 0 by default.
    private int size_initial;
    public DiarySendPhotoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.diary_item_send_photo);
    }
    public int getSize_initial() {
        return size_initial;
    }
    public void setSize_initial(int size_initial) {
        this.size_initial = size_initial;
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, String model) {
        // Routes taps on the delete icon to the adapter's item-child click listener.
        helper.setItemChildClickListener(R.id.iv_delete);
        ImageView img=helper.getImageView(R.id.img_upload);
        int screenWidth = DisplayUtil.getScreenWidth((Activity) mContext);
        RelativeLayout.LayoutParams iparams = (RelativeLayout.LayoutParams)img.getLayoutParams();
        // The side is one third of the screen width minus 50dp, for example (1080 − 150) / 3 =
        // 310px at density 3; height uses the same value, so the cell stays square.
        iparams.width= (screenWidth-DisplayUtil.dp2px(mContext, 50))/3;
        iparams.height=(screenWidth-DisplayUtil.dp2px(mContext, 50))/3;
        img.setLayoutParams(iparams);
        // Items before size_initial are already-uploaded server paths, the rest are local files
        if (i < size_initial) {
            // The path is trimmed before it is appended to the base address, so surrounding spaces
            // never reach the request.
            Glide.with(mContext).load("http://api.example/"+model.trim()).asBitmap().placeholder(R.mipmap.img_place_error).error(R.mipmap.glide_error_1_1).into(img);
        } else {
            Glide.with(mContext).load(new File(model)).asBitmap().into(img);
        }
    }
}
