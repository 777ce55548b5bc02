/*
 * Publishes posts through the community tab's send button. Each test checks the screen's
 * validation and what reaches the stub server's communities table. openFromTab boots, registers
 * and logs in, then opens the tab and follows the started SendCommunityActivity. It keeps main so
 * a test can hand the send screen's result back and see the feed refresh. posts() finds stored
 * posts by exact content.
 */
package com.calladex.motherbook.ui.community.send.view;

import static com.calladex.motherbook.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.community.CommunitySteps;
import com.calladex.motherbook.ui.community.adapter.CommunityListAdapter;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Publishing a post from the community tab: photos uploaded, text checked, the post in the feed. */
@RunWith(RobolectricTestRunner.class)
public class SendCommunityActivityTest {

    private MainActivity main;

    private SendCommunityActivity openFromTab(String phone) throws Exception {
        AppDriver.boot();
        AppDriver.register(phone, "secret1");
        main = AppDriver.login(phone, "secret1");
        main.findViewById(R.id.ll_community).performClick();
        AppDriver.settle();
        main.getSupportFragmentManager().findFragmentByTag("tag1").getView().findViewById(R.id.tv_send).performClick();
        return AppDriver.follow(SendCommunityActivity.class);
    }

    private static List<Map<String, Object>> posts(String content) {
        return StubServer.running().store.table("communities").where("content", content);
    }

    @Test
    public void postWithAPhotoShowsInTheChannelFeed() throws Exception {
        SendCommunityActivity send = openFromTab("13900003030");
        assertEquals("备孕交流", ((TextView) send.findViewById(R.id.tv_channel)).getText().toString());
        CommunitySteps.pickPhoto(send);
        ((TextView) send.findViewById(R.id.et_content)).setText("第一次发帖");
        // The counter counts typed characters: "第一次发帖" has five.
        assertEquals("5", ((TextView) send.findViewById(R.id.tv_current_count)).getText().toString());
        send.findViewById(R.id.tv_send).performClick();
        await("the post", send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> post = posts("第一次发帖").get(0);
        assertEquals("101", post.get("types"));
        // One picked photo gives a picture list of one entry.
        assertEquals(1, ((List<?>) post.get("picture")).size());

        // Returning the result refreshes the feed so the new post is its row 0.
        CommunitySteps.returnResult(main, send);
        RecyclerView feed = main.getSupportFragmentManager().findFragmentByTag("tag1").getView().findViewById(R.id.data_recycler);
        await("the post in the feed", () -> feed.getAdapter().getItemCount() > 0
                && ((CommunityListAdapter) feed.getAdapter()).getItem(0).getContent().equals("第一次发帖"));
    }

    @Test
    public void postTextReachesTheServerAsTyped() throws Exception {
        SendCommunityActivity send = openFromTab("13900003032");
        CommunitySteps.pickPhoto(send);
        ((TextView) send.findViewById(R.id.et_content)).setText("孕12周+3天，体重涨了5%");
        send.findViewById(R.id.tv_send).performClick();
        await("the post", send::isFinishing);
        assertEquals(1, posts("孕12周+3天，体重涨了5%").size());
    }

    @Test
    public void emptyOrTooLongTextAndNoPhotoAreRefusedBeforeSending() throws Exception {
        SendCommunityActivity send = openFromTab("13900003031");
        TextView content = send.findViewById(R.id.et_content);
        send.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        content.setText("只有文字");
        AppDriver.settle();
        send.findViewById(R.id.tv_send).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        CommunitySteps.pickPhoto(send);
        // A char array of 301 '\0' values, each replaced by '字', gives a 301-character string.
        content.setText(new String(new char[301]).replace('\0', '字'));
        AppDriver.settle();
        send.findViewById(R.id.tv_send).performClick();
        assertEquals("字数超出限制", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        // None of the refused sends may have created a row for this user.
        assertTrue(StubServer.running().store.table("communities").where("userId", UserInfoUtils.getUid(send)).isEmpty());
    }
}
