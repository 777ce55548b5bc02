package com.calladex.motherbook.ui.book;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;

/**
 * 手册: reads the handbook page given as the "url" extra in a web view. Back goes back in the
 * page's history first; the right title button closes the reader.
 */
public class BookActivity extends BaseActivity {

    View statusBarFix;
    ProgressBar progressBar;
    WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.book_read_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.getStatusBarHeight(mActivity)));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // links open inside the reader
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back && webView.canGoBack()) {
            webView.goBack();
        } else {
            mSwipeBackHelper.backward();
        }
    }
}
