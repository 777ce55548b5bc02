/*
 * Fills each article row from an ArticleBean: Glide loads the image from a fixed base URL plus the
 * bean's image path, showing one shared placeholder while loading and on error, and the title,
 * summary and formatted modified time fill the three text views.
 */
package com.calladex.motherbook.ui.discover.article.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;

public class ArticleAdapter extends BGARecyclerViewAdapter<ArticleBean> {

    public ArticleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_article);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {
        // The image path is appended as is, so it must be relative to the base URL; a null path
        // puts the text null into the URL.
        Glide.with(mContext).load("http://api.appserver.example/" + model.getImageurl()).placeholder(R.mipmap.img_place_error)
                .error(R.mipmap.img_place_error).into(helper.getImageView(R.id.iv_article));
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_tag, model.getSummury());
        // With no modified time, tv_time is cleared.
        if (model.getGmt_modified() != null) {
            // replace strips every ".0", so a stored time ending ":05.0" becomes ":05" and matches
            // the seconds pattern passed to TimeUtil.
            helper.setText(R.id.tv_time, TimeUtil.timeFormat(model.getGmt_modified().replace(".0", ""),
                    "yyyy-MM-dd HH:mm:ss"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
    }
}
