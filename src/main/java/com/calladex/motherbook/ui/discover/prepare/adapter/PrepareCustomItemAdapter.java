/*
 * Fills each row of the custom-item list from a PrepareItemBean: name, model text, optional detail
 * text, and an action icon. The icon's image depends on whether detail is present and on the
 * finished flag. Taps on the icon are registered as item-child clicks, so the listener set on the
 * adapter handles them.
 */
package com.calladex.motherbook.ui.discover.prepare.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.prepare.bean.PrepareItemBean;

public class PrepareCustomItemAdapter extends BGARecyclerViewAdapter<PrepareItemBean> {

    public PrepareCustomItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_custom_prepare);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PrepareItemBean model) {
        helper.setItemChildClickListener(R.id.iv_action);
        helper.setText(R.id.tv_name,model.getName());
        if (model != null) {
            helper.setText(R.id.tv_unit,model.getModel());
        }
        TextView tv_content = helper.getTextView(R.id.tv_content);
        ImageView iv_action = helper.getImageView(R.id.iv_action);
        if (model.getDetail() != null) {
            tv_content.setText(model.getDetail());
            // When detail is present, a finished flag of 0 shows the red add icon, and any other
            // value shows the black reduce icon.
            iv_action.setImageResource(model.getIsFinished() == 0 ? R.mipmap.icon_add_red : R.mipmap.icon_reduce_black);
        } else {
            tv_content.setText("");
            iv_action.setImageResource(R.mipmap.icon_delete_circle);
        }
        // The detail line is visible only while the bean's show flag is true, giving each row an
        // expandable state.
        tv_content.setVisibility(model.isShow() ? View.VISIBLE : View.GONE);

    }
}
