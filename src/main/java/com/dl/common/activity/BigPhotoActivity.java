/*
 * Pages through full-screen pictures with an "n/total" counter. init reads the extras, installs an
 * adapter that makes one ImageView per page, and keeps the counter in step through a page
 * listener. The urls list is shared by the adapter and the counter.
 */
package com.dl.common.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dl.common.R;
import com.dl.common.base.BaseActivity;
import com.dl.common.manager.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures to page through. Extras: "imgUrls" (local files or server paths) and
 * "position", the one shown first. A tap closes the screen.
 */
public class BigPhotoActivity extends BaseActivity {
    private TextView tvIndex;
    private List<String> urls;

    @Override
    public int getContentViewId() {
        return R.layout.common_activity_big_photo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing list becomes empty, so the pager has no pages and the counter stays blank.
        urls = getIntent().getStringArrayListExtra("imgUrls");
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        tvIndex = findViewById(R.id.common_big_photo_index);
        ViewPager pager = findViewById(R.id.common_big_photo_pager);
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // If position is 0, no page change happens and the listener is not called, so the counter
        // is set directly from the page actually shown.
        pager.setCurrentItem(position, false);
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Page 2 of 5 shows "3/5".
        tvIndex.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every page gets a new view that destroyItem removes again; the view also serves as
            // the page's key object, which isViewFromObject compares by identity.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> mSwipeBackHelper.backward());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Each path goes through GlideManager.fullUrl before it is loaded.
            Glide.with(BigPhotoActivity.this).load(GlideManager.fullUrl(urls.get(position)))
                    .placeholder(R.drawable.common_place_1_1).error(R.drawable.common_place_1_1).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
