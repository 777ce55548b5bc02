package com.calladex.motherbook.ui.discover.article.web.view;

import com.calladex.motherbook.ui.home.view.NoticeDetailActivity;

/**
 * Shows the article of the "id" extra (a String): title, date and HTML body, loaded through
 * getArticleDetail. The notice detail screen does exactly this, so it is used under this name.
 */
public class WebContentActivity extends NoticeDetailActivity {
}
