/*
 * Binds a user's personal post timeline: text, a pending-review notice, a thumbnail grid and a
 * date column. It adds the same trailing footer row as the feed, switched between loading and
 * finished by setFinish. The date column comes from gmt_create reformatted to yyyy-MM-dd. That
 * date is compared with the previous row to hide repeated dates, and with the current and previous
 * day to show word labels instead of numbers.
 */
package com.calladex.motherbook.ui.friends.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.TimeUtil;
import com.dl.common.widget.MultiSmallImageView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Personal timeline with a trailing footer row. A post's day and month labels are hidden when it
 * has the same date as the row above it.
 */
public class FriendsPersonAdapter extends BGARecyclerViewAdapter<FriendsBean> {

    /**
     * Holds the yyyy-MM-dd of the row above while comparing, then that of the row being bound.
     */
    private String tempTime;
    /**
     * Rebuilt on every bind and stored on the bean through setImgs, so it ends up holding the URLs
     * of the last bound post.
     */
    private List<String> strings = new ArrayList<>();
    private boolean isFinish = true;

    public FriendsPersonAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        tempTime = "";
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
        notifyDataSetChanged();
    }

    public void clearTempTime() {
        tempTime = "";
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 2 posts, positions 0–1 are posts and position 2 is
        // the footer.
        if (position == getItemCount() - 1)
            return R.layout.common_adapter_footer;
        else
            return R.layout.friends_item_person;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FriendsBean model) {
        // The footer receives a null model from getItem, so only footer views are touched.
        if (position == getItemCount() - 1) {
            LinearLayout item_loading = helper.getView(R.id.loading_layout);
            TextView item_finish = helper.getView(R.id.item_finish);
            if (isFinish) {
                item_loading.setVisibility(View.GONE);
                item_finish.setVisibility(View.VISIBLE);
            } else {
                item_loading.setVisibility(View.VISIBLE);
                item_finish.setVisibility(View.GONE);
            }
        } else {

            helper.setText(R.id.tv_content, model.getContents());
            TextView tv_bottom = helper.getTextView(R.id.tv_bottom);
            TextView tv_day = helper.getTextView(R.id.tv_day);
            TextView tv_month = helper.getTextView(R.id.tv_month);
            MultiSmallImageView multiImageView = helper.getView(R.id.multiImageView);
            // An is_check value of "0" shows the bottom notice, and any other value hides it.
            if (model.getIs_check().equals("0")){
                //没有审核
                tv_bottom.setVisibility(View.VISIBLE);
            }else {
                tv_bottom.setVisibility(View.GONE);
            }

            //判断是否有图片
            strings = new ArrayList<>();
            // Uses the same comma split as the feed: "a.jpg,b.jpg" gives two thumbnails, and an
            // empty or null value hides the grid.
            if (!TextUtils.isEmpty(model.getImageurl1())) {
                String[] arrays = model.getImageurl1().split(",");
                for (int i = 0; i < arrays.length; i++) {
                    strings.add(arrays[i]);
                }
            }

            model.setImgs(strings);
            //没图片隐藏九宫格
            if (strings.size() == 0){
                multiImageView.setVisibility(View.GONE);
            }else {
                multiImageView.setVisibility(View.VISIBLE);
                multiImageView.setList(model.getImgs());
            }

            //判断是否和上一条日期是一样的
            tempTime = position > 0 ? TimeUtil.timeFormat(getItem(position - 1).getGmt_create(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd") : "";
            // For positions above 0, tempTime now holds the previous row's date. On a match, the
            // day and month labels become INVISIBLE, which keeps their space so the column stays
            // aligned.
            if (tempTime.equals(TimeUtil.timeFormat(model.getGmt_create(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"))){
                helper.getTextView(R.id.tv_day).setVisibility(View.INVISIBLE);
                helper.getTextView(R.id.tv_month).setVisibility(View.INVISIBLE);
            }else {
                helper.getTextView(R.id.tv_day).setVisibility(View.VISIBLE);
                helper.getTextView(R.id.tv_month).setVisibility(View.VISIBLE);
            }

            //设置time 这个用来检查是不是和上一条一样
            tempTime = TimeUtil.timeFormat(model.getGmt_create(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");

            // The date is checked against TimeUtil.getCurrentTimeInString() and then against
            // TimeUtil.getOldDate2(-1). A match writes a word label into tv_day and hides the
            // month, overriding the visibility set above.
            if (tempTime.equals(TimeUtil.getCurrentTimeInString())){
                tv_day.setText("今天");
                helper.getTextView(R.id.tv_month).setVisibility(View.INVISIBLE);
            }else if (tempTime.equals(TimeUtil.getOldDate2(-1))){
                tv_day.setText("昨天");
                helper.getTextView(R.id.tv_month).setVisibility(View.INVISIBLE);
            }else {
                // All reformatting here expects gmt_create in the yyyy-MM-dd HH:mm:ss pattern that
                // every call passes as input.
                tv_day.setText(TimeUtil.timeFormat(model.getGmt_create(),"yyyy-MM-dd HH:mm:ss","dd"));
                tv_month.setText(TimeUtil.timeFormat(model.getGmt_create(),"yyyy-MM-dd HH:mm:ss","M月"));
            }

        }

    }

    @Override
    public int getItemCount() {
        // An empty timeline has no footer; otherwise there is one extra row.
        return mData.isEmpty() ? 0 : mData.size() + 1;
    }

    @Override
    public FriendsBean getItem(int position) {
        if (position == getItemCount() - 1)
            return null;
        else
            return super.getItem(position);
    }

}
