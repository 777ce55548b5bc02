/*
 * Stand-in for bga-baseadapter's BGAViewHolderHelper (not served): finds a row's views once and
 * keeps them, sets texts, and wires the row's child views to the adapter's child click listener.
 */
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final ViewGroup mAdapterView;
    private final View mConvertView;
    private RecyclerView.ViewHolder mViewHolder;
    private BGARecyclerViewAdapter<?> mAdapter;

    BGAViewHolderHelper(ViewGroup adapterView, View convertView) {
        mAdapterView = adapterView;
        mConvertView = convertView;
    }

    void setViewHolder(BGARecyclerViewAdapter<?> adapter, RecyclerView.ViewHolder viewHolder) {
        mAdapter = adapter;
        mViewHolder = viewHolder;
    }

    /** The row's adapter position at this moment (rows move as items are added or removed). */
    int getPosition() {
        return mViewHolder == null ? RecyclerView.NO_POSITION : mViewHolder.getAdapterPosition();
    }

    /** A tap on the view with this id goes to the adapter's BGAOnItemChildClickListener. */
    public void setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            int position = getPosition();
            BGAOnItemChildClickListener listener = mAdapter == null ? null : mAdapter.mOnItemChildClickListener;
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemChildClick(mAdapterView, v, position);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text == null ? "" : text);
        return this;
    }
}
