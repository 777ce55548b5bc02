/*
 * Binds the short comment list nested inside each feed post: the author name, the emoji-parsed
 * content and, for replies, the target name. It displays at most five comments however many it is
 * given. Taps on the author and target names are exposed through the item-child listener that
 * FriendsListAdapter sets.
 */
package com.calladex.motherbook.ui.friends.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.lqr.emoji.MoonUtils;

public class FriendsListCommentAdapter extends BGARecyclerViewAdapter<FriendsBean.DetaillistBean> {

    public FriendsListCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.friends_item_comment_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FriendsBean.DetaillistBean model) {
        helper.setText(R.id.tv_from, model.getDetailusername());
        TextView textView = helper.getTextView(R.id.tv_reply_content);
        MoonUtils.identifyFaceExpression(mContext, textView, model.getContents(), 0, 0.3f);

        // Reply type "0" is a plain comment, so the target name and the reply wording are hidden.
        // Unlike the detail list, no colon is appended to the name.
        if (model.getReplytype().equals("0")){
            helper.getTextView(R.id.tv_to).setVisibility(View.GONE);
            helper.getTextView(R.id.tv_reply_text).setVisibility(View.GONE);
        }else {
            helper.getTextView(R.id.tv_to).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.tv_reply_text).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_to, model.getReplyusername());
        }

        helper.setItemChildClickListener(R.id.tv_from);
        helper.setItemChildClickListener(R.id.tv_to);
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        } else {
            // Caps the row count at five, e.g. 8 comments give 5 rows and 3 comments give 3.
            return mData.size() <= 5 ? mData.size() : 5;
        }
    }
}
