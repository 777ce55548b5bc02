/*
 * Shows a ranking list with each user's avatar, name and score. The first three places are marked
 * with badge images instead of a number.
 */
package com.calladex.motherbook.ui.discover.hot.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.hot.bean.RankListBean;

public class RankListAdapter extends BGARecyclerViewAdapter<RankListBean.ListBean> {

    public RankListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.hot_item_rank);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RankListBean.ListBean model) {
        TextView textView = helper.getTextView(R.id.tv_position);

        // Positions 0 to 2 clear the text and show a badge. From position 3 on, the text shows the
        // 1-based rank, so position 3 reads "4".
        switch (position) {
            case 0:
                textView.setText("");
                textView.setBackgroundResource(R.mipmap.oval_one);
                break;
            case 1:
                textView.setText("");
                textView.setBackgroundResource(R.mipmap.oval_tow);
                break;
            case 2:
                textView.setText("");
                textView.setBackgroundResource(R.mipmap.oval_three);
                break;
            default:
                textView.setText((position + 1) + "");
                // Clearing the background stops a reused row that once showed a badge from
                // carrying it into a numbered place.
                textView.setBackground(null);
                break;
        }

        GlideManager.loadHead(mContext,model.getImageUrl(),helper.getImageView(R.id.iv_head));
        helper.setText(R.id.tv_user_name,model.getUsername());
        // The score is appended to an empty string to turn the number into text.
        helper.setText(R.id.tv_score,model.getCore()+"");
    }
}
