/*
 * Feeds a RecyclerView one inline video player row per VideoDetailBean. onCreateViewHolder
 * inflates the row and hands the shared detail listener to each new VideoAllHolder.
 * onBindViewHolder gives the holder this adapter and the item at that position, and the holder
 * fills the row itself. setData replaces the whole list and redraws every row.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.widget.switchplay.SwitchVideo;

import java.util.List;

public class VideoAllAdapter extends RecyclerView.Adapter {
    private static final String TAG = "RecyclerBaseAdapter";
    //数据源
    private List<VideoDetailBean> itemDataList = null;
    //上下文环境
    private Context context = null;
    //点击事件
    private OnClickToDetailListener toDetailListener;

    /**
     * The list is kept by reference, so later changes the caller makes to it show up on the next
     * bind.
     */
    public VideoAllAdapter(Context context, List<VideoDetailBean> itemDataList, OnClickToDetailListener toDetailListener) {
        this.itemDataList = itemDataList;
        this.context = context;
        this.toDetailListener = toDetailListener;
    }

    /**
     * 创建ViewHolder的实例
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.audio_item_video_all, parent, false);
        return new VideoAllHolder(context, itemView, toDetailListener);
    }

    /**
     * 对holder中视图进行元素的设置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoAllHolder instances.
        VideoAllHolder itemHolder = (VideoAllHolder) holder;
        itemHolder.setRecyclerBaseAdapter(this);
        itemHolder.onBind(position, itemDataList.get(position));
    }

    /**
     * 返回数据的个数
     */
    @Override
    public int getItemCount() {
        // A null list from the constructor or setData makes this throw.
        return itemDataList.size();
    }

    public void setData(List<VideoDetailBean> list) {
        itemDataList = list;
        // notifyDataSetChanged rebinds every visible row, since no finer change is known.
        notifyDataSetChanged();
    }

    /**
     * 点击后到详情
     */
    public interface OnClickToDetailListener {
        /**
         * The player passed is the row's own SwitchVideo, so the receiver can take over its
         * playback.
         */
        void onItemClick(SwitchVideo player, int pos);
    }


}
