/*
 * Binds the user's community comments to community_item_my_reply_layout rows: author avatar and
 * name, relative time, the original post's content and the comment text with emoji rendering.
 * fillData picks one of three content forms: a deleted placeholder, a reply naming its target
 * user, or a plain comment. The delete control is shown only for live comments whose author id
 * equals the signed-in uid. Taps on the original post and on delete are reported through the
 * item-child click listener.
 */
package com.calladex.motherbook.ui.personal.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.bean.CommunityUserBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.lqr.emoji.MoonUtils;
import com.lqr.emoji.OnClickReply;

public class MyCommunityReplyAdapter extends BGARecyclerViewAdapter<CommunityCommentBean> {
    public MyCommunityReplyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.community_item_my_reply_layout);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityCommentBean model) {

        CommunityUserBean userBean = model.getUser();
        GlideManager.loadHead(mContext, userBean.getImageUrl(), helper.getImageView(R.id.img_head));
        helper.setText(R.id.tv_user_name, userBean.getNickName());
        helper.setText(R.id.tv_time, TimeUtil.timeToWxTime(model.getCreatedDate()));
        helper.setText(R.id.tv_origin_content,"原帖："+model.getCommunity().getContent());
        TextView tvContent = helper.getView(R.id.tv_content);

        // Deleted comments hide the delete control and replace the text with a fixed placeholder,
        // skipping the ownership check.
        if(model.isDelete()){
            helper.getTextView(R.id.tv_delete).setVisibility(View.GONE);
            tvContent.setText("这条评论已删除");
        }else {
            // A comment is treated as a reply only when it has both a reply target and a non-empty
            // floor id. The target's nickname is passed so MoonUtils can style it in blue_dark,
            // and tapping it shows the target user id as a toast.
            if (model.getReplyToUserTo() != null && !TextUtils.isEmpty(model.getFloorId())) {
                //回复别人
                String content = "回复" + model.getReplyToUserTo().getNickName() + ":" + model.getContent();
                MoonUtils.identifyFaceExpressionWithStyle(mContext, tvContent, content, 0, 0.5f, model.getReplyToUserTo().getNickName(),
                        model.getReplyToUserTo().getUserId() + "", ContextCompat.getColor(mContext, R.color.blue_dark), new OnClickReply() {

                            @Override
                            public void onClick(String replyStr, String targetUserId) {
                                ToastUtil.normal(targetUserId);
                            }
                        });
            } else {
                //评论
                MoonUtils.identifyFaceExpression(mContext, tvContent, model.getContent(), 0, 0.5f);
            }
            // The numeric user id is turned into a string so it can be compared with the uid
            // string from UserInfoUtils.
            if (String.valueOf(userBean.getUserId()).equals(UserInfoUtils.getUid(mContext))) {
                helper.getTextView(R.id.tv_delete).setVisibility(View.VISIBLE);
            } else {
                helper.getTextView(R.id.tv_delete).setVisibility(View.GONE);
            }
        }
        helper.setItemChildClickListener(R.id.tv_origin_content);
        helper.setItemChildClickListener(R.id.tv_delete);
    }
}
