package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the list rows that hold a video player; each row knows the adapter that binds it.
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    private RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
