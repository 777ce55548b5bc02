package com.calladex.motherbook.ui.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dl.common.base.BaseActivity;
import com.calladex.motherbook.R;

/**
 * One regulation or news item as given by the extras: "title", "time" and the HTML "content".
 */
public class RegulationsDetailsActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String time = getIntent().getStringExtra("time");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // the date part of "yyyy-MM-dd HH:mm:ss"
        ((TextView) findViewById(R.id.tv_time)).setText(TextUtils.isEmpty(time) ? "" : time.split(" ")[0]);
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.loadDataWithBaseURL(null, "<style>img{max-width:100%;height:auto;}</style>" + getIntent().getStringExtra("content"),
                "text/html", "UTF-8", null);
    }
}
