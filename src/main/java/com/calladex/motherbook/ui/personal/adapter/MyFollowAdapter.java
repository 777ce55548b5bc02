/*
 * Binds followed users to personal_item_follow rows with name, avatar, a status tag and a cancel
 * control. In fillData the tag is chosen from the followed user's EdcTime string. An empty value
 * gives one fixed label; otherwise TimeUtil decides between two other labels.
 */
package com.calladex.motherbook.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.CommunityUserBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;

public class MyFollowAdapter extends BGARecyclerViewAdapter<FollowBean> {

    public MyFollowAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_item_follow);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowBean model) {
        TextView tvStatus = helper.getTextView(R.id.tv_status);
        // Taps on tv_cancel are reported through the item-child click listener on every row.
        helper.setItemChildClickListener(R.id.tv_cancel);
        helper.setText(R.id.tv_name, model.getAttentionUser().getNickName());
        GlideManager.loadHead(mContext, model.getAttentionUser().getImageUrl(), helper.getImageView(R.id.iv_head));
        CommunityUserBean userBean = model.getAttentionUser();
        // An empty or null EdcTime selects the 备孕中 label with the main2 background.
        if (TextUtils.isEmpty(userBean.getEdcTime())) {
            tvStatus.setText("备孕中");
            tvStatus.setBackgroundResource(R.drawable.tag_color_main2);
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            // A negative TimeUtil.getInterval result selects the 宝妈 label on main4. Otherwise the
            // label is 孕N周, with N from TimeUtil.calculationPeriod, so a result of 12 shows 孕12周
            // on main1.
            if (TimeUtil.getInterval(userBean.getEdcTime()) < 0) {
                tvStatus.setBackgroundResource(R.drawable.tag_color_main4);
                tvStatus.setText("宝妈");
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.tag_color_main1);
                tvStatus.setText("孕" + TimeUtil.calculationPeriod(userBean.getEdcTime()) + "周");
            }
        }
    }
}
