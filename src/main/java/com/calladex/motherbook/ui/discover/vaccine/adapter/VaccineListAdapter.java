/*
 * Binds a list of vaccine groups, each with a header and a nested list of vaccines shown through
 * VaccineChildAdapter. Row taps in a nested list open VaccineDetailActivity for that vaccine, and
 * check-icon taps go to the CheckCallback set by the owner.
 */
package com.calladex.motherbook.ui.discover.vaccine.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineListBean;
import com.calladex.motherbook.ui.discover.vaccine.view.VaccineDetailActivity;

public class VaccineListAdapter extends BGARecyclerViewAdapter<VaccineListBean.VaccineidBean> {

    /**
     * The callback is read when a tap happens, so it takes effect even if it is set after rows are
     * bound.
     */
    private CheckCallback checkCallback;

    public VaccineListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_vaccine);
    }

    public void setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VaccineListBean.VaccineidBean data) {
        helper.setText(R.id.tv_time, data.getTypename());
        VaccineChildAdapter vaccineChildAdapter;
        RecyclerView childRecycler = helper.getView(R.id.child_recycler);
        // A new child adapter is created each time a group row is bound, so the nested list always
        // reflects the group's current vaccine list.
        vaccineChildAdapter = new VaccineChildAdapter(childRecycler);
        childRecycler.setAdapter(vaccineChildAdapter);
        vaccineChildAdapter.setData(data.getVaccinelist());
        vaccineChildAdapter.setOnRVItemClickListener((parent, itemView, childPosition) -> {
            Intent intent = new Intent(mContext, VaccineDetailActivity.class);
            // The detail screen receives the vaccine id under the "vid" extra.
            intent.putExtra("vid", data.getVaccinelist().get(childPosition).getVid());
            mContext.startActivity(intent);
        });
        vaccineChildAdapter.setOnItemChildClickListener((parent, view, childPosition) -> {
            // The group position is the one captured when the row was bound, and vischeck is the
            // value before the tap, so the receiver decides the new state.
            checkCallback.onCheck(position, childPosition, data.getVaccinelist().get(childPosition).getVid(), data.getVaccinelist().get(childPosition).getVischeck());
        });
    }

    public interface CheckCallback {
        void onCheck(int groupPosition, int childPosition, String vid, int vischeck);
    }

}
