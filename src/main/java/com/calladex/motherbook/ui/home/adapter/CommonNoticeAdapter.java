/*
 * Lists ArticleBean notices in one of three layouts, chosen by the image URL field: no image, one
 * image, or a comma-separated list of images. The view type is the layout resource id itself, and
 * the base adapter inflates it because no fixed layout is passed to the constructor. fillData sets
 * the title and date. For image rows it stores the parsed URLs back on the bean, and tapping an
 * image opens BigPhotoActivity with that list.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.bumptech.glide.Glide;
import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.widget.ThreeImageLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class CommonNoticeAdapter extends BGARecyclerViewAdapter<ArticleBean> {
    public CommonNoticeAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        ArticleBean model = mData.get(position);

        String images = model.getImageurl();

        // A null or empty field means no image, and a single comma is enough to pick the
        // multi-image layout. For example, "a.jpg,b.jpg" gives common_item_notice_3 and "a.jpg"
        // gives common_item_notice_1.
        if (TextUtils.isEmpty(images)) {
            return R.layout.common_item_notice;
        } else if (images.contains(",")) {
            //多张图片
            return R.layout.common_item_notice_3;
        } else {
            //一张图片
            return R.layout.common_item_notice_1;
        }

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {

        helper.setText(R.id.tv_title, model.getTitle());
        // Only the text before the first space is kept, so a time-of-day part is dropped, and a
        // value with no space is shown whole. The else branch clears the field so a recycled row
        // shows no old date.
        if (model.getGmt_create() != null) {
            helper.setText(R.id.tv_time, model.getGmt_create().split(" ")[0]);
        } else {
            helper.setText(R.id.tv_time, "");
        }

        // This repeats the test in getItemViewType, so photo_layout and iv_article are only looked
        // up in the layouts that contain them.
        if (!TextUtils.isEmpty(model.getImageurl())) {
            if (model.getImageurl().contains(",")) {
                // The split URLs are saved on the bean so the click handler sends the same list to
                // BigPhotoActivity.
                String img[] = model.getImageurl().split(",");
                model.setImgs(new ArrayList<>(Arrays.asList(img)));
                ThreeImageLayout layout = helper.getView(R.id.photo_layout);
                layout.setVisibility(View.VISIBLE);
                layout.setImageUrls(model.getImgs());
                // The tapped index is sent as "position" together with the full URL list, so the
                // viewer can start at that image.
                layout.setOnItemClickListener((view, itemPosition) -> {
                    Intent intent = new Intent(mContext, BigPhotoActivity.class);
                    intent.putStringArrayListExtra("imgUrls", model.getImgs());
                    intent.putExtra("position", itemPosition);
                    mContext.startActivity(intent);
                    BGASwipeBackHelper.executeForwardAnim((Activity) mContext);
                });
            } else {

                // The width is one third of the screen width minus 15dp on each side and 10px. For
                // example, on a 1080px screen where 15dp is 45px, (1080-45-45-10)/3 gives 326px,
                // and 0.75 of that gives a height of 244px.
                int width = (DisplayUtil.getScreenWidth((Activity) mContext) - DisplayUtil.dp2px(mContext, 15) - DisplayUtil.dp2px(mContext, 15) - 10) / 3;
                int height = (int) (width * 0.75);
                ImageView imageView = helper.getImageView(R.id.iv_article);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = height;
                params.width = width;
                imageView.setLayoutParams(params);

                // A single image URL is treated as a path and is prefixed with the API host. The
                // multi-image branch passes its split parts to the layout unchanged.
                Glide.with(mContext).load("http://api.pregnancy-record.example/" + model.getImageurl()).placeholder(R.mipmap.img_place_error).error(R.mipmap.img_place_error).into(helper.getImageView(R.id.iv_article));
                // The one raw path is stored as a one-item list, so the viewer opens it at index
                // 0.
                ArrayList<String> strings = new ArrayList<>();
                strings.add(model.getImageurl());
                model.setImgs(strings);
                imageView.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, BigPhotoActivity.class);
                    intent.putStringArrayListExtra("imgUrls", model.getImgs());
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                    BGASwipeBackHelper.executeForwardAnim((Activity) mContext);
                });
            }
        }


    }
}
