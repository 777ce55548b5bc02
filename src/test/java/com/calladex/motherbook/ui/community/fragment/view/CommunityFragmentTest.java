/*
 * Exercises the community tab of the main screen. setUp boots the app and creates the author who
 * writes the seeded posts, and communityTab logs in a second user and opens the tab. Channels are
 * ViewPager pages: channel() selects one and waits for its list to fill. row() scrolls a position
 * into view before reading it, since RecyclerView only binds rows that are laid out. menu() opens
 * a row's more-dialog, clicks one entry and waits for that entry's toast.
 */
package com.calladex.motherbook.ui.community.fragment.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.ui.community.CommunitySteps.post;
import static com.calladex.motherbook.ui.community.CommunitySteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.community.CommunitySteps;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.adapter.TabPageIndicatorAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The community tab: channel tabs, the feed of a channel, its filters, paging and the more-menu. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    /**
     * Created in setUp for every test, so each test's feed already has a poster other than the
     * logged-in user.
     */
    private String author;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
        author = user("13900003010");
    }

    private void communityTab(String phone) {
        AppDriver.register(phone, "secret1");
        main = AppDriver.login(phone, "secret1");
        main.findViewById(R.id.ll_community).performClick();
        AppDriver.settle();
    }

    /** A view of the community tab (the hidden home tab has views of the same ids). */
    private <T extends View> T view(int id) {
        return main.getSupportFragmentManager().findFragmentByTag("tag1").getView().findViewById(id);
    }

    /** The list of the channel tab, once it shows rows. */
    private RecyclerView channel(int tab) {
        ViewPager pager = view(R.id.viewpager);
        pager.setCurrentItem(tab);
        AppDriver.settle();
        // The list is read from the fragment the adapter holds for that index, after settle has
        // let the page attach.
        View page = ((TabPageIndicatorAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = page.findViewById(R.id.data_recycler);
        await("the feed", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static View row(RecyclerView feed, int row) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled to and settled first.
        feed.scrollToPosition(row);
        AppDriver.settle();
        return feed.findViewHolderForAdapterPosition(row).itemView;
    }

    private static String content(RecyclerView feed, int row) {
        return ((TextView) row(feed, row).findViewById(R.id.tv_content)).getText().toString();
    }

    private static void menu(RecyclerView feed, int row, int action, String toast) {
        row(feed, row).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        await(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void channelFeedFollowedAndCollectedFilters() {
        post(author, "102", "孕期第一帖");
        post(author, "102", "孕期第二帖");
        post(user("13900003012"), "102", "别人的帖子");
        communityTab("13900003011");
        String texts = AppDriver.texts(main);
        // Tab titles appear in this order. The seeds put type "101" on tab 0, "102" on tab 1 and
        // "103" on tab 2.
        assertTrue(texts, texts.contains("备孕交流\n孕期交流\n育儿交流"));

        RecyclerView feed = channel(1);
        // The other user's post, seeded last, is row 0, so rows 1 and 2 are the author's second
        // and first posts.
        assertEquals("别人的帖子", content(feed, 0));
        menu(feed, 1, R.id.ll_follow, "关注成功");
        menu(feed, 2, R.id.ll_collect, "收藏成功");

        view(R.id.tv_follow).performClick();
        feed = channel(1);
        // Following the author of row 1 leaves the author's two posts under the follow filter,
        // newest first.
        assertEquals(2, feed.getAdapter().getItemCount());
        assertEquals("孕期第二帖", content(feed, 0));

        view(R.id.tv_collect).performClick();
        feed = channel(1);
        // Only the post collected from row 2 remains under the collect filter.
        assertEquals(1, feed.getAdapter().getItemCount());
        assertEquals("孕期第一帖", content(feed, 0));
    }

    @Test
    public void pullUpLoadsTheNextPage() {
        // Twelve posts on tab 2 give a first page of 10 rows; pulling the list's parent past row 9
        // brings the rest, with "育儿帖1", the first seeded, at row 11.
        for (int i = 1; i <= 12; i++) {
            post(author, "103", "育儿帖" + i);
        }
        communityTab("13900003013");
        RecyclerView feed = channel(2);
        assertEquals(10, feed.getAdapter().getItemCount());
        row(feed, 9);
        AppDriver.pull((View) feed.getParent(), 300, 20);
        await("the second page", () -> feed.getAdapter().getItemCount() > 10);
        assertEquals("育儿帖1", content(feed, 11));
    }

    @Test
    public void reportNeedsAReasonAndOwnPostsCanBeDeleted() {
        // The logged-in user 3014 wrote this post, and the author's newer post sits above it at
        // row 0.
        post(user("13900003014"), "101", "我要删的帖");
        post(author, "101", "别人的帖子");
        communityTab("13900003014");
        RecyclerView feed = channel(0);

        row(feed, 0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.tv_report).performClick();
        // An empty reason is refused with a toast, and the report is sent only after a reason is
        // typed.
        assertEquals("请输入举报理由", ShadowToast.getTextOfLatestToast());
        ((TextView) report.findViewById(R.id.et_content)).setText("广告引流");
        AppDriver.settle();
        report.findViewById(R.id.tv_report).performClick();
        await("the report", () -> "已举报,请耐心等待核实".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.running().store.table("reports").where("explains", "广告引流").size());

        row(feed, 1).findViewById(R.id.iv_more).performClick();
        Dialog mine = ShadowDialog.getLatestDialog();
        // In the menu of the user's own post, ll_change_ui is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_change_ui).getVisibility());
        int posts = feed.getAdapter().getItemCount();
        mine.findViewById(R.id.ll_delete).performClick();
        await("the delete", () -> feed.getAdapter().getItemCount() == posts - 1);
        assertEquals("别人的帖子", content(feed, 0));
        assertFalse(AppDriver.texts(main).contains("我要删的帖"));
    }
}
