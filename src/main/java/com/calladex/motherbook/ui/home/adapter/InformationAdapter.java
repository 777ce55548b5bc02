/*
 * Binds each InformationBean to one row: the title text, an image loaded through GlideManager's
 * loadImage4_3 into the article image view, and the creation date shown in the count field.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.InformationBean;

/**
 * 信息动态: rows like the regulations' (title, image, date).
 */
public class InformationAdapter extends BGARecyclerViewAdapter<InformationBean> {

    public InformationAdapter(RecyclerView recyclerView) {
        // Reuses the knowledge list's row layout, so the view ids used below must exist in that
        // layout.
        super(recyclerView, R.layout.knowledge_item_knowledge_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InformationBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
        GlideManager.loadImage4_3(mContext, model.getImageurl(), helper.getImageView(R.id.iv_article));
        helper.setText(R.id.tv_count, model.getGmt_create());
    }
}
