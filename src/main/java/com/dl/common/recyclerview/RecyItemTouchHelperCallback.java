/*
 * Lets an ItemTouchHelper reorder the rows or cells of a BGA adapter: movement flags depend on the
 * layout manager, each move shifts the item through the adapter's data list one place at a time,
 * and one notifyItemMoved animates it.
 */
package com.dl.common.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import java.util.Collections;

/**
 * Reorders the items of an adapter by long press and drag, in the adapter's own list; no swipe.
 * Dragging is off until setLongPressDrag(true).
 */
public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final BGARecyclerViewAdapter<?> adapter;
    private boolean longPressDrag;

    public RecyItemTouchHelperCallback(BGARecyclerViewAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setLongPressDrag(boolean enabled) {
        longPressDrag = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A grid lets a cell move in four directions; any other layout manager allows only up and
        // down.
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A holder not yet bound reports position -1, and a position past the data list has no
        // item to move; both refuse the move.
        if (from < 0 || to < 0 || from >= adapter.getData().size() || to >= adapter.getData().size()) {
            return false;
        }
        // one place at a time, so the items between keep their order
        int direction = from < to ? 1 : -1;
        for (int i = from; i != to; i += direction) {
            Collections.swap(adapter.getData(), i, i + direction);
        }
        // One notice covers the whole span, e.g. moving from 3 to 1 turns a,b,c,d into a,d,b,c.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
