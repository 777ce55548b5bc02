/*
 * Displays one article as a card. newInstance stores the bean in the arguments, managerArguments
 * reads it back into data, and initView fills in the image, title and modified time and makes the
 * card open NoticeDetailActivity.
 */
package com.calladex.motherbook.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.bumptech.glide.Glide;
import com.dl.common.base.BaseFragment;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;

/**
 * 1 类型
 */

public class NoticeItemFragment extends BaseFragment {

    ImageView ivArticle;
    TextView tvTitle;
    TextView tvTime;
    RelativeLayout rlRoot;

    /**
     * Stays null until managerArguments finds arguments; initView uses it without a null check.
     */
    private ArticleBean data;

    public static NoticeItemFragment newInstance(ArticleBean bean) {
        Bundle args = new Bundle();
        // The bean travels as a Serializable under "data", the same key that managerArguments
        // reads.
        args.putSerializable("data", bean);
        NoticeItemFragment fragment = new NoticeItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Only the first entry of the comma-separated image list is used, trimmed and appended to
        // a fixed host; a missing or failed image shows the placeholder.
        String[] split = data.getImageurl().split(",");
        Glide.with(mContext)
                .load("http://api.mb-service.example/"+split[0].trim())
                .placeholder(R.mipmap.img_place_error)
                .error(R.mipmap.img_place_error)
                .into(ivArticle);
        tvTitle.setText(data.getTitle());
        // Removes ".0" so the text matches the yyyy-MM-dd HH:mm:ss pattern handed to TimeUtil.
        tvTime.setText(TimeUtil.timeFormat(data.getGmt_modified().replace(".0",""),"yyyy-MM-dd HH:mm:ss"));
        ClickManager.getInstance().singleClick(rlRoot, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                Intent intent = new Intent(mActivity, NoticeDetailActivity.class);
                // Only the id is passed; unlike NoticeActivity, this screen sends no "type" extra.
                intent.putExtra("id",""+data.getId());
                startActivity(intent);
                // Applies the swipe-back forward transition after the activity is started.
                BGASwipeBackHelper.executeForwardAnim(mActivity);
            }
        });
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = (ArticleBean) bundle.getSerializable("data");
        }
    }
    @Override
    public int getLayoutRes() {
        return R.layout.common_item_notice_1;
    }
}
