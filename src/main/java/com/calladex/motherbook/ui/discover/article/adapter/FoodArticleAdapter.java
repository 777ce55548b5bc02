/*
 * Fills each food-article row the way ArticleAdapter does, but with its own row layout and a
 * date-only time display. Glide loads the image from the fixed base URL plus the bean's path, and
 * the title, summary and modified time go into text views.
 */
package com.calladex.motherbook.ui.discover.article.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;

//饮食
public class FoodArticleAdapter extends BGARecyclerViewAdapter<ArticleBean> {

    public FoodArticleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_food_article);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {
        // A null image path becomes the text null inside the URL, which leaves the error image
        // showing.
        Glide.with(mContext).load("http://api.appserver.example/" + model.getImageurl()).placeholder(R.mipmap.img_place_error)
                .error(R.mipmap.img_place_error).into(helper.getImageView(R.id.iv_article));
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_tag, model.getSummury());

        // A null time clears tv_time.
        if (model.getGmt_modified() != null) {
            // Unlike ArticleAdapter, this passes a second, date-only pattern in Chinese
            // year-month-day form; every ".0" is stripped first so the seconds pattern can match.
            helper.setText(R.id.tv_time, TimeUtil.timeFormat(model.getGmt_modified().replace(".0", ""),
                    "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
    }
}
