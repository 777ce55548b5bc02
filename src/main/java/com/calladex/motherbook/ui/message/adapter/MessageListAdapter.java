package com.calladex.motherbook.ui.message.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.message.bean.MessageBean;

/**
 * Messages of one type: title, content, time, and a dot while the message is unread.
 */
public class MessageListAdapter extends BGARecyclerViewAdapter<MessageBean> {

    /**
     * "1" system notices, "2" comment messages; names a message that has no title of its own.
     */
    private String messageType;

    public MessageListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.message_item_list);
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MessageBean model) {
        String title = model.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = "2".equals(messageType) ? "互动消息" : "系统通知";
        }
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_content, model.getContent());
        helper.setText(R.id.tv_time, TextUtils.isEmpty(model.getCreateTime()) ? "" : TimeUtil.timeToWxTime(model.getCreateTime()));
        // "1" means read; anything else keeps the dot.
        helper.getView(R.id.iv_point).setVisibility("1".equals(model.getUnread()) ? View.GONE : View.VISIBLE);
    }
}
