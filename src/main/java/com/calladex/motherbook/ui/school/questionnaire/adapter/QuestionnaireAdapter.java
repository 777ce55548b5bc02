/*
 * Shows each question as a numbered row holding its own nested option list and, when type is 0,
 * turns a tapped option into an answer on the question bean. A tap stores the option letter and a
 * correctness flag, leaves only that option selected, reports through CurrentCallback and rebinds
 * the row; isAllSelect checks completeness before submit.
 */
package com.calladex.motherbook.ui.school.questionnaire.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.school.bean.QuestionnaireBean;

public class QuestionnaireAdapter extends BGARecyclerViewAdapter<QuestionnaireBean> {

    /**
     * Copied to each OptionAdapter; only 0 enables tap handling.
     */
    private int type;

    private CurrentCallback currentCallback;

    public interface CurrentCallback {
        void setCurrent(int position);
    }

    public CurrentCallback getCurrentCallback() {
        return currentCallback;
    }

    public void setCurrentCallback(CurrentCallback currentCallback) {
        this.currentCallback = currentCallback;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public QuestionnaireAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.school_item_questionnaire);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, QuestionnaireBean item) {
        helper.setText(R.id.tv_question, position + 1 + "." + item.getQuestion());
        RecyclerView mRecycler = helper.getView(R.id.option_recycler);
        // A new OptionAdapter is built on every bind, so the notifyItemChanged below redraws the
        // options from the updated flags.
        OptionAdapter optionAdapter = new OptionAdapter(mRecycler);
        mRecycler.setAdapter(optionAdapter);
        optionAdapter.setData(item.getOptionBeans());
        optionAdapter.setType(type);
        mRecycler.setFocusable(false);
        if (type == 0) {
            optionAdapter.setOnRVItemClickListener((parent, itemView, itemPosition) -> {
                item.setSelect(true);
                // Tapped index 2 gives 'A' + 2, stored as "C".
                item.setResult(((char) ('A' + itemPosition)) + "");
                // The callback runs after setSelect(true), so a listener counting selected beans
                // already includes this question.
                if (currentCallback != null) {
                    currentCallback.setCurrent(position);
                }
                // isCorrect is 0 when DataUtil.changeLetter of the answer equals the tapped index,
                // else 1.
                if (DataUtil.changeLetter(item.getAnswer()) == itemPosition) {
                    item.setIsCorrect(0);
                } else {
                    item.setIsCorrect(1);
                }
                for (int i = 0; i < mData.get(position).getOptionBeans().size(); i++) {
                    if (i == itemPosition) {
                        mData.get(position).getOptionBeans().get(i).setSelect(true);
                    } else {
                        mData.get(position).getOptionBeans().get(i).setSelect(false);
                    }
                }
                notifyItemChanged(position);
            });
        }
    }

    /**
     * Returns the last unanswered index, or -1 when all are selected or the list is empty; flags
     * [true, false, false] give 2.
     */
    public int isAllSelect() {
        int select = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isSelect()) {
                select = i;
            }
        }
        return select;
    }
}
