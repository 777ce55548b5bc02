/*
 * Opens the friends circle from the personal tab as a freshly registered user and runs a post
 * through its life. The post is published with a photo and the circle is reloaded. The post is
 * then liked and commented on through its row's popup menu. The stored reply is checked on the
 * StubServer, and the author's page is opened from the name. AppDriver.boot must run before
 * openFromPersonalTab, because it registers and logs in through the running app.
 */
package com.calladex.motherbook.ui.friends.list.view;

import static com.calladex.motherbook.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.ask.send.view.SendAskActivity;
import com.calladex.motherbook.ui.community.CommunitySteps;
import com.calladex.motherbook.ui.friends.adapter.FriendsListAdapter;
import com.calladex.motherbook.ui.friends.person.view.FriendsPersonActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The friends circle from the personal tab: a new post with a photo, a like, a comment, a user's posts. */
@RunWith(RobolectricTestRunner.class)
public class FriendsListActivityTest {

    /**
     * Registers the phone, logs in and taps the friends entry on the personal tab; settling
     * between the taps lets the tab switch finish before ll_friends is clicked.
     */
    private static FriendsListActivity openFromPersonalTab(String phone) {
        AppDriver.register(phone, "secret1");
        MainActivity main = AppDriver.login(phone, "secret1");
        main.findViewById(R.id.ll_personal).performClick();
        AppDriver.settle();
        main.findViewById(R.id.ll_friends).performClick();
        FriendsListActivity list = AppDriver.follow(FriendsListActivity.class);
        AppDriver.settle();
        return list;
    }

    /**
     * Opens the row's action popup and taps one of its items; it relies on that popup being the
     * latest one the application shows.
     */
    private static void action(View row, int item) {
        row.findViewById(R.id.iv_action).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
    }

    @Test
    public void newPostWithAPhotoThenLikeCommentAndTheAuthorsPage() throws Exception {
        AppDriver.boot();
        FriendsListActivity list = openFromPersonalTab("13900003070");
        list.findViewById(R.id.iv_camera).performClick();
        SendAskActivity send = AppDriver.follow(SendAskActivity.class);
        CommunitySteps.pickPhoto(send);
        ((TextView) send.findViewById(R.id.et_content)).setText("周末去公园");
        send.findViewById(R.id.tv_send).performClick();
        // Publishing finishes the send screen, and only then is its toast checked.
        await("the post", send::isFinishing);
        assertEquals("发布成功,请耐心等待审核", ShadowToast.getTextOfLatestToast());

        // The new post is listed only after a pull to refresh.
        AppDriver.pull(list.findViewById(R.id.pull_to_refresh), 100, 500);
        RecyclerView posts = list.findViewById(R.id.data_recycler);
        // Waits until the top item of the adapter is the new post, not just until the list is
        // non-empty.
        await("the new post", () -> posts.getAdapter().getItemCount() > 0
                && ((FriendsListAdapter) posts.getAdapter()).getItem(0).getContents().equals("周末去公园"));
        View row = posts.getChildAt(0);
        // A visible photo layout on the row shows that the picked photo went out with the post.
        assertEquals(View.VISIBLE, row.findViewById(R.id.photo_layout).getVisibility());

        action(row, R.id.zan);
        // The liker is the author, shown by the name built from the phone's last four digits.
        await("the like", () -> "用户3070".equals(((TextView) posts.getChildAt(0).findViewById(R.id.tv_like_persons)).getText().toString()));
        // The first row is looked up again rather than reusing row, so the popup opens on the row
        // as it is now shown.
        action(posts.getChildAt(0), R.id.comment);
        ((TextView) list.findViewById(R.id.et_comment)).setText("真好");
        list.findViewById(R.id.tv_send).performClick();
        await("the comment", () -> "评论成功,请耐心等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A comment on a post from the list, with no one replied to, is stored in friendReplies
        // with replytype "0".
        Map<String, Object> comment = StubServer.running().store.table("friendReplies").first("contents", "真好");
        assertEquals("0", comment.get("replytype"));
        AppDriver.pull(list.findViewById(R.id.pull_to_refresh), 100, 500);

        // Tapping the author's name opens that user's page.
        posts.getChildAt(0).findViewById(R.id.tv_user_name).performClick();
        FriendsPersonActivity person = AppDriver.follow(FriendsPersonActivity.class);
        AppDriver.settle();
        String texts = AppDriver.texts(person);
        // The message argument prints the page's texts when the check fails.
        assertTrue(texts, texts.contains("周末去公园") && texts.contains("用户3070"));
    }
}
