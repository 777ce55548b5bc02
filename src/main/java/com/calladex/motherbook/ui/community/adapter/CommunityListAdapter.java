package com.calladex.motherbook.ui.community.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.CommunityUserBean;

import java.util.List;

public class CommunityListAdapter extends BGARecyclerViewAdapter<CommunityBean> {
    public CommunityListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.community_item_child_list_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityBean model) {
        // Clicks on iv_more go to the adapter's item-child click listener.
        helper.setItemChildClickListener(R.id.iv_more);
        List<String> picture = model.getPicture();
        // Only the first picture is used as the cover. With a null or empty list, a load still
        // running for this view is cancelled and the view shows the layout's picture again.
        if (picture != null && picture.size() > 0) {
            GlideManager.loadImage4_3(mContext, picture.get(0), helper.getImageView(R.id.iv_cover));
        } else {
            Glide.clear(helper.getImageView(R.id.iv_cover));
            helper.getImageView(R.id.iv_cover).setImageResource(R.mipmap.img_place_error);
        }
        helper.setText(R.id.tv_content, model.getContent());
        // user must be non-null, since both the avatar and the nickname are read from it.
        CommunityUserBean user = model.getUser();
        GlideManager.loadHead(mContext, user.getImageUrl(), helper.getImageView(R.id.iv_head));
        helper.setText(R.id.tv_name, model.getUser().getNickName());
    }

}
