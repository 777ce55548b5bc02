/*
 * Hides the page's progress bar, then asks the presenter for the agreement once on open and again
 * whenever the loading layout's retry is tapped. The presenter answers through setAgreement, which
 * fills the title and the WebView.
 */
package com.calladex.motherbook.ui.user.register.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.user.register.contract.IAgreementContract;
import com.calladex.motherbook.ui.user.register.presenter.AgreementPresenter;

/**
 * 服务协议: the agreement article, its title and its HTML text.
 */
public class AgreementActivity extends BaseMvpActivity<IAgreementContract.View, IAgreementContract.Presenter> implements IAgreementContract.View {

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("服务协议");
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        // Set before the first request, so a failure of that very request can already be retried.
        mLoadingLayout.setRetryListener(v -> mPresenter.getAgreement());
        mPresenter.getAgreement();
    }

    @Override
    public void setAgreement(ArticleBean bean) {
        // A null bean changes nothing on screen. Otherwise a style block goes before the article
        // HTML so every image shrinks to the page width and keeps its proportions instead of
        // overflowing sideways.
        if (bean != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
            ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null,
                    "<style>img{max-width:100%;height:auto;}</style>" + bean.getContents(), "text/html", "UTF-8", null);
        }
    }

    @Override
    public IAgreementContract.Presenter createPresenter() {
        return new AgreementPresenter();
    }

    @Override
    public IAgreementContract.View createView() {
        return this;
    }
}
