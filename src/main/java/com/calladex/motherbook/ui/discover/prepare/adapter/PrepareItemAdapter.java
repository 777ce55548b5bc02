/*
 * Fills each row of the preparation list from a PrepareItemBean: name, model and detail text, a
 * marker when isneed is 0, and a radio-style check icon driven by the finished flag. Taps on the
 * check icon go to the item-child click listener set on the adapter.
 */
package com.calladex.motherbook.ui.discover.prepare.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.prepare.bean.PrepareItemBean;

public class PrepareItemAdapter extends BGARecyclerViewAdapter<PrepareItemBean> {

    public PrepareItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_prepare_info);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PrepareItemBean model) {
        helper.setItemChildClickListener(R.id.iv_check);
        helper.setText(R.id.tv_name,model.getName());
        helper.setText(R.id.tv_unit,model.getModel());
        TextView tv_content = helper.getTextView(R.id.tv_content);
        if (model.getDetail() != null) {
            tv_content.setText(model.getDetail());
        } else {
            // Cleared rather than left alone, because recycled rows would otherwise keep the
            // previous item's detail.
            tv_content.setText("");
        }
        tv_content.setVisibility(model.isShow() ? View.VISIBLE : View.GONE);
        // The marker shows only when isneed is 0; any other value hides it.
        helper.getView(R.id.tv_is_need).setVisibility(model.getIsneed() == 0 ? View.VISIBLE : View.GONE);
        // A finished flag of 0 shows the unchecked image, and any other value shows the checked
        // one.
        helper.getImageView(R.id.iv_check).setImageResource(model.getIsFinished() == 0 ? R.mipmap.radio_sign_uncheck : R.mipmap.radio_sign_check);
    }
}
