/*
 * Shows each medal's image and name in a list.
 */
package com.calladex.motherbook.ui.discover.hot.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.hot.bean.MedalBean;

public class MedalPhotoAdapter extends BGARecyclerViewAdapter<MedalBean> {

    public MedalPhotoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.hot_item_medal);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MedalBean model) {
        // A medal with isFinished 0 shows its lost image and any other shows its got image; both
        // load through GlideManager.loadImage1_1.
        GlideManager.loadImage1_1(mContext, model.getIsFinished() == 0 ? model.getLostImage() : model.getGotImage(), helper.getImageView(R.id.iv_medal));
        helper.setText(R.id.tv_medal,model.getName());
    }
}
