/*
 * Binds each DepartmentBean to a row showing its name, a prefixed address and its phone number.
 * The GPS icon and the phone text are registered as child click targets, so the owning fragment's
 * item-child listener can tell by view id which one was tapped.
 */
package com.calladex.motherbook.ui.department.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.department.bean.DepartmentBean;

public class DepartmentPlaceAdapter extends BGARecyclerViewAdapter<DepartmentBean> {

    public DepartmentPlaceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.department_item_place);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DepartmentBean model) {
        helper.setItemChildClickListener(R.id.iv_gps);
        helper.setItemChildClickListener(R.id.tv_mobile);

        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_address, "地址：" + model.getAddress());
        helper.setText(R.id.tv_mobile, model.getTel());


    }
}
