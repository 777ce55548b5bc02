/*
 * Walks from the feed to another user's page. User 3050 writes posts in two channels, and 3051
 * logs in and opens the first feed row. From the detail screen, tapping the author's avatar opens
 * that author's page, which must list both posts with the post count in its header. Follow and
 * collect go through the row's more-menu, as on the feed. The stub server's attentions and
 * favorites tables must then hold exactly one row each for the viewer's uid.
 */
package com.calladex.motherbook.ui.community.other.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.ui.community.CommunitySteps.post;
import static com.calladex.motherbook.ui.community.CommunitySteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.community.detail.view.CommunityDetailActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another user's page, opened from the avatar on one of their posts: their posts, follow, collect. */
@RunWith(RobolectricTestRunner.class)
public class OtherCommunityActivityTest {

    /**
     * Uses the laid-out child index, which equals the adapter position only while the list is
     * unscrolled.
     */
    private static void menu(RecyclerView list, int row, int action, String toast) {
        list.getChildAt(row).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        await(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void authorsPostsWithFollowAndCollect() throws Exception {
        AppDriver.boot();
        String author = user("13900003050");
        post(author, "102", "她的第一帖");
        post(author, "101", "她的第二帖");
        AppDriver.register("13900003051", "secret1");
        MainActivity main = AppDriver.login("13900003051", "secret1");
        main.findViewById(R.id.ll_community).performClick();
        AppDriver.settle();
        // The "tag1" fragment is the community tab, so its list is used rather than the home
        // tab's.
        RecyclerView feed = main.getSupportFragmentManager().findFragmentByTag("tag1").getView().findViewById(R.id.data_recycler);
        await("the feed", () -> feed.getAdapter().getItemCount() > 0);
        feed.getChildAt(0).performClick();
        CommunityDetailActivity detail = AppDriver.follow(CommunityDetailActivity.class);
        AppDriver.settle();
        detail.findViewById(R.id.img_head).performClick();
        OtherCommunityActivity other = AppDriver.follow(OtherCommunityActivity.class);
        AppDriver.settle();
        RecyclerView posts = other.findViewById(R.id.data_recycler);
        // Both posts are awaited, although they were written in different channels.
        await("her posts", () -> posts.getAdapter().getItemCount() == 2);
        String texts = AppDriver.texts(other);
        // The title uses the phone's last four digits, "用户3050", and "共2条动态" counts the two posts.
        assertTrue(texts, texts.contains("用户3050的社区") && texts.contains("共2条动态") && texts.contains("她的第二帖"));
        menu(posts, 0, R.id.ll_follow, "关注成功");
        menu(posts, 0, R.id.ll_collect, "收藏成功");
        // The viewer's uid, read from the user info stored at login, is the key the two tables are
        // filtered on.
        String me = UserInfoUtils.getUid(other);
        assertEquals(1, StubServer.running().store.table("attentions").where("userId", me).size());
        assertEquals(1, StubServer.running().store.table("favorites").where("userId", me).size());
    }
}
