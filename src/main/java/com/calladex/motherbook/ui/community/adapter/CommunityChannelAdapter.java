/*
 * Binds each community channel bean to one row of a RecyclerView using a single item layout, and
 * shows only the bean's classify name.
 */
package com.calladex.motherbook.ui.community.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.CommunityChannelBean;

public class CommunityChannelAdapter extends BGARecyclerViewAdapter<CommunityChannelBean> {
    public CommunityChannelAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.community_item_channel_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityChannelBean model) {
        // Only the name is bound; the other channel fields, such as sort order or type, never
        // reach the screen.
        helper.setText(R.id.tv_name, model.getClassifyName());
    }
}
