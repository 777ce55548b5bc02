/*
 * Binds each HospitalBean to a doctor_item_hospital row in a RecyclerView, showing the name, the
 * address behind a Chinese label, the phone, an optional tag and an optional distance. Taps on the
 * GPS icon and on the phone text are registered as item-child clicks, so whatever owns the adapter
 * decides what they do.
 */
package com.calladex.motherbook.ui.doctor.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.doctor.bean.HospitalBean;

public class HospitalAdapter extends BGARecyclerViewAdapter<HospitalBean> {
    public HospitalAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.doctor_item_hospital);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HospitalBean model) {
        // Registering these child ids lets an item-child click listener set on the adapter receive
        // taps on the GPS icon and on the phone number.
        helper.setItemChildClickListener(R.id.iv_gps);
        helper.setItemChildClickListener(R.id.tv_mobile);

        helper.setText(R.id.tv_name, model.getHospitalName());
        helper.setText(R.id.tv_address, "地址：" + model.getAddress());
        helper.setText(R.id.tv_mobile, model.getHospitalPhone());

        // An empty or null title hides the tag. The else branch sets it visible again because a
        // recycled row may have hidden it.
        if (TextUtils.isEmpty(model.getTitle())) {
            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag, model.getTitle());
        }
        // Distance is in metres, and zero or less hides the location row. For example, 1500
        // becomes 1.5, which is passed as the string "1.5" to the formatter and then suffixed with
        // km.
        if (model.getDistance() > 0) { //单位m
            helper.getView(R.id.ll_location).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_distance, DataUtil.format2DecimalsOne(model.getDistance() / 1000.0 + "") + "km");
        } else {
            helper.getView(R.id.ll_location).setVisibility(View.GONE);
        }
    }
}
