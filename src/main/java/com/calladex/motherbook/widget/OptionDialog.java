/*
 * Shows a list of SortBean options in a dialog and reports the tapped one to an OptionListener.
 * The constructor inflates the layout and wires the adapter's click handler, and setData later
 * fills both the field and the adapter. A tap first hands the position to the adapter through
 * setmPosition, then passes the matching bean from data to the listener.
 */
package com.calladex.motherbook.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.dl.common.widget.dialog.BaseDialog;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.food.adapter.FoodOptionAdapter;

import java.util.List;

public class OptionDialog extends BaseDialog {

    private OptionListener listener;
    /**
     * Must be the same list passed to the adapter, so an adapter position indexes it directly.
     */
    private List<SortBean> data;
    private FoodOptionAdapter optionAdapter;
    private RecyclerView mRecyclerView;

    public OptionDialog(Context context, OptionListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.listener = listener;
        initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.food_dialog_layout, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_option);
        optionAdapter = new FoodOptionAdapter(mRecyclerView);
        mRecyclerView.setAdapter(optionAdapter);
        // Clicks read data, so setData must run before the user can tap an item.
        optionAdapter.setOnRVItemClickListener((group, itemView, position) -> {
            optionAdapter.setmPosition(position);
            listener.onItemClick(data.get(position));
        });
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    /**
     * Keeps the list for click lookups and gives the same list to the adapter for display.
     */
    public void setData(List<SortBean> data) {
        this.data = data;
        optionAdapter.setData(this.data);
    }
}
