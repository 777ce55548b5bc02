/*
 * Binds collected knowledge articles to personal_item_collect_knowledge rows. Title, 4:3 cover and
 * counts come from the CollectBean's graphic publicity item, and tv_cancel is exposed through the
 * item-child click listener.
 */
package com.calladex.motherbook.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.CollectBean;

public class CollectKnowledgeAdapter extends BGARecyclerViewAdapter<CollectBean> {

    public CollectKnowledgeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_item_collect_knowledge);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CollectBean model) {
        helper.setText(R.id.tv_title, model.getGraphicPublicity().getTitleName());
        GlideManager.loadImage4_3(mContext, model.getGraphicPublicity().getCover(), helper.getImageView(R.id.iv_article));
        // Base and real read counts are added before formatting, so 30 and 5 format as 35,
        // followed by the 次阅读 suffix.
        helper.setText(R.id.tv_count, TimeUtil.formatPlayCount(model.getGraphicPublicity().getReadCount()+model.getGraphicPublicity().getRealReadCount())+"次阅读");
        helper.setItemChildClickListener(R.id.tv_cancel);
    }
}
