/*
 * Shows medal certificate images. Each image is sized from the screen width, and each medal gets
 * either its earned or its not-yet-earned image.
 */
package com.calladex.motherbook.ui.discover.hot.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.hot.bean.MedalBean;

public class CertificatePhotoAdapter extends BGARecyclerViewAdapter<MedalBean> {

    public CertificatePhotoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.hot_item_certificate);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MedalBean model) {
        ImageView img = helper.getImageView(R.id.img);
        int screenWidth = DisplayUtil.getScreenWidth((Activity) mContext);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        // For a 1080 px screen at density 3, 40dp is 120 px. The width is then (1080 - 120) / 2 =
        // 480 px and the height 480 × 0.65 = 312 px.
        layoutParams.width = (screenWidth - DisplayUtil.dp2px(mContext, 40.0F)) / 2;
        layoutParams.height = (int) (layoutParams.width * (0.65));
        img.setLayoutParams(layoutParams);
        // An isFinished of 0 selects the lost image; any other value selects the got image.
        GlideManager.loadImage1_1(mContext, model.getIsFinished() == 0 ? model.getLostImage() : model.getGotImage(), img);
    }
}
