/*
 * Binds one row of a post's full comment list: avatar, user name, formatted time, emoji-parsed
 * text and an optional reply target. A delete control appears only for the signed-in user's own
 * comments. Five child views are registered so that the host's item-child click listener can tell
 * which one was tapped.
 */
package com.calladex.motherbook.ui.friends.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.lqr.emoji.MoonUtils;

public class FriendsDetailCommentAdapter extends BGARecyclerViewAdapter<FriendsBean.DetaillistBean> {

    public FriendsDetailCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.friends_item_comment_detail);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FriendsBean.DetaillistBean model) {
        GlideManager.loadHead(mContext, model.getDetailuserimageurl(), helper.getImageView(R.id.img_head));
        helper.setText(R.id.tv_user_name, model.getDetailusername());
        helper.setText(R.id.tv_time, TimeUtil.timeToWxTime(model.getDetailreturntime()));
        //只有评论属于自己才出现删除按钮
        if (model.getDetailuserid().equals(UserInfoUtils.getUid(mContext))) {
            helper.getTextView(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getTextView(R.id.tv_delete).setVisibility(View.GONE);
        }

        TextView textView = helper.getTextView(R.id.tv_comment);
        // MoonUtils renders the content so that emoji markers in the text are recognised. It is
        // passed 0.4f here, where the in-feed comment list passes 0.3f.
        MoonUtils.identifyFaceExpression(mContext, textView, model.getContents(),  0, 0.4f);

        //只有评论的时候不显示to
        if (model.getReplytype().equals("0")) {
            // A reply type of "0" marks a plain comment, so the target name and the reply wording
            // are hidden. Any other value shows the target name followed by a colon, e.g. "Bo:".
            helper.getTextView(R.id.tv_to).setVisibility(View.GONE);
            helper.getTextView(R.id.tv_reply_text).setVisibility(View.GONE);
        } else {
            helper.getTextView(R.id.tv_to).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.tv_reply_text).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_to, model.getReplyusername() + ":");
        }

        // These ids are registered on every bind, so the host receives taps on delete, the reply
        // target, the avatar, the name and the comment body, told apart by view id.
        helper.setItemChildClickListener(R.id.tv_delete);
        helper.setItemChildClickListener(R.id.tv_to);
        helper.setItemChildClickListener(R.id.img_head);
        helper.setItemChildClickListener(R.id.tv_user_name);
        helper.setItemChildClickListener(R.id.ll_comment);
    }

}
