/*
 * Binds channel cells the same way as IconAdapter and toggles the action image with the same mode
 * field. It also sets the reduce icon on that image at every bind.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.HomeChannelBean;

public class IconDragAdapter extends BGARecyclerViewAdapter<HomeChannelBean> {


    /**
     * One mode for all rows: 0 hides the action image and any other value shows it.
     */
    private int mType;

    public IconDragAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_item_icon_layout);
    }


    public int getmType() {
        return mType;
    }

    /**
     * Assigning the mode and then refreshing all rows keeps every bound cell consistent with it.
     */
    public void setmType(int mType) {
        this.mType = mType;
        notifyDataSetChanged();
    }
// mType :0 编辑 1完成;

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeChannelBean model) {
        helper.setItemChildClickListener(R.id.iv_action);

        helper.getImageView(R.id.iv_icon).setImageResource(model.getIconRes());
        helper.setText(R.id.tv_name, model.getName());
        helper.getView(R.id.iv_action).setVisibility(mType==0?View.GONE:View.VISIBLE );
        // The image is set on every bind, so a recycled cell shows the reduce icon whatever the
        // layout's own default image is.
        helper.getImageView(R.id.iv_action).setImageResource(R.mipmap.home_icon_reduce);
    }


}
