/*
 * Opens the chapter 孕产篇 from the handbook tab, checks the texts the screen starts with, then reads
 * the article lists of the first two tabs. The helper page selects a tab, settles, and takes the
 * list from that tab's fragment view, so the pager must have created that fragment before its view
 * can be read. Tapping rows checks that different rows in one list open different screens.
 */
package com.calladex.motherbook.ui.stage.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.book.BookActivity;
import com.calladex.motherbook.ui.book.BookSteps;
import com.calladex.motherbook.ui.discover.article.web.view.WebContentActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.adapter.TabPageIndicatorAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chapter's reading list from the handbook tab: a tab per article type, an article opens as it is kept. */
@RunWith(RobolectricTestRunner.class)
public class StageListActivityTest {

    private static RecyclerView page(StageListActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        AppDriver.settle();
        // The adapter's item for the tab is the fragment whose view holds this tab's list.
        View page = ((TabPageIndicatorAdapter) pager.getAdapter()).getItem(tab).getView();
        return page.findViewById(R.id.data_recycler);
    }

    @Test
    public void chapterTabsListArticlesThatOpen() throws Exception {
        MainActivity main = AppDriver.login("13900004020");
        BookSteps.tap(BookSteps.tab(main, R.id.ll_book, 2), "孕产篇");
        StageListActivity screen = AppDriver.follow(StageListActivity.class);
        AppDriver.settle();
        String texts = AppDriver.texts(screen);
        // startsWith fixes both which texts come first and their order.
        assertTrue(texts, texts.startsWith("孕产篇\n孕期保健\n分娩准备\n孕期营养补充\n孕期产检时间表\n"));

        RecyclerView first = page(screen, 0);
        first.getChildAt(0).performClick();
        // AppDriver.started gives the intent that the row tap produced.
        Intent article = AppDriver.started();
        assertEquals(WebContentActivity.class.getName(), article.getComponent().getClassName());
        // The first row opens the web article screen with id "43".
        assertEquals("43", article.getStringExtra("id"));
        first.getChildAt(1).performClick();
        Intent handbook = AppDriver.started();
        assertEquals(BookActivity.class.getName(), handbook.getComponent().getClassName());
        // endsWith checks only the page and its pagenum, so the server's host does not matter to
        // the test.
        assertTrue(handbook.getStringExtra("url").endsWith("read-handbook.html?pagenum=12"));

        RecyclerView second = page(screen, 1);
        // The second tab holds exactly one article, and its title is now on screen.
        assertEquals(1, second.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(screen).contains("入院待产准备"));
    }
}
