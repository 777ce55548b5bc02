/*
 * Lists comments in a RecyclerView and adds one footer row after the last comment. getItemCount,
 * getItemViewType, getItem and fillData all treat the final position as the footer, so every
 * earlier position maps to the data list by the same index. The footer shows either a loading
 * layout or a finished text, chosen by the flag that setFinish changes. Comment rows show the
 * author's avatar and name, a relative time and the content with emoji parsed. They also register
 * child clicks on delete, replies, avatar and name for the adapter's listener to handle.
 */
package com.calladex.motherbook.ui.community.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.bean.CommunityUserBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.lqr.emoji.MoonUtils;

public class CommunityCommentAdapter extends BGARecyclerViewAdapter<CommunityCommentBean> {
    /**
     * True makes the footer show the finished text and false shows the loading layout. It starts
     * as true, so a newly filled list reads as complete until a caller passes false.
     */
    private boolean isFinish = true;

    public CommunityCommentAdapter(RecyclerView recyclerView) {
        // No item layout is passed here; rows are told apart by getItemViewType, which returns
        // layout ids.
        super(recyclerView);
    }

    /**
     * Changing the flag rebinds every row, not just the footer.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource ids serve as view types, so footer and comment rows are kept in separate
        // view pools and never reuse each other's views.
        if (position == getItemCount() - 1) {
            return R.layout.common_adapter_footer;
        } else {
            return R.layout.community_item_comment_layout;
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
            // Every branch sets the delete button's visibility explicitly, so a recycled row never
            // keeps the state of the comment it showed before. A deleted comment shows fixed
            // placeholder text and no delete button.
            if (model.isDelete()) {
                helper.getTextView(R.id.tv_delete).setVisibility(View.GONE);
                helper.setText(R.id.tv_content, "这条评论已删除");
            } else {
                MoonUtils.identifyFaceExpression(mContext, helper.getTextView(R.id.tv_content), model.getContent(), 0, 0.5f);
                // The delete button appears only when the author's numeric id, turned into a
                // string, equals the stored uid of the current user.
                if (String.valueOf(user.getUserId()).equals(UserInfoUtils.getUid(mContext))) {
                    helper.getTextView(R.id.tv_delete).setVisibility(View.VISIBLE);
                } else {
                    helper.getTextView(R.id.tv_delete).setVisibility(View.GONE);
                }
            }
            TextView tvReply = helper.getTextView(R.id.tv_to_reply);
            if (model.getReplyNum() > 0) {
                tvReply.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags at once, so anti-aliasing is turned back on
                // right after the underline is set.
                tvReply.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvReply.getPaint().setAntiAlias(true);
                // The label includes the reply count, and it appears only when that count is above
                // zero.
                tvReply.setText("查看" + model.getReplyNum() + "条回复");
            } else {
                tvReply.setVisibility(View.GONE);
            }

            helper.setItemChildClickListener(R.id.tv_delete);
            helper.setItemChildClickListener(R.id.tv_to_reply);
            helper.setItemChildClickListener(R.id.img_head);
            helper.setItemChildClickListener(R.id.tv_user_name);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so no footer shows. Otherwise one row is added: for example,
        // 3 comments give 4 rows, with the footer at position 3.
        return mData.isEmpty() ? 0 : mData.size() + 1;
    }

    @Override
    public CommunityCommentBean getItem(int position) {
        // The footer position returns null because it has no bean behind it. fillData receives
        // that null there and reads no bean fields on that branch.
        if (position == getItemCount() - 1) {
            return null;
        }
        return super.getItem(position);
    }
}
