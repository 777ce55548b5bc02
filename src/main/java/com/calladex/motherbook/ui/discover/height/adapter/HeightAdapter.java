/*
 * Fills each row of a growth-record list from a HeightBean. A row shows the record date in a
 * Chinese year-month-day form, the weight in kilograms and the height in centimetres. It also
 * shows how far the record date lies from the birthday given to the constructor.
 */
package com.calladex.motherbook.ui.discover.height.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DataUtil;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;

public class HeightAdapter extends BGARecyclerViewAdapter<HeightBean> {

    private String birthday;

    public HeightAdapter(RecyclerView recyclerView,String birthday) {
        super(recyclerView, R.layout.discover_item_height);
        this.birthday = birthday;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HeightBean model) {
        helper.setText(R.id.tv_date,TimeUtil.timeFormat(model.getRecordDate(),"yyyy-MM-dd","yyyy年MM月dd日"));
        helper.setText(R.id.tv_baby_info,"体重："+ DataUtil.format2DecimalsOne(model.getBodyWeight()+"")+"千克    身高："+DataUtil.format2DecimalsOne(model.getHeight()+"")+"厘米");
        // The birthday arrives as yyyy-MM-dd HH:mm:ss and is cut to yyyy-MM-dd, so both dateDiff
        // arguments share the record date's pattern; the appended empty string turns the result
        // into text.
        helper.setText(R.id.tv_date_diff,TimeUtil.dateDiff(TimeUtil.timeFormat(birthday,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"),model.getRecordDate())+"");
    }
}
