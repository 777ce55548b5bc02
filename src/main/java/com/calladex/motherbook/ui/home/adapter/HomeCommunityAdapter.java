/*
 * Binds community posts to rows showing the author, time, text, like and comment counts, and a
 * picture grid. Taps on follow and like are forwarded as item-child clicks, so whatever owns the
 * adapter handles them. The follow button is hidden on the current user's own posts. On other
 * posts it reads unfollow or follow depending on the attention flag.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.HomeCommunityBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeCommunityAdapter extends BGARecyclerViewAdapter<HomeCommunityBean.ContentBean> {
    public HomeCommunityAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_home_community_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeCommunityBean.ContentBean model) {
        TextView tv_follow = helper.getTextView(R.id.tv_follow);
        ImageView imageView = helper.getImageView(R.id.iv_like);
        RoundedImageView imgHead = helper.getView(R.id.img_head);
        TextView tvUserName = helper.getTextView(R.id.tv_user_name);
        TextView tvTime = helper.getTextView(R.id.tv_time);
        TextView tv_content = helper.getTextView(R.id.tv_content);
        FriendsCircleImageLayout imageLayout = helper.getView(R.id.photo_layout);
        // These listeners are registered on every bind, before any data is read.
        helper.setItemChildClickListener(R.id.tv_follow);
        helper.setItemChildClickListener(R.id.ll_like);

        if (model != null) {
            HomeCommunityBean.ContentBean.UserBean user = model.getUser();
            // The counts go through String.valueOf because setText with an int would be read as a
            // string resource id.
            helper.getTextView(R.id.tv_like).setText(String.valueOf(model.getLikeNum()));
            helper.getTextView(R.id.tv_comment_nub).setText(String.valueOf(model.getCommentsNum()));
            if (user != null) {
                // The numeric user id is turned into a string to compare with the stored uid, and
                // a match means the post belongs to the viewer.
                if(String.valueOf(user.getUserId()).equals(UserInfoUtils.getUid(mContext))){
                    tv_follow.setVisibility(View.GONE);
                }
                else{
                    tv_follow.setVisibility(View.VISIBLE);
                    if (model.isAttentionStatus()) {
                        tv_follow.setText("取消关注");
                    } else {
                        tv_follow.setText("关注");
                    }
                }
                // The praise flag picks the selected or the plain like icon.
                if (model.isPraiseStatus()) {
                    imageView.setImageResource(R.mipmap.home_good_icon_select);
                } else {
                    imageView.setImageResource(R.mipmap.home_good_icon);
                }
                GlideManager.loadHead(mContext, user.getImageUrl(), imgHead);
                tvUserName.setText(user.getNickName());
            }
            tvTime.setText(TimeUtil.timeToWxTime(model.getCreatedDate()));
            tv_content.setText(model.getContent());
            List<String> list = model.getPicture();
            // A null or empty picture list hides the layout; otherwise the layout is shown and
            // given the whole list.
            if (list == null || list.size() == 0) {
                imageLayout.setVisibility(View.GONE);
            } else {
                imageLayout.setVisibility(View.VISIBLE);
                imageLayout.setImageUrls(list);
            }
        }

    }
}
