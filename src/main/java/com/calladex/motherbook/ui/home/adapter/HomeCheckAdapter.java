/*
 * Renders home check cards in which the last item is always an add card and one item can be marked
 * as checked. The other cards use either a stage style or a cover image. A card shows its age
 * label and head image only when the bean has an age. The delete icon shows only on stage items
 * that are neither the add card nor the checked card, and its taps go to the adapter's item-child
 * click listener.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.HomeCheckBean;

public class HomeCheckAdapter extends BGARecyclerViewAdapter<HomeCheckBean> {
    public HomeCheckAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_item_home_check);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, HomeCheckBean model) {
        ImageView iv_cur = holder.getImageView(R.id.iv_cur);
        TextView tv_age = holder.getTextView(R.id.tv_age);
        ImageView riv_head = holder.getImageView(R.id.riv_head);
        // With no age, the age label becomes INVISIBLE and keeps its space, while the head image
        // becomes GONE and takes no space.
        if(TextUtils.isEmpty(model.getAge())){
            tv_age.setVisibility(View.INVISIBLE);
            riv_head.setVisibility(View.GONE);
        }
        else{
            tv_age.setVisibility(View.VISIBLE);
            tv_age.setText(model.getAge());
            riv_head.setVisibility(View.VISIBLE);
            GlideManager.loadHead(mContext, model.getImgUrl(), riv_head);
        }
        // The checked position comes from the base adapter, and only the row with that index shows
        // the marker.
        if (getCheckedPosition() == position) {
            iv_cur.setVisibility(View.VISIBLE);
        } else {
            iv_cur.setVisibility(View.INVISIBLE);
        }
        ImageView iv_bg = holder.getImageView(R.id.iv_home_check_bg);
        ImageView iv_add = holder.getImageView(R.id.iv_add_icon);
        holder.setText(R.id.tv_name, model.getName());
        TextView tv_name = holder.getTextView(R.id.tv_name);
        // The last index is the add card whatever its bean holds. For example, with 4 items, index
        // 3 shows the add icon on the plain outlined background with dark text.
        if (position == getData().size() - 1) {
            iv_add.setVisibility(View.VISIBLE);
            iv_bg.setImageResource(R.drawable.stroke_grayf5_white_r10);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.black3b));
        } else {
            iv_add.setVisibility(View.GONE);
            // An item with a stage bean gets the outlined background and dark text. Any other item
            // gets white text over a cover: a local drawable when there is no image URL, or
            // otherwise the loaded image.
            if (model.getStageBean() != null) {
                iv_bg.setImageResource(R.drawable.stroke_grayf5_white_r10);
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.black3b));
            } else {
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                if (TextUtils.isEmpty(model.getImgUrl())) {
                    iv_bg.setImageResource(model.getLocalImg());
                } else {
                    GlideManager.loadImage4_3(mContext, model.getImgUrl(), iv_bg);
                }
            }
        }
        ImageView iv_del = holder.getImageView(R.id.iv_item_del);
        // For example, with 4 items and checked position 1, rows 0 and 2 show delete only if they
        // have a stage bean. Row 1 is the checked card and row 3 is the add card, so neither shows
        // it.
        if (model.getStageBean() != null && position < getData().size() - 1 && position != getCheckedPosition()) {
            iv_del.setVisibility(View.VISIBLE);
        } else {
            iv_del.setVisibility(View.GONE);
        }
        // Taps on the delete icon go to whichever item-child click listener is set on this
        // adapter.
        holder.setItemChildClickListener(R.id.iv_item_del);
    }
}
