/*
 * Runs the post detail screen end to end: a post and a comment are seeded for two users through
 * CommunitySteps, the author logs in, and the test reaches the post through the personal tab and
 * the friends circle. On the detail screen it replies to the comment, reloads, deletes that reply
 * and then deletes the post. Each step is confirmed through the comment adapter's count, the
 * latest toast or the circle's texts. The author's phone sets the expected names, so 13900003081
 * is shown as 用户3081.
 */
package com.calladex.motherbook.ui.friends.detail.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.ui.community.CommunitySteps.friendsComment;
import static com.calladex.motherbook.ui.community.CommunitySteps.friendsPost;
import static com.calladex.motherbook.ui.community.CommunitySteps.user;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.CommunitySteps;
import com.calladex.motherbook.ui.friends.list.view.FriendsListActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One post of the circle: a reply to a comment, deleting one's own reply, then the post itself. */
@RunWith(RobolectricTestRunner.class)
public class FriendsDetailActivityTest {

    /**
     * Confirms the latest dialog, so call it right after the tap that opens the confirmation; an
     * older dialog would be clicked otherwise.
     */
    private static void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
    }

    @Test
    public void replyToACommentDeleteTheReplyThenThePost() throws Exception {
        AppDriver.boot();
        // The value friendsPost returns names the post that the second user comments on in the
        // next line.
        String post = friendsPost(user("13900003080"), "我的新家");
        friendsComment(user("13900003081"), post, "真漂亮");
        MainActivity main = AppDriver.login("13900003080", "secret1");
        main.findViewById(R.id.ll_personal).performClick();
        AppDriver.settle();
        main.findViewById(R.id.ll_friends).performClick();
        FriendsListActivity list = AppDriver.follow(FriendsListActivity.class);
        RecyclerView posts = list.findViewById(R.id.data_recycler);
        // The circle loads asynchronously, and getChildAt(0) is null until the first row exists.
        await("the circle", () -> posts.getAdapter().getItemCount() > 0);
        posts.getChildAt(0).performClick();
        FriendsDetailActivity detail = AppDriver.follow(FriendsDetailActivity.class);
        AppDriver.settle();

        RecyclerView comments = detail.findViewById(R.id.data_recycler);
        // Tapping the comment's row makes it the reply target, which the input's hint then names.
        comments.getChildAt(0).findViewById(R.id.ll_comment).performClick();
        TextView input = detail.findViewById(R.id.et_comment);
        assertEquals("回复用户3081:", input.getHint().toString());
        input.setText("谢谢");
        detail.findViewById(R.id.tv_send).performClick();
        await("the reply", () -> "评论成功,请耐心等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The reply shows up only after a pull to refresh reloads the comments.
        AppDriver.pull(detail.findViewById(R.id.pull_to_refresh), 100, 500);
        // Two items are expected: the original comment, then the reply to it.
        await("the reply listed", () -> comments.getAdapter().getItemCount() == 2);
        assertEquals("用户3081:", ((TextView) comments.getChildAt(1).findViewById(R.id.tv_to)).getText().toString());

        // Deleting the reply is confirmed through the dialog; the count falls back to 1.
        comments.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        sure();
        await("the reply deleted", () -> comments.getAdapter().getItemCount() == 1);
        // Lets the list settle before the post's own delete button is tapped.
        AppDriver.settle();

        detail.findViewById(R.id.tv_delete).performClick();
        sure();
        await("the post deleted", detail::isFinishing);
        // The circle screen below must drop the deleted post's text once the detail screen
        // finishes.
        await("the circle without it", () -> !AppDriver.texts(list).contains("我的新家"));
    }
}
