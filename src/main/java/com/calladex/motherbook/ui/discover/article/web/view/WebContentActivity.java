package com.calladex.motherbook.ui.discover.article.web.view;

import android.os.Bundle;

import com.calladex.motherbook.ui.home.view.NoticeDetailActivity;

/**
 * Shows the article of the "id" extra (a String): title, date and HTML body, loaded through
 * getArticleDetail. The notice detail screen does exactly this, so it is used under this name; its
 * callers pass no "type", the notice screen's title, so the bar reads 详情.
 */
public class WebContentActivity extends NoticeDetailActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("type") == null) {
            getIntent().putExtra("type", "详情");
        }
        super.init(savedInstanceState);
    }
}
