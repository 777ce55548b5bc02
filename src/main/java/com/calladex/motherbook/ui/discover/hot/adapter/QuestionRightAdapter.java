/*
 * Lists hot questions. Each row shows the question text and the pregnancy time it belongs to.
 */
package com.calladex.motherbook.ui.discover.hot.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.hot.bean.HotQuestionBean;

public class QuestionRightAdapter extends BGARecyclerViewAdapter<HotQuestionBean.ListBean> {

    public QuestionRightAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.hot_question_right_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HotQuestionBean.ListBean model) {
        helper.setText(R.id.tv_name,model.getQuestions());
        // Builds the time label from weeks and days; for example, 12 weeks and 3 days gives
        // "孕12周3天".
        helper.setText(R.id.tv_time_info,"孕"+model.getWeeks()+"周"+model.getDays()+"天");
    }
}
