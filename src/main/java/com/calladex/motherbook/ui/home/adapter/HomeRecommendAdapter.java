/*
 * Fills each row of a RecyclerView with one HomeForumBean for the home page's featured
 * recommendations. It reuses the knowledge list row layout to show the title name, a cover loaded
 * through GlideManager's 4:3 loader, and a formatted read count.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.HomeForumBean;

/**
 * 首页 精选推荐
 */
public class HomeRecommendAdapter extends BGARecyclerViewAdapter<HomeForumBean> {


    public HomeRecommendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.knowledge_item_knowledge_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeForumBean model) {
        helper.setText(R.id.tv_title, model.getTitleName());
        GlideManager.loadImage4_3(mContext, model.getCover(), helper.getImageView(R.id.iv_article));
        // The shown figure adds readCount and realReadCount before formatting, so 120 and 30 are
        // passed in as 150.
        helper.setText(R.id.tv_count, TimeUtil.formatPlayCount(model.getReadCount() + model.getRealReadCount()) + "次阅读");

    }

}
