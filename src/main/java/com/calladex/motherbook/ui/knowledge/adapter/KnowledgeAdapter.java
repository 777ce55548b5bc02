package com.calladex.motherbook.ui.knowledge.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;

/**
 * Knowledge articles of one category: cover, title and the read count (seeded plus real).
 */
public class KnowledgeAdapter extends BGARecyclerViewAdapter<KnowledgeDetailBean> {

    public KnowledgeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.knowledge_item_knowledge_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, KnowledgeDetailBean model) {
        helper.setText(R.id.tv_title, model.getTitleName());
        GlideManager.loadImage4_3(mContext, model.getCover(), helper.getImageView(R.id.iv_article));
        helper.setText(R.id.tv_count, TimeUtil.formatPlayCount(model.getReadCount() + model.getRealReadCount()) + "次阅读");
    }
}
