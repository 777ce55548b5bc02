/*
 * Binds each diet-knowledge item into a food_item_list row: its cover image, its title, a tag line
 * built from its efficacy categories, and a view count. The base adapter calls fillData for each
 * position, so the rows show whatever list was last passed to setData.
 */
package com.calladex.motherbook.ui.food.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;

public class FoodListAdapter extends BGARecyclerViewAdapter<KnowledgeDetailBean> {

    public FoodListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.food_item_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, KnowledgeDetailBean item) {
        GlideManager.loadImage1_1(mContext, item.getCover(), helper.getImageView(R.id.iv_article));
        helper.setText(R.id.tv_title, item.getTitleName());
        // The efficacy list may be null; then the tag text is cleared.
        if (item.getEfficacy() != null) {
            StringBuffer tag = new StringBuffer();
            for (SortBean sortBean : item.getEfficacy()) {
                // Each category name is followed by two spaces, so the categories "A" and "B" give
                // the tag line "A  B  " with trailing spaces.
                tag.append(sortBean.getClassifyName() + "  ");
            }
            helper.setText(R.id.tv_tag, tag.toString());
        } else {
            helper.setText(R.id.tv_tag, "");
        }
        // The shown count is the sum of the real and base read counts, so 3 real reads plus 100
        // base reads is passed on as 103 before formatting and the views suffix.
        helper.setText(R.id.tv_count, TimeUtil.formatPlayCount(item.getRealReadCount() + item.getReadCount()) + "次浏览");

    }
}
