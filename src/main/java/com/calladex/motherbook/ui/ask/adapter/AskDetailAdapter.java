/*
 * Binds each reply entry of an ask thread into the ask_item_detail layout: content, a reformatted
 * timestamp, an image grid and a tag icon. Image URLs come from one comma-separated string and are
 * stored back on the bean with setImgs, and the grid's click handler reads them from the bean to
 * open BigPhotoActivity at the tapped position. The tag shows the question icon when the entry's
 * user id equals the current user's uid, and the answer icon otherwise.
 */
package com.calladex.motherbook.ui.ask.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.ask.bean.AskBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;

import java.util.ArrayList;

public class AskDetailAdapter extends BGARecyclerViewAdapter<AskBean.DetaillistBean> {

    private ArrayList<String> strings = new ArrayList<>();

    public AskDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.ask_item_detail);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, AskBean.DetaillistBean bean) {
        helper.setText(R.id.tv_content, bean.getContents());
        // The time is reparsed from the second pattern into the third, which drops the seconds and
        // uses dots between the date parts.
        helper.setText(R.id.tv_time, TimeUtil.timeFormat(bean.getDetailreturntime(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm"));

        FriendsCircleImageLayout imageLayout = helper.getView(R.id.photo_layout);
        // A fresh list on each bind gives every bean its own list through setImgs; if one list
        // were reused, every row's click handler would see the images of the last row bound.
        strings = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getDetailimageurl1())) {
            // For "a.jpg,b.jpg" this yields two entries; an empty segment between two commas stays
            // as an empty string, while trailing empty segments are dropped by String.split.
            String[] img = bean.getDetailimageurl1().split(",");
            for (int j = 0; j < img.length; j++) {
                strings.add(img[j]);
            }
        }
        bean.setImgs(strings);
        if (strings.size() != 0) {
            imageLayout.setVisibility(View.VISIBLE);
            imageLayout.setImageUrls(strings);
            // The listener reads bean.getImgs() at click time, which is the list set above for
            // this row, and position1 is the index of the tapped image.
            imageLayout.setOnItemClickListener((view1, position1) -> {
                Intent intent = new Intent(mContext, BigPhotoActivity.class);
                intent.putStringArrayListExtra("imgUrls", bean.getImgs());
                intent.putExtra("position", position1);
                mContext.startActivity(intent);
                // The cast requires the adapter's context to be an Activity.
                BGASwipeBackHelper.executeForwardAnim((Activity) mContext);
            });
        } else {
            imageLayout.setVisibility(View.GONE);
        }

        ImageView ivTag = helper.getImageView(R.id.iv_tag);
        // equals is called on the entry's user id, so that id must be non-null.
        if (bean.getDetailuserid().equals(UserInfoUtils.getUid(mContext))) {
            ivTag.setImageResource(R.mipmap.ask_icon_question);
        } else {
            ivTag.setImageResource(R.mipmap.ask_icon_answer);
        }
    }
}
