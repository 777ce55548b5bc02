/*
 * Binds RegulationsBean entries into the knowledge list row layout that HomeRecommendAdapter also
 * uses. Each row shows the title, a 4:3 image from imageurl, and the creation time in the count
 * slot.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.RegulationsBean;

/**
 * 法规
 */
public class RegulationsAdapter extends BGARecyclerViewAdapter<RegulationsBean> {


    public RegulationsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.knowledge_item_knowledge_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RegulationsBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
        GlideManager.loadImage4_3(mContext, model.getImageurl(), helper.getImageView(R.id.iv_article));
        // gmt_create is shown as the bean's raw string, with no formatting, in the view other
        // adapters use for counts.
        helper.setText(R.id.tv_count, model.getGmt_create());
    }

}
