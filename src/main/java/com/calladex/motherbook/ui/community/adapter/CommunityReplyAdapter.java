/*
 * Lists replies to a comment in a RecyclerView and adds one footer row after the last reply. Item
 * count, view type, item lookup and binding all treat the final position as the footer, and that
 * footer switches between loading and finished states through setFinish. Reply rows show the
 * author, a relative time and emoji-parsed content. When a reply is aimed at another user, that
 * user's nickname is written in front of the content and styled. Delete, avatar and name clicks
 * are registered for the adapter's child-click listener.
 */
package com.calladex.motherbook.ui.community.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.bean.CommunityUserBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.lqr.emoji.MoonUtils;
import com.lqr.emoji.OnClickReply;

public class CommunityReplyAdapter extends BGARecyclerViewAdapter<CommunityCommentBean> {
    /**
     * Controls the footer: true shows the finished text and false shows the loading layout. It
     * starts as true.
     */
    private boolean isFinish = true;

    public CommunityReplyAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Setting the flag calls notifyDataSetChanged, which rebinds all rows so the footer picks up
     * the new state.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, which keeps footer views and reply views in
        // separate recycling pools.
        if (position == getItemCount() - 1) {
            return R.layout.common_adapter_footer;
        } else {
            return R.layout.community_item_reply_layout;
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityCommentBean model) {
        if (position == getItemCount() - 1) {
            LinearLayout loadingLayout = (LinearLayout) helper.getView(R.id.loading_layout);
            TextView itemFinish = (TextView) helper.getView(R.id.item_finish);
            if (isFinish) {
                loadingLayout.setVisibility(View.GONE);
                itemFinish.setVisibility(View.VISIBLE);
            } else {
                loadingLayout.setVisibility(View.VISIBLE);
                itemFinish.setVisibility(View.GONE);
            }
        } else {
            CommunityUserBean user = model.getUser();
            GlideManager.loadHead(mContext, user.getImageUrl(), helper.getImageView(R.id.img_head));
            helper.setText(R.id.tv_user_name, user.getNickName());
            helper.setText(R.id.tv_time, TimeUtil.timeToWxTime(model.getCreatedDate()));
            TextView tvContent = (TextView) helper.getView(R.id.tv_content);
            // A deleted reply hides the delete button and shows fixed placeholder text instead of
            // its content, including any reply target.
            if (model.isDelete()) {
                helper.getTextView(R.id.tv_delete).setVisibility(View.GONE);
                tvContent.setText("这条评论已删除");
            } else {
                // With a target user, the shown text is a reply prefix, then the target's
                // nickname, a colon and the content. MoonUtils is given that nickname, the
                // target's id as a string and the dark blue color so it can style the name inside
                // the text.
                if (model.getReplyToUserTo() != null) {
                    MoonUtils.identifyFaceExpressionWithStyle(mContext, tvContent, "回复" + model.getReplyToUserTo().getNickName() + ":" + model.getContent(), 0, 0.5f, model.getReplyToUserTo().getNickName(), model.getReplyToUserTo().getUserId() + "", ContextCompat.getColor(mContext, R.color.blue_dark), new OnClickReply() {
                        @Override
                        public void onClick(String userName, String userId) {
                        }
                    });
                    LogUtil.e(model.getReplyToUserTo().getUserId() + "");
                } else {
                    MoonUtils.identifyFaceExpression(mContext, tvContent, model.getContent(), 0, 0.5f);
                }

                // The delete button is shown only when the reply's author id, turned into a
                // string, matches the current user's stored uid. Both branches set visibility so
                // that recycled rows stay correct.
                if (String.valueOf(user.getUserId()).equals(UserInfoUtils.getUid(mContext))) {
                    helper.getTextView(R.id.tv_delete).setVisibility(View.VISIBLE);
                } else {
                    helper.getTextView(R.id.tv_delete).setVisibility(View.GONE);
                }
            }
            // Unlike the comment list, reply rows register no reply-count click, only delete,
            // avatar and name.
            helper.setItemChildClickListener(R.id.tv_delete);
            helper.setItemChildClickListener(R.id.img_head);
            helper.setItemChildClickListener(R.id.tv_user_name);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 rows with no footer; a list of n replies yields n + 1 rows.
        return mData.isEmpty() ? 0 : mData.size() + 1;
    }

    @Override
    public CommunityCommentBean getItem(int position) {
        // The footer position has no bean, so it returns null. Every other position comes straight
        // from the data list.
        if (position == getItemCount() - 1) {
            return null;
        }
        return super.getItem(position);
    }
}
