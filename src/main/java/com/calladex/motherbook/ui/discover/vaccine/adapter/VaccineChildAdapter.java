/*
 * Binds one vaccine row inside a group: title, summary, a check icon and a status label. Taps on
 * the check icon are passed to whatever item-child listener the owner sets.
 */
package com.calladex.motherbook.ui.discover.vaccine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineListBean;

public class VaccineChildAdapter extends BGARecyclerViewAdapter<VaccineListBean.VaccineidBean.VaccinelistBean> {


    public VaccineChildAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_vaccine_child);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VaccineListBean.VaccineidBean.VaccinelistBean data) {
        helper.setText(R.id.tv_title, data.getVtitle());
        helper.setText(R.id.tv_content, data.getVsummury());
        // A vischeck of 0 shows the unchecked icon, and any other value shows the checked one.
        helper.getImageView(R.id.iv_check).setImageResource(data.getVischeck() == 0 ? R.mipmap.radio_oval_uncheck : R.mipmap.radio_oval_check);
        // Registering iv_check here is what lets the owner's setOnItemChildClickListener receive
        // taps on that icon.
        helper.setItemChildClickListener(R.id.iv_check);
        // The status label is hidden only when vstatu is 0.
        helper.getTextView(R.id.tv_status).setVisibility(data.getVstatu() == 0 ? View.GONE : View.VISIBLE);
    }

}
