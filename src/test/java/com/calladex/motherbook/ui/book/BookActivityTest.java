/*
 * Opens the handbook tab and checks that the reader's WebView loads page 1. In the reader, the
 * back button steps back through the web history, and the right title button closes the screen.
 */
package com.calladex.motherbook.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The handbook tab opens the handbook reader: a web page with back through its history. */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    /**
     * The page number is appended to the end, so page one is HANDBOOK + "1".
     */
    private static final String HANDBOOK = "http://reader.example/read-pdf/html/ReadHandbook/read-handbook.html?pagenum=";

    @Test
    public void handbookTabOpensTheReader() throws Exception {
        MainActivity main = AppDriver.login("13900004001");
        // Index 2 makes BookSteps.tab read the fragment tagged "tag2".
        BookSteps.tab(main, R.id.ll_book, 2).performClick();
        BookActivity reader = AppDriver.follow(BookActivity.class);
        WebView page = reader.findViewById(R.id.webView);
        assertEquals(HANDBOOK + "1", shadowOf(page).getLastLoadedUrl());

        // a link followed inside the reader: back returns to the handbook, close leaves
        shadowOf(page).pushEntryToHistory(HANDBOOK + "1");
        // With two entries in the history the WebView can go back, so back calls goBack once and
        // keeps the reader open.
        shadowOf(page).pushEntryToHistory(HANDBOOK + "2");
        reader.findViewById(R.id.title_back).performClick();
        AppDriver.settle();
        assertFalse(reader.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        reader.findViewById(R.id.title_right).performClick();
        assertTrue(reader.isFinishing());
    }
}
