/*
 * Shows one notice. The article id from the "id" extra is fetched through the presenter, and
 * setArticle fills in the title, the date and a WebView with the article's HTML. The "type" extra
 * is used only as the screen title. initWebView fits pages to the screen, allows pinch zoom, and
 * attaches a progress callback that hides the bar once loading reaches 100.
 */
package com.calladex.motherbook.ui.home.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.home.contract.INoticeDetailContract;
import com.calladex.motherbook.ui.home.presenter.NoticeDetailPresenter;

public class NoticeDetailActivity extends BaseMvpActivity<INoticeDetailContract.View, INoticeDetailContract.Presenter> implements INoticeDetailContract.View {


    TextView titleName;
    TextView tvTitle;
    TextView tvTime;
    ProgressBar progressBar;
    WebView webView;

    private String type;

    @Override
    public void init(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        titleName.setText(type);
        String id = getIntent().getStringExtra("id");
        mPresenter.getArticle(id);
        // Retry reads the id from the intent again instead of reusing the local copy.
        mLoadingLayout.setRetryListener(v -> {
            mPresenter.getArticle(getIntent().getStringExtra("id"));
        });
        initWebView();
    }

    private void initWebView() {
        // Narrow columns combined with overview mode fit the content to the screen width; zoom
        // works by pinch while the on-screen buttons stay hidden.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        //缩放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        //设置编码
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar is set to GONE, and nothing here makes it visible again for later
                // loads in this WebView.
                if(newProgress==100){
                    //加载完毕进度条消失
                    progressBar.setVisibility(View.GONE);
                }else {
                    //更新进度
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public INoticeDetailContract.Presenter createPresenter() {
        return new NoticeDetailPresenter();
    }

    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }


    @Override
    public void setArticle(ArticleBean data) {
        // A null article leaves the screen unchanged.
        if(data!=null){
            // Keeps only the date part: every ".0" is removed and the text is cut at the first
            // space, so "A B.0" shows "A".
            tvTime.setText(data.getGmt_create().replace(".0","").split(" ")[0]);
            tvTitle.setText(data.getTitle());
            // The prepended style caps every image at the WebView's width; with a null base URL,
            // relative links in the content are not resolved against any site.
            webView.loadDataWithBaseURL(null, "<style>img{max-width:100%;height:auto;}</style>"+data.getContents(),
                    "text/html", "UTF-8", null);
        }
    }

    @Override
    public INoticeDetailContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice_detail;
    }
}
