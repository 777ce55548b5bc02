/*
 * Binds each VideoBean to a school_item_video row: a nested head-image list, a title, a colored
 * type tag, a questionnaire count or an empty note, a sign-up count and a schedule time line. The
 * only state shared across rows is a three-entry string list, filled once in the constructor and
 * handed to a new HeadImageAdapter on every bind.
 */
package com.calladex.motherbook.ui.school.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.school.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class SchoolAdapter extends BGARecyclerViewAdapter<VideoBean> {
    /**
     * Filled with three entries in the constructor and not changed anywhere in this class, so
     * every row's nested list gets the same three-item data.
     */
    private final List<String> strings = new ArrayList<>();
    public SchoolAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.school_item_video);
        strings.add("");
        strings.add("");
        strings.add("");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VideoBean model) {
        // A new HeadImageAdapter is attached each time a row is bound, so a recycled row's nested
        // list is rebuilt rather than reused.
        RecyclerView headRecycler = helper.getView(R.id.head_recycler);
        HeadImageAdapter headImageAdapter = new HeadImageAdapter(headRecycler);
        headRecycler.setAdapter(headImageAdapter);
        headImageAdapter.setData(strings);
        helper.setText(R.id.tv_title, model.getTitle());
        TextView tvTag = helper.getTextView(R.id.tv_tag);
        String type = model.getType();
        // An empty or null type hides the tag. Otherwise the tag shows the type text, and its
        // background is picked from the three known labels, with tag_color_main4 for any other
        // value.
        if (TextUtils.isEmpty(type)) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(type);
            switch (type) {
                case "备孕":
                    tvTag.setBackgroundResource(R.drawable.tag_color_main1);
                    break;
                case "孕产":
                    tvTag.setBackgroundResource(R.drawable.tag_color_main2);
                    break;
                case "育儿":
                    tvTag.setBackgroundResource(R.drawable.tag_color_main3);
                    break;
                default:
                    tvTag.setBackgroundResource(R.drawable.tag_color_main4);
                    break;
            }
        }
        LinearLayout llQuestionnaire = (LinearLayout) helper.getView(R.id.ll_questionnaire);
        TextView tvEmpty = helper.getTextView(R.id.tv_empty);
        // Only a positive questionnaire count shows the count block. Zero or a negative value
        // shows tv_empty instead, and the two views are always toggled together so exactly one is
        // visible.
        if (model.getQuestionnaireNum() > 0) {
            tvEmpty.setVisibility(View.GONE);
            llQuestionnaire.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_count, "" + model.getQuestionnaireNum());
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            llQuestionnaire.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_person_count, "历史报名 " + model.getScheduleNum() + " 人");

        //如果当前时间大于课程结束时间
        if (TextUtils.isEmpty(model.getMinStartTime()) || TextUtils.isEmpty(model.getMaxEndTime())) {
            helper.setText(R.id.tv_time, "暂无档期");
        } else {
            if (TimeUtil.getInterval(model.getMaxEndTime()) <= 0) {
                helper.setText(R.id.tv_time, "档期已结束");
            } else {
                helper.setText(R.id.tv_time, TimeUtil.timeFormat(model.getMinStartTime()
                        , "yyyy-MM-dd HH:mm:ss") + "-"
                        + TimeUtil.timeFormat(model.getMaxEndTime()
                        , "yyyy-MM-dd HH:mm:ss") + " 结束");
            }
        }
    }
}
