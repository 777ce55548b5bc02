package com.calladex.motherbook.ui.knowledge.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeChannelBean;

/**
 * Knowledge category cells of the channel manager; each shows the category name.
 */
public class KnowledgeChannelAdapter extends BGARecyclerViewAdapter<KnowledgeChannelBean> {
    public KnowledgeChannelAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.community_item_channel_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, KnowledgeChannelBean model) {
        helper.setText(R.id.tv_name, model.getClassifyName());
    }
}
