/*
 * Tests the message centre against the stub server: the unread count shown on the centre, opening
 * one notice and having its dot cleared, and marking all messages of one type read. Read state is
 * also checked in the server's messageReads table by the user's id, not only on screen. Each test
 * logs in with its own phone number, so the counts come from that user's messages.
 */
package com.calladex.motherbook.ui.message.list.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.message.system.view.SystemMessageActivity;
import com.calladex.motherbook.ui.personal.Screens;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message centre: unread counts, the notices of a type, read state kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Before
    public void setUp() throws Exception {
        // Boot runs before each test, ahead of the registration and login that personalTab does.
        AppDriver.boot();
    }

    @Test
    public void readANoticeFromTheCentre() {
        MainActivity main = Screens.personalTab("13900005012");
        Screens.click(main, R.id.ll_message);
        MessageListActivity centre = follow(MessageListActivity.class);
        // The count view becomes visible only after the unread count arrives, so the test waits
        // for it before reading "系统通知\n1\n".
        await("the unread count", () -> AppDriver.view(centre, R.id.tv_notice_count).getVisibility() == View.VISIBLE);
        assertTrue(texts(centre), texts(centre).contains("系统通知\n1\n"));

        Screens.click(centre, R.id.ll_notice);
        SystemMessageActivity notices = follow(SystemMessageActivity.class);
        await("the notice", () -> texts(notices).contains("欢迎使用本应用"));
        View dot = Screens.row(notices, R.id.data_recycler, 0).findViewById(R.id.iv_point);
        assertEquals(View.VISIBLE, dot.getVisibility());
        Screens.row(notices, R.id.data_recycler, 0).performClick();
        // The row and its dot are looked up again inside the wait, so each check reads the row as
        // it is currently bound.
        await("the read mark", () -> Screens.row(notices, R.id.data_recycler, 0).findViewById(R.id.iv_point).getVisibility() == View.GONE);
        String uid = UserInfoUtils.getUid(RuntimeEnvironment.getApplication());
        // One read row for this user shows that the click reached the server, not just the screen.
        assertEquals(1, StubServer.running().store.table("messageReads").where("user_id", uid).size());
    }

    @Test
    public void readAllOfAType() {
        Screens.personalTab("13900005013");
        String uid = UserInfoUtils.getUid(RuntimeEnvironment.getApplication());
        for (String content : new String[]{"有人回复了你", "有人赞了你"}) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("user_id", uid);
            // Both messages are inserted directly into the stub server as type "2" for this user,
            // and the screen below is opened with the same type.
            message.put("messagetype", "2");
            message.put("content", content);
            message.put("createTime", Store.now());
            StubServer.running().store.table("messages").insert(message);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class).putExtra("type", "2");
        SystemMessageActivity messages = AppDriver.start(SystemMessageActivity.class, intent);
        await("two messages", () -> texts(messages).contains("有人赞了你") && texts(messages).contains("有人回复了你"));
        // The title's right button marks the whole type as read. The server should then hold two
        // read rows, one per message, and the reloaded list shows no dot on either row.
        Screens.click(messages, R.id.title_right);
        await("all read", () -> StubServer.running().store.table("messageReads").where("user_id", uid).size() == 2);
        await("the reloaded list", () -> Screens.row(messages, R.id.data_recycler, 1).findViewById(R.id.iv_point).getVisibility() == View.GONE
                && Screens.row(messages, R.id.data_recycler, 0).findViewById(R.id.iv_point).getVisibility() == View.GONE);
    }
}
