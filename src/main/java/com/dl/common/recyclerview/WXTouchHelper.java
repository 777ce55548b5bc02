/*
 * Drives an ItemTouchHelper over the photo grid: onMove reorders the shared photo list in place,
 * onChildDraw checks on every frame of an active drag whether the item's bottom has reached the
 * delete bar and reports changes, and clearView, called once the drag ends, removes the photo if
 * it was let go there, gives the list back to the adapter and ends the drag for the listener. The
 * two flags carry state from drawing to clearView and are reset there.
 */
package com.dl.common.recyclerview;

import android.graphics.Canvas;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.dl.common.adapter.PhotoPublishAdapter;
import com.dl.common.utils.DisplayUtil;

import java.util.Collections;
import java.util.List;

/**
 * Dragging the picked photos: a drag reorders them, and a photo let go over the delete bar at the
 * bottom of the scroll view is removed. The add tile after the photos never moves. Drags are
 * started by the caller (ItemTouchHelper.startDrag).
 */
public class WXTouchHelper extends ItemTouchHelper.Callback {
    /**
     * Height of the delete bar at the bottom of the scroll view.
     */
    private static final int DELETE_BAR_DP = 50;
    private final PhotoPublishAdapter adapter;
    /**
     * The caller's list of picked photos; every reorder and removal changes it in place, and
     * positions at or past its size belong to the add tile.
     */
    private final List<String> imgSelected;
    private final NestedScrollView scrollView;
    private DragListener dragListener;
    /**
     * The last state reported through deleteState, so the listener hears only changes.
     */
    private boolean inDeleteZone;
    private boolean deleteOnRelease;

    public WXTouchHelper(PhotoPublishAdapter adapter, List<String> imgSelected, NestedScrollView scrollView) {
        this.adapter = adapter;
        this.imgSelected = imgSelected;
        this.scrollView = scrollView;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The add tile gets no flags, so a drag cannot start on it.
        if (viewHolder.getAdapterPosition() >= imgSelected.size()) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Keeps every move inside the photos, so no photo passes the add tile; e.g. dragging from
        // 0 to 2 swaps 0 with 1, then 1 with 2, turning a,b,c into b,c,a.
        if (from < 0 || to < 0 || from >= imgSelected.size() || to >= imgSelected.size()) {
            return false;
        }
        int direction = from < to ? 1 : -1;
        for (int i = from; i != to; i += direction) {
            Collections.swap(imgSelected, i, i + direction);
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start is told here; the end is told in clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dragListener != null) {
            dragListener.dragState(true);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // After the finger lifts, onChildDraw keeps being called while the item animates back,
        // with isCurrentlyActive false.
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
            return;
        }
        View item = viewHolder.itemView;
        if (!isCurrentlyActive) {
            // let go: a photo over the bar is removed in clearView and not shown flying back
            if (inDeleteZone) {
                deleteOnRelease = true;
                item.setVisibility(View.INVISIBLE);
            }
            return;
        }
        int[] itemOnScreen = new int[2];
        item.getLocationOnScreen(itemOnScreen);
        int[] scrollOnScreen = new int[2];
        scrollView.getLocationOnScreen(scrollOnScreen);
        // Screen position of the bar's top: e.g. a scroll view at y 200 and 1000 px high, with 50
        // dp as 150 px, puts it at 1050, so an item whose bottom reaches 1050 is over it.
        int barTop = scrollOnScreen[1] + scrollView.getHeight() - DisplayUtil.dp2px(item.getContext(), DELETE_BAR_DP);
        boolean over = itemOnScreen[1] + item.getHeight() >= barTop;
        if (over != inDeleteZone) {
            inDeleteZone = over;
            if (dragListener != null) {
                dragListener.deleteState(over);
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The view may have been hidden on release and the holder is reused, so it is shown again.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        int position = viewHolder.getAdapterPosition();
        boolean deleted = deleteOnRelease && position >= 0 && position < imgSelected.size();
        if (deleted) {
            imgSelected.remove(position);
        }
        inDeleteZone = false;
        deleteOnRelease = false;
        // Runs after every drag, not only a removal, so the adapter gets the new order too.
        adapter.setData(imgSelected);
        if (dragListener != null) {
            dragListener.deleteState(false);
            dragListener.dragState(false);
            dragListener.clearView();
            if (deleted) {
                dragListener.deleteOk();
            }
        }
    }

    public interface DragListener {
        /**
         * The dragged photo is over the delete bar, or no longer.
         */
        void deleteState(boolean isInDeleteZone);

        /**
         * A drag starts or ends.
         */
        void dragState(boolean isStart);

        void clearView();

        /**
         * A photo was removed from the list.
         */
        void deleteOk();
    }
}
