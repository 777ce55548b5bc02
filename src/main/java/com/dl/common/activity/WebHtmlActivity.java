/*
 * Shows web content under a title bar with a back button and a progress bar. init sizes the status
 * bar spacer, sets up the WebView and loads either an address or inline HTML. onBackPressed steps
 * back through the page history before leaving, and onDestroy releases the WebView.
 */
package com.dl.common.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dl.common.R;
import com.dl.common.base.BaseActivity;
import com.dl.common.utils.DisplayUtil;

/**
 * A web page under a title. Extras: "title"; "data", a page address, or with "type" 1 the HTML
 * of the page itself.
 */
public class WebHtmlActivity extends BaseActivity {
    /**
     * "type" of an extra "data" that holds HTML, not an address.
     */
    private static final int TYPE_HTML = 1;
    private WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.common_activity_web;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // the screen is drawn under the translucent status bar
        findViewById(R.id.common_web_status).setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(this)));
        ((TextView) findViewById(R.id.common_web_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.common_web_back).setOnClickListener(v -> onBackPressed());
        ProgressBar progressBar = findViewById(R.id.common_web_progress);
        webView = findViewById(R.id.common_web_view);
        // Scripts are enabled, and wide viewport with overview mode makes pages scale to the
        // screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // links open in this screen
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when the next page starts loading.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String data = getIntent().getStringExtra("data");
        if (getIntent().getIntExtra("type", 0) == TYPE_HTML) {
            // The prepended style keeps images within the screen width; with a null base URL there
            // is no address from which relative links could resolve.
            webView.loadDataWithBaseURL(null, "<style>img{max-width:100%;height:auto;}</style>" + data,
                    "text/html", "UTF-8", null);
        } else if (data != null) {
            // With no "data" and no HTML type, nothing is loaded and the page stays blank.
            webView.loadUrl(data);
        }
    }

    @Override
    public void onBackPressed() {
        // back goes through the pages first
        if (webView != null && webView.canGoBack()) {
            // Takes precedence over closing the screen while the WebView has history.
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Released before super.onDestroy.
            webView.destroy();
        }
        super.onDestroy();
    }
}
