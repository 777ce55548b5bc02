/*
 * Binds HomeTitleDateBean items into equally sized date cells. Each cell is sized from the screen
 * width, styled as today or not, and shows a flag marker when the bean asks for one.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.HomeTitleDateBean;

/**
 * 首页日期
 */
public class HomeTitleDateAdapter extends BGARecyclerViewAdapter<HomeTitleDateBean> {


    public HomeTitleDateAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_home_title_date);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeTitleDateBean model) {
        // The cast only succeeds when the RecyclerView is laid out by a GridLayoutManager, and the
        // next line also needs mContext to be an Activity.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.getConvertView().getLayoutParams();
        // Seven cells share the screen width minus 90dp. On a 1080px screen at density 3 that is
        // (1080 - 270) / 7 = 115px, with integer division dropping the remainder.
        layoutParams.width = (DisplayUtil.getScreenWidth(((Activity) mContext)) - DisplayUtil.dp2px(mContext, 90)) / 7;
        // Height keeps a 7:10 ratio, so a width of 115 gives 115 * 10 / 7 = 164px.
        layoutParams.height = layoutParams.width * 10 / 7;
        helper.getConvertView().setLayoutParams(layoutParams);
        TextView tvWeek = helper.getTextView(R.id.rv_home_title_week);
        TextView tvData = helper.getTextView(R.id.tv_home_title_date);
        helper.setText(R.id.rv_home_title_week, model.getWeek());
        helper.setText(R.id.tv_home_title_date, model.getData());
        // Both branches set the background and both text colours because cells are recycled; a
        // cell once drawn as today would otherwise keep its white text.
        if (model.isToday() == true) {
            helper.getConvertView().setBackgroundResource(R.drawable.home_tab_cur_bg);
            tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvData.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.getConvertView().setBackgroundResource(R.drawable.rec_white_r15);
            tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.grayB6));
            tvData.setTextColor(ContextCompat.getColor(mContext, R.color.black3b));
        }

        ImageView ivFlag = helper.getImageView(R.id.iv_flag);

        if(model.isFlag()==true){
            ivFlag.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so cells with and without a
            // flag keep the same layout.
            ivFlag.setVisibility(View.INVISIBLE);
        }

    }

}
