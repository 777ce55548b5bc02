/*
 * Stand-in for bga-baseadapter's BGARecyclerViewAdapter (not served). Subclasses fill each row in
 * fillData; the view type is the row's layout id (the one given to the constructor, or what an
 * overriding getItemViewType returns), and that layout is inflated for the row. The adapter keeps
 * the list handed to setData (not a copy) and offers the list operations the screens call.
 */
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.BGARecyclerViewHolder> {
    protected final int mDefaultItemLayoutId;
    protected Context mContext;
    protected List<M> mData = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    protected BGAOnRVItemClickListener mOnRVItemClickListener;
    protected BGAOnRVItemLongClickListener mOnRVItemLongClickListener;
    protected BGAOnItemChildClickListener mOnItemChildClickListener;
    /** The row marked as the chosen one, -1 for none. */
    protected int mCheckedPosition = -1;

    /** For adapters whose getItemViewType returns the layout id of each row. */
    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        this(recyclerView, 0);
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public int getItemViewType(int position) {
        if (mDefaultItemLayoutId == 0) {
            throw new IllegalStateException("Give an item layout id to the constructor or override getItemViewType");
        }
        return mDefaultItemLayoutId;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new BGARecyclerViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        fillData(holder.mViewHolderHelper, position, getItem(position));
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    /** Shows this list (kept as it is, not copied); null empties the adapter. */
    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Puts the items in front of the current ones. */
    public void addNewData(List<M> data) {
        if (data != null && !data.isEmpty()) {
            mData.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    public void addItem(int position, M model) {
        mData.add(position, model);
        notifyItemInserted(position);
    }

    public void addLastItem(M model) {
        addItem(mData.size(), model);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    /** Marks the row as the chosen one and redraws it and the one chosen before. */
    public void setCheckedPosition(int checkedPosition) {
        int old = mCheckedPosition;
        mCheckedPosition = checkedPosition;
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
        if (checkedPosition >= 0 && checkedPosition < getItemCount()) {
            notifyItemChanged(checkedPosition);
        }
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnRVItemLongClickListener(BGAOnRVItemLongClickListener listener) {
        mOnRVItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Holds a row's BGAViewHolderHelper and reports row taps to the adapter's listeners. */
    public static class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
        protected final BGAViewHolderHelper mViewHolderHelper;

        BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, View itemView) {
            super(itemView);
            mViewHolderHelper = new BGAViewHolderHelper(adapter.mRecyclerView, itemView);
            mViewHolderHelper.setViewHolder(adapter, this);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (adapter.mOnRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    adapter.mOnRVItemClickListener.onRVItemClick(adapter.mRecyclerView, v, position);
                }
            });
            itemView.setOnLongClickListener(v -> {
                int position = getAdapterPosition();
                return adapter.mOnRVItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && adapter.mOnRVItemLongClickListener.onRVItemLongClick(adapter.mRecyclerView, v, position);
            });
        }
    }
}
