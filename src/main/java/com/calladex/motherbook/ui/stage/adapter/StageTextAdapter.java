/*
 * Lists ArticleBean rows in a RecyclerView using the stage_item_text layout, showing each row's
 * title in tv_name. setTitles lets callers pass plain strings by wrapping each one in a new
 * ArticleBean.
 */
package com.calladex.motherbook.ui.stage.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;

public class StageTextAdapter extends BGARecyclerViewAdapter<ArticleBean> {

    public StageTextAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.stage_item_text);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {
        helper.setText(R.id.tv_name, model.getTitle());
    }

    /**
     * Shows one row per text, as its title.
     */
    public void setTitles(List<String> titles) {
        // For example, ["A", "B"] gives two beans titled A and B in that order; an empty list
        // gives no rows, and a null list throws when the loop starts.
        List<ArticleBean> rows = new ArrayList<>();
        for (String title : titles) {
            ArticleBean row = new ArticleBean();
            row.setTitle(title);
            rows.add(row);
        }
        // The rows reach the base adapter in one call, only after all of them are built.
        setData(rows);
    }
}
