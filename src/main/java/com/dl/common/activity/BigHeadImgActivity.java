package com.dl.common.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dl.common.R;
import com.dl.common.base.BaseActivity;

/**
 * A head image over the whole screen. Extra: "url" (may be missing: the default head shows).
 * A tap closes the screen.
 */
public class BigHeadImgActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.common_activity_big_head;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImageView imageView = findViewById(R.id.common_big_head_img);
        imageView.setOnClickListener(v -> mSwipeBackHelper.backward());
        Glide.with(this).load(getIntent().getStringExtra("url")).placeholder(R.drawable.common_default_head)
                .error(R.drawable.common_default_head).into(imageView);
    }
}
