/*
 * Shows HomeChannelBean channels as icon-and-name cells, and uses the mType mode field to toggle
 * the action button on every row at once.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.HomeChannelBean;

public class IconAdapter extends BGARecyclerViewAdapter<HomeChannelBean> {


    /**
     * One mode for all rows: 0 hides the action button and any other value shows it.
     */
    private int mType;

    public IconAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_item_icon_layout);
    }


    public int getmType() {
        return mType;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so button visibility changes at once instead
     * of only on rows bound later.
     */
    public void setmType(int mType) {
        this.mType = mType;
        notifyDataSetChanged();
    }
// mType :0 编辑 1完成;

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeChannelBean model) {
        // Registering iv_action here routes its clicks to the adapter's item-child click listener.
        helper.setItemChildClickListener(R.id.iv_action);

        helper.getImageView(R.id.iv_icon).setImageResource(model.getIconRes());
        helper.setText(R.id.tv_name, model.getName());

        helper.getView(R.id.iv_action).setVisibility(mType==0?View.GONE:View.VISIBLE);

    }


}
