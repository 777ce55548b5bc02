/*
 * RecyclerView adapter that lists StageBean rows and appends one trailing add-baby row. The item
 * count, view type, fillData and getItem all treat position == mData.size() as that extra row.
 * fillData also places each row's delete icon relative to the screen width.
 */
package com.calladex.motherbook.ui.book.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.book.bean.StageBean;

public class StageAdapter extends BGARecyclerViewAdapter<StageBean> {

    public StageAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource ids double as view types, so the last position gets the add-baby layout.
        if (position == mData.size()){
            return R.layout.book_add_baby;
        }else {
            return R.layout.book_item_stage;
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StageBean model) {
        // The add-baby row has no model fields to bind, so it is left as inflated.
        if (position == mData.size()) return;
        //宝宝删除图标显示的位置
        int screenWidth = DisplayUtil.getScreenWidth((Activity) mContext);
        //item点击
        helper.setItemChildClickListener(R.id.iv_delete);

        //宝宝删除图标显示的位置
        ImageView ivDelete = helper.getImageView(R.id.iv_delete);
        // The cast requires iv_delete to sit in a RelativeLayout, and the screen-width call above
        // requires mContext to be an Activity.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivDelete.getLayoutParams();
        // The left margin is half of (screen width minus 56dp), minus 35dp; at 1080 px wide and a
        // density of 3, this is (1080 - 168) / 2 - 105 = 351 px.
        layoutParams.setMargins((screenWidth - DisplayUtil.dp2px(mContext,56)) / 2 - DisplayUtil.dp2px(mContext,35), 0, 0, 0);
        ivDelete.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_baby_name, model.getBabyname());
        // A non-empty birthday is rewritten from yyyy-MM-dd HH:mm:ss to yyyy.MM.dd; an empty one clears the text.
        if (!TextUtils.isEmpty(model.getBabybirthday())){
            helper.setText(R.id.tv_birthday, TimeUtil.timeFormat(model.getBabybirthday(),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd"));
        } else {
            helper.setText(R.id.tv_birthday, "");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    @Override
    public StageBean getItem(int position) {
        if (position == mData.size()) {
            // The trailing row gets a fresh StageBean whose fields are all null, not an item from
            // mData.
            return new StageBean();
        }
        return super.getItem(position);
    }
}
