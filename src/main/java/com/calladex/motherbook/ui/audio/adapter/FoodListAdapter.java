/*
 * Binds feed posts: author avatar and name, relative time, comment count, an expandable summary, a
 * picture grid and a like strip. Picture URLs arrive as one comma-separated string that is split
 * into a list, stored back on the model through setImgs and handed to FriendsCircleImageLayout.
 * Tapping a picture opens BigPhotoActivity at that index. Content, avatar and like-icon clicks are
 * registered as item-child clicks for the hosting screen.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dl.common.widget.ExpandableTextView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.FoodListBean;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;

import java.util.ArrayList;
import java.util.List;

public class FoodListAdapter extends BGARecyclerViewAdapter<FoodListBean>{

    /**
     * Replaced on every fillData call, so it holds the picture list of the row bound most
     * recently.
     */
    private List<String> strings;

    public FoodListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_food_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final FoodListBean model) {
        helper.setItemChildClickListener(R.id.tv_content);
        helper.setItemChildClickListener(R.id.iv_head);
        helper.setItemChildClickListener(R.id.iv_like);
        GlideManager.loadHead(mContext, model.getImageurl(), helper.getImageView(R.id.iv_head));
        helper.setText(R.id.tv_name, model.getNames());
        helper.setText(R.id.tv_time, TimeUtil.timeToWxTime(model.getGmtCreate()));
        helper.setText(R.id.tv_comment_count, model.getCommentcount() + "");
        ExpandableTextView etv = helper.getView(R.id.tv_content);
        etv.setText(model.getSummury());
        final FriendsCircleImageLayout pictures = (FriendsCircleImageLayout) helper.getView(R.id.photo_layout);
        pictures.setVisibility(View.VISIBLE);
        strings=new ArrayList<>();
        // Empty pieces are skipped. For example, "a.jpg,,b.jpg" yields [a.jpg, b.jpg], and an
        // empty string yields an empty list.
        for (int i=0;i<model.getImageurllist().split(",").length;i++){
            if (!TextUtils.isEmpty(model.getImageurllist().split(",")[i])){
                strings.add(model.getImageurllist().split(",")[i]);
            }

        }
        model.setImgs(strings);
        pictures.setImageUrls(model.getImgs());
        // The listener reads model.getImgs() when the click happens and passes the tapped index as
        // "position". The cast requires mContext to be an Activity.
        pictures.setOnItemClickListener((v, position1) -> {
            Intent intent = new Intent(mContext,BigPhotoActivity.class);
            intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) model.getImgs());
            intent.putExtra("position",position1);
            mContext.startActivity(intent);
            BGASwipeBackHelper.executeForwardAnim((Activity) mContext);
        });
        LinearLayout ll_zan = (LinearLayout) helper.getView(R.id.ll_zan);
        // With zero likes the strip turns INVISIBLE rather than GONE, so it keeps its space.
        // Otherwise a new LikeHeadImageAdapter fills the nested list, showing at most three
        // avatars, and the text carries the full like count.
        if (model.getZancount()==0){
            ll_zan.setVisibility(View.INVISIBLE);
        }else {
            ll_zan.setVisibility(View.VISIBLE);
            RecyclerView recyclerView=helper.getView(R.id.head_recycler);
            LikeHeadImageAdapter adapter=new LikeHeadImageAdapter(recyclerView);
            recyclerView.setAdapter(adapter);
            adapter.setData(model.getZanimagelist());
            helper.setText(R.id.tv_person_count,"等"+model.getZancount()+"人喜欢这条动态");
        }
        // A zero physician flag hides the badge, and a zero visitor-like flag picks the unliked
        // icon. Any nonzero value counts as set.
        helper.getImageView(R.id.iv_flag).setVisibility(model.getIsphysiciancomment()==0?View.GONE:View.VISIBLE);
        helper.getImageView(R.id.iv_like).setImageResource(model.getVisitoriszan()==0?R.mipmap.icon_unlike:R.mipmap.icon_like);
    }
}
