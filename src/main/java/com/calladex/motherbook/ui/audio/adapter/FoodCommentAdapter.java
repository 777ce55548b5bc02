/*
 * Binds the comment rows of a post: avatar, commenter name, a relative time from
 * TimeUtil.timeToWxTime, and the comment text with emoji codes rendered by MoonUtils at 0.3 scale.
 * A comment with a nonzero type shows as a reply naming its target user. The delete, reply-target,
 * name, avatar and body views are registered as item-child clicks, so the hosting screen handles
 * them through its child-click listener.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.FoodDetailBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.lqr.emoji.MoonUtils;

public class FoodCommentAdapter extends BGARecyclerViewAdapter<FoodDetailBean.CommentlistBean> {
    public FoodCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_food_comment);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FoodDetailBean.CommentlistBean model) {
        GlideManager.loadHead(mContext,model.getCommentuserimageurl(),helper.getImageView(R.id.img_head));
        helper.setText(R.id.tv_user_name,model.getCommentusername());
        TextView textView=helper.getTextView(R.id.tv_comment);
        helper.setText(R.id.tv_time, TimeUtil.timeToWxTime(model.getGmtCreate()));
        MoonUtils.identifyFaceExpression(mContext,textView,model.getRemark(),0,0.3f);
        // Type 0 is a plain comment, so the reply label and target name are hidden, and any other
        // value shows them. Both branches set visibility because a recycled row may carry the
        // other state.
        if (model.getType()==0){
            helper.getTextView(R.id.tv_to).setVisibility(View.GONE);
            helper.getTextView(R.id.tv_reply_text).setVisibility(View.GONE);
        }else {
            helper.getTextView(R.id.tv_to).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.tv_reply_text).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_to,model.getTousername()+":");
        }
        TextView tv_delete = helper.getTextView(R.id.tv_delete);
        String userId = UserInfoUtils.getUid(mContext);
        // The delete button shows only when the comment's author id equals the uid stored by
        // UserInfoUtils. Any other author resets it to GONE, so a recycled row never keeps another
        // comment's button.
        if (model.getCommentuserid().equals(userId)){
            tv_delete.setVisibility(View.VISIBLE);
        }else {
            tv_delete.setVisibility(View.GONE);
        }
        helper.setItemChildClickListener(R.id.tv_delete);
        helper.setItemChildClickListener(R.id.tv_to);
        helper.setItemChildClickListener(R.id.tv_user_name);
        helper.setItemChildClickListener(R.id.img_head);
        helper.setItemChildClickListener(R.id.ll_comment);
    }
}
