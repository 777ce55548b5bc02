/*
 * Tests the My Community screen with data made through CommunitySteps before login: users, posts,
 * and comments on them. The page helper switches the pager to a tab and returns that tab's list
 * once it has rows. The first test checks that only the user's own post is listed and that the
 * comments tab shows the comment with its post. It then replies from the comment detail and checks
 * the reply count. The second test deletes a comment and checks the confirm dialog and the row
 * text.
 */
package com.calladex.motherbook.ui.personal.community;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.ui.community.CommunitySteps.comment;
import static com.calladex.motherbook.ui.community.CommunitySteps.post;
import static com.calladex.motherbook.ui.community.CommunitySteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.community.view.CommentDetailActivity;
import com.dl.common.adapter.TabPageIndicatorAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My community, opened from the personal tab: my posts, my comments, and one comment with its replies. */
@RunWith(RobolectricTestRunner.class)
public class MyCommunityActivityTest {

    /**
     * Waits until the tab's list has at least one row, so it cannot be used for a tab that should
     * stay empty; the wait would fail.
     */
    private static RecyclerView page(MyCommunityActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        // Settling after setCurrentItem lets the tab's fragment create its view before getView is
        // read.
        AppDriver.settle();
        RecyclerView list = ((TabPageIndicatorAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.data_recycler);
        await("the list", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void myPostsMyCommentsAndAReplyToMyComment() throws Exception {
        AppDriver.boot();
        String me = user("13900003060");
        post(me, "101", "我发的帖");
        // The other user's post id is kept so the signed-in user can comment on it.
        String other = post(user("13900003061"), "102", "别人发的帖");
        comment(me, other, "我的评论");
        MainActivity main = AppDriver.login("13900003060", "secret1");
        main.findViewById(R.id.ll_personal).performClick();
        AppDriver.settle();
        main.findViewById(R.id.ll_community).performClick();
        MyCommunityActivity screen = AppDriver.follow(MyCommunityActivity.class);

        RecyclerView posts = page(screen, 0);
        // Only one row is listed, so the other user's post is left out.
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals("我发的帖", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        RecyclerView comments = page(screen, 1);
        String texts = AppDriver.texts(screen);
        // The comment row shows both the comment text and the post it was made on.
        assertTrue(texts, texts.contains("我的评论") && texts.contains("别人发的帖"));

        comments.getChildAt(0).performClick();
        CommentDetailActivity detail = AppDriver.follow(CommentDetailActivity.class);
        AppDriver.settle();
        ((TextView) detail.findViewById(R.id.et_comment)).setText("补充一句");
        detail.findViewById(R.id.tv_send).performClick();
        await("the reply", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.settle();
        texts = AppDriver.texts(detail);
        // "(1)" is the reply count expected after one reply.
        assertTrue(texts, texts.contains("我的评论") && texts.contains("补充一句") && texts.contains("(1)"));
    }

    @Test
    public void deletingMyCommentClosesTheDialogAndMarksTheRow() throws Exception {
        AppDriver.boot();
        String me = user("13900003062");
        comment(me, post(me, "101", "自己的帖子"), "要删的评论");
        MainActivity main = AppDriver.login("13900003062", "secret1");
        main.findViewById(R.id.ll_personal).performClick();
        AppDriver.settle();
        main.findViewById(R.id.ll_community).performClick();
        RecyclerView comments = page(AppDriver.follow(MyCommunityActivity.class), 1);
        comments.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // The dialog is kept in a variable so its showing state can be checked after the delete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_dialog_sure).performClick();
        // The row stays in place and only its content changes, so the same child at position 0 is
        // read again.
        await("the delete", () -> "这条评论已删除".equals(((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString()));
        assertFalse(dialog.isShowing());
    }
}
