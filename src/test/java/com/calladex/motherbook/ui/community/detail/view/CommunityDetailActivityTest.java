/*
 * Drives the post detail screen end to end under Robolectric against the stub server. Each test
 * boots the app, seeds users, posts and comments through CommunitySteps or the network API, and
 * then opens the post as a newly registered user through openFirstPost. That helper also fills the
 * main and feed fields, so it must run before anything reads them. Steps are clicks followed by
 * AppDriver.settle, or await polling until the expected toast, text or store row appears.
 * Assertions check the visible views, and the stub server's comments table where the screen does
 * not show the value.
 */
package com.calladex.motherbook.ui.community.detail.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.ui.community.CommunitySteps.comment;
import static com.calladex.motherbook.ui.community.CommunitySteps.post;
import static com.calladex.motherbook.ui.community.CommunitySteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.community.CommunitySteps;
import com.calladex.motherbook.ui.community.adapter.CommunityCommentAdapter;
import com.calladex.motherbook.ui.community.reply.view.CommunityReplyActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.utils.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post opened from the feed: like, comments, a reply on a floor and the floor's page, deleting. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {

    /**
     * Set by openFirstPost and read again after the detail screen finishes, so the feed can be
     * counted and its result returned to main.
     */
    private MainActivity main;
    private RecyclerView feed;

    /**
     * Registers and logs in the phone number, opens the community tab, waits for the feed and
     * clicks row 0, which in these tests is a seeded post; passing the poster's own number makes
     * the reader the author.
     */
    private CommunityDetailActivity openFirstPost(String phone) {
        AppDriver.register(phone, "secret1");
        main = AppDriver.login(phone, "secret1");
        main.findViewById(R.id.ll_community).performClick();
        AppDriver.settle();
        // The "tag1" fragment is the community tab; searching only its view keeps findViewById off
        // the hidden home tab's views that share these ids.
        feed = main.getSupportFragmentManager().findFragmentByTag("tag1").getView().findViewById(R.id.data_recycler);
        // The first page arrives asynchronously from the stub server, so the test polls for rows
        // instead of reading the adapter at once.
        await("the feed", () -> feed.getAdapter().getItemCount() > 0);
        feed.getChildAt(0).performClick();
        CommunityDetailActivity detail = AppDriver.follow(CommunityDetailActivity.class);
        AppDriver.settle();
        return detail;
    }

    /**
     * Reads the text of the TextView with this id under the given view; a missing id fails with a
     * NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Waits on the success toast so the next step runs only after the server has answered the
     * send, then settles the list refresh.
     */
    private static void send(CommunityDetailActivity detail, String comment) {
        ((TextView) detail.findViewById(R.id.et_comment)).setText(comment);
        detail.findViewById(R.id.tv_send).performClick();
        await("the comment", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.settle();
    }

    @Test
    public void likeCommentReplyOnAFloorAndOpenTheFloor() throws Exception {
        // The post is written by 3040 and read by 3041, so the comment and the floor below belong
        // to the reader.
        AppDriver.boot();
        post(user("13900003040"), "101", "讨论帖");
        CommunityDetailActivity detail = openFirstPost("13900003041");
        assertEquals("讨论帖", text(detail.getWindow().getDecorView(), R.id.tv_content));

        detail.findViewById(R.id.ll_like).performClick();
        // The like count goes from 0 to "1" only after the server replies, so it is polled.
        await("the like", () -> text(detail.getWindow().getDecorView(), R.id.tv_like_num).equals("1"));

        detail.findViewById(R.id.tv_comment_count).performClick();
        send(detail, "第一条评论");
        RecyclerView comments = detail.findViewById(R.id.data_recycler);
        assertEquals("第一条评论", text(comments.getChildAt(0), R.id.tv_content));
        // The count is shown in parentheses, "(1)" after one comment.
        assertEquals("(1)", text(detail.getWindow().getDecorView(), R.id.tv_comment_count));

        comments.getChildAt(0).performClick();
        // Clicking a comment row switches the box to reply mode; the hint names the floor's author
        // by the last four digits of the phone, 13900003041 giving "用户3041".
        assertEquals("回复用户3041:", ((TextView) detail.findViewById(R.id.et_comment)).getHint().toString());
        send(detail, "楼中回复");
        // The row is fetched again because the list rebinds after the reply; it now offers
        // "查看1条回复".
        View floor = comments.getChildAt(0);
        assertEquals("查看1条回复", text(floor, R.id.tv_to_reply));

        floor.findViewById(R.id.tv_to_reply).performClick();
        CommunityReplyActivity replies = AppDriver.follow(CommunityReplyActivity.class);
        AppDriver.settle();
        // The reply page must show its "1楼" title, the floor's text and the reply.
        String texts = AppDriver.texts(replies);
        assertTrue(texts, texts.contains("1楼的回复") && texts.contains("第一条评论") && texts.contains("楼中回复"));
    }

    /**
     * Post author 3047 replies on 3048's floor through NetApi before the reader opens the post, so
     * the floor's page starts with one reply.
     */
    @Test
    public void onTheFloorsPageTheCommentAfterAReplyAnswersTheFloor() throws Exception {
        AppDriver.boot();
        String author = user("13900003047");
        String post = post(author, "101", "楼层帖");
        String floorAuthor = user("13900003048");
        comment(floorAuthor, post, "楼层");
        // The floor's id comes from the stub store, looked up by its content.
        String floor = String.valueOf(StubServer.running().store.table("comments").first("content", "楼层").get("commentId"));
        // The request body is JSON built by concatenation; floorId makes this a reply on the
        // floor, and blockingFirst waits for the server.
        NetClient.getInstance().getNetApi().commentCommunity(DataUtil.toRequestBodyOfText("{\"userId\":\"" + author
                + "\",\"communityId\":\"" + post + "\",\"floorId\":\"" + floor + "\",\"content\":\"楼中回复\"}")).blockingFirst();
        CommunityDetailActivity detail = openFirstPost("13900003049");
        ((RecyclerView) detail.findViewById(R.id.data_recycler)).getChildAt(0).findViewById(R.id.tv_to_reply).performClick();
        CommunityReplyActivity replies = AppDriver.follow(CommunityReplyActivity.class);
        AppDriver.settle();
        ((RecyclerView) replies.findViewById(R.id.data_recycler)).getChildAt(0).performClick();
        // Row 0 on the floor's page is the reply by the post's author, so the first send answers
        // the author. The second send follows with no row clicked, so it must answer the floor's
        // author.
        for (String reply : new String[] {"回复帖主", "回复楼主"}) {
            ((TextView) replies.findViewById(R.id.et_comment)).setText(reply);
            replies.findViewById(R.id.tv_send).performClick();
            // No toast is awaited here; each reply counts as sent once its row is in the stub
            // store.
            await(reply, () -> StubServer.running().store.table("comments").first("content", reply) != null);
            AppDriver.settle();
        }
        assertEquals(author, String.valueOf(StubServer.running().store.table("comments").first("content", "回复帖主").get("replyTo")));
        assertEquals(floorAuthor, String.valueOf(StubServer.running().store.table("comments").first("content", "回复楼主").get("replyTo")));
    }

    @Test
    public void authorDeletesAComment_andThePostLeavesTheFeed() throws Exception {
        AppDriver.boot();
        post(user("13900003042"), "101", "要删的帖子");
        // The reader is the post's author, so the delete controls on the comment and on the post
        // are shown.
        CommunityDetailActivity detail = openFirstPost("13900003042");
        send(detail, "自己的评论");
        RecyclerView comments = detail.findViewById(R.id.data_recycler);
        comments.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
        // A deleted comment keeps its row, and its text becomes "这条评论已删除".
        await("the comment deleted", () -> text(comments.getChildAt(0), R.id.tv_content).equals("这条评论已删除"));

        detail.findViewById(R.id.img_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ll_delete).performClick();
        // Counted before the detail screen finishes, because main's feed only changes once the
        // result is handed back.
        int posts = feed.getAdapter().getItemCount();
        await("the post deleted", detail::isFinishing);
        // Delivers the finished detail screen's result to main; the feed must then have one row
        // less and no longer show the post.
        CommunitySteps.returnResult(main, detail);
        assertEquals(posts - 1, feed.getAdapter().getItemCount());
        assertFalse(AppDriver.texts(main).contains("要删的帖子"));
    }

    @Test
    public void aLongPostWithoutCommentsScrollsToItsEnd() throws Exception {
        AppDriver.boot();
        StringBuilder content = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            content.append("第").append(i).append("段：孕期饮食要均衡，少食多餐。");
        }
        post(user("13900003045"), "101", content.toString());
        CommunityDetailActivity detail = openFirstPost("13900003046");
        ScrollView scroll = detail.findViewById(R.id.scrollView);
        assertTrue(scroll.getChildAt(0).getMeasuredHeight() > scroll.getMeasuredHeight());
        // The bottom offset is the content height minus the viewport height.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        AppDriver.settle();
        // With no comments, the count still reads "(0)" after scrolling to the end.
        assertEquals("(0)", text(detail.getWindow().getDecorView(), R.id.tv_comment_count));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextCommentPage() throws Exception {
        AppDriver.boot();
        String author = user("13900003043");
        String post = post(author, "101", "热门帖");
        // 31 comments by the post's author, "评论1" written first.
        for (int i = 1; i <= 31; i++) {
            comment(author, post, "评论" + i);
        }
        CommunityDetailActivity detail = openFirstPost("13900003044");
        RecyclerView comments = detail.findViewById(R.id.data_recycler);
        // The adapter holds 31 items before scrolling and 32 once the next page is loaded, with
        // "评论1" then at index 30.
        assertEquals(31, comments.getAdapter().getItemCount());
        ScrollView scroll = detail.findViewById(R.id.scrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        await("the next page", () -> comments.getAdapter().getItemCount() == 32);
        assertEquals("评论1", ((CommunityCommentAdapter) comments.getAdapter()).getItem(30).getContent());
    }
}
