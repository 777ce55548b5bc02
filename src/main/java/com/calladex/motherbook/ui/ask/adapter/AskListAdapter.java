/*
 * Binds each AskBean into the ask_item_list layout, showing its content and its creation time
 * converted from the "yyyy-MM-dd HH:mm:ss" pattern to "yyyy.MM.dd HH:mm". Rows get no image or
 * click handling here.
 */
package com.calladex.motherbook.ui.ask.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.ask.bean.AskBean;

public class AskListAdapter extends BGARecyclerViewAdapter<AskBean> {

    public AskListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.ask_item_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, AskBean bean) {
        helper.setText(R.id.tv_content, bean.getContents());
        helper.setText(R.id.tv_time, TimeUtil.timeFormat(bean.getGmt_create(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm"));
    }
}
