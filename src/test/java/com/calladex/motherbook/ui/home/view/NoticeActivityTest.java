/*
 * Drives the home screen from the grid's "更多" entry into the "育儿百科" channel, opens "新生儿脐带护理" from
 * that channel's list, and checks that the detail screen's text begins with the type, the title
 * and the date, in that order.
 */
package com.calladex.motherbook.ui.home.view;

import static com.calladex.motherbook.AppDriver.login;
import static com.calladex.motherbook.ui.home.HomeSteps.tap;
import static org.junit.Assert.assertTrue;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Articles of a type (育儿百科 in the channel manager) and one article. */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Test
    public void articleOfTheTypeIsOpened() throws Exception {
        MainActivity main = login("13900002301");
        tap(main.findViewById(R.id.icon_recycler), "更多");
        tap(AppDriver.follow(HomeChannelActivity.class).findViewById(R.id.rv_all_Parenting), "育儿百科");
        NoticeActivity articles = AppDriver.follow(NoticeActivity.class);
        // The article list is loaded from the server, so the looper is settled before a row is
        // looked up by its text.
        AppDriver.settle();
        tap(articles.findViewById(R.id.data_recycler), "新生儿脐带护理");
        NoticeDetailActivity article = AppDriver.follow(NoticeDetailActivity.class);
        AppDriver.settle();
        String text = AppDriver.texts(article);
        // The whole screen text is the assertion message, so a failure shows what the screen
        // actually showed.
        assertTrue(text, text.startsWith("育儿百科\n新生儿脐带护理\n2019-03-01"));
    }
}
