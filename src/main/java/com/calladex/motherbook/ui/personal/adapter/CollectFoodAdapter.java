/*
 * Binds collected food articles to personal_item_collect_food rows: square cover, title, efficacy
 * tags, combined view count and a cancel control. Every field is read from the CollectBean's
 * graphic publicity item, and taps on tv_cancel reach the owner through the item-child click
 * listener.
 */
package com.calladex.motherbook.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.SortBean;

public class CollectFoodAdapter extends BGARecyclerViewAdapter<CollectBean> {

    public CollectFoodAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_item_collect_food);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CollectBean model) {
        // The cover is loaded with the 1:1 image helper, while the knowledge list uses the 4:3
        // one.
        GlideManager.loadImage1_1(mContext, model.getGraphicPublicity().getCover(), helper.getImageView(R.id.iv_article));
        helper.setText(R.id.tv_title, model.getGraphicPublicity().getTitleName());
        // The tag text is built from the efficacy list and cleared when there is none. Each classify name is followed by
        // two spaces, so names a and b give "a  b  ".
        if(model.getGraphicPublicity().getEfficacy()!=null){
            StringBuffer sb = new StringBuffer();
            for (SortBean bean : model.getGraphicPublicity().getEfficacy()) {
                sb.append(bean.getClassifyName() + "  ");
            }
            helper.setText(R.id.tv_tag, sb.toString());
        } else {
            helper.setText(R.id.tv_tag, "");
        }
        // The shown count is the sum of real and base read counts passed through
        // TimeUtil.formatPlayCount, then suffixed with 次浏览. For example, 100 base plus 20 real
        // formats 120.
        helper.setText(R.id.tv_count, TimeUtil.formatPlayCount(model.getGraphicPublicity().getRealReadCount()+model.getGraphicPublicity().getReadCount())+"次浏览");
        helper.setItemChildClickListener(R.id.tv_cancel);
    }
}
