/*
 * Binds one diary entry per list row: a formatted creation date, title, body, pinned badge,
 * location, an optional tag and a photo grid. For each row, fillData splits the entry's
 * comma-separated image string into a fresh list, stores it back on the entry with setImgs, and
 * hands that same list to the grid. Tapping a photo opens the full-screen viewer with the whole
 * list and the tapped index, then plays the swipe-back forward animation, so the adapter's context
 * must be an Activity.
 */
package com.calladex.motherbook.ui.discover.diary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused","deprecation"})
public class DiaryListAdapter extends BGARecyclerViewAdapter<DiaryListBean> {
    // Replaced with a new list on every bind, so each entry ends up holding its own list through
    // setImgs.
    private List<String>strings=new ArrayList<>();
    public DiaryListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.diary_item_list);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DiaryListBean model) {
        // Reparses the server timestamp from "yyyy-MM-dd HH:mm:ss" into a Chinese year-month-day
        // label for the row header.
        helper.setText(R.id.tv_time_info, TimeUtil.timeFormat(model.getGmtCreate(),
                "yyyy-MM-dd HH:mm:ss","yyyy年MM月dd日"));
        helper.setText(R.id.tv_title,model.getTitle());
        helper.setText(R.id.tv_content,model.getContents());
        // A pin flag of "0" hides the pinned badge; any other value shows it.
        helper.getView(R.id.tv_is_top).setVisibility(model.getIsTop().equals("0") ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_location,model.getAddress());
        if (TextUtils.isEmpty(model.getLabelname())) {
            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag,model.getLabelname());
        }
        strings=new ArrayList<>();
        if (!TextUtils.isEmpty(model.getImg())) {
            // String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two URLs, while an
            // empty or null string leaves the list empty and the grid hidden.
            String[] urls=model.getImg().split(",");
            for (int i = 0; i <urls.length ; i++) {
                strings.add(urls[i]);
            }
        }
        model.setImgs(strings);
        FriendsCircleImageLayout multiImageView=helper.getView(R.id.photo_layout);
        if (strings.size()==0) {
            multiImageView.setVisibility(View.GONE);
        } else {
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setImageUrls(model.getImgs());
            multiImageView.setOnItemClickListener((imageView, i) -> {
                Intent mIntent = new Intent(mContext, BigPhotoActivity.class);
                // The cast holds because the list stored on the entry is the ArrayList built just
                // above.
                mIntent.putStringArrayListExtra("imgUrls",(ArrayList<String>) model.getImgs());
                mIntent.putExtra("position", i);
                mContext.startActivity(mIntent);
                // Casts the context to Activity, which the swipe-back animation needs.
                BGASwipeBackHelper.executeForwardAnim((Activity) mContext);
            });
        }
    }
}
