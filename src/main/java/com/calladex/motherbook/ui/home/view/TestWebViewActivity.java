package com.calladex.motherbook.ui.home.view;

import com.calladex.motherbook.ui.book.BookActivity;

/**
 * A web page given as the "url" extra (the B-scan page), shown like the handbook reader.
 */
public class TestWebViewActivity extends BookActivity {
}
