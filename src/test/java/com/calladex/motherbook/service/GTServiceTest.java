/*
 * Logs a user in, then feeds two pass-through push messages, as UTF-8 JSON, straight into the push
 * service's callback. Each must raise its own notification whose pending intent opens
 * SystemMessageActivity with a type extra: the comment reminder (notifyType 4) maps to type 2, and
 * the system notice (notifyType 1) maps to type 1. The system notice's intent is then started, and
 * the test checks that its list loads from the server.
 */
package com.calladex.motherbook.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.ui.message.system.view.SystemMessageActivity;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: a pass-through message for the logged-in user becomes a notification that opens its list. */
@RunWith(RobolectricTestRunner.class)
public class GTServiceTest {

    private static void push(GTService service, String json) {
        // The service itself is passed as the context argument of the callback.
        service.onReceiveMessageData(service, new GTTransmitMessage(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void eachMessageBecomesANotificationThatOpensItsOwnList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.boot();
        AppDriver.register("13900001700", "secret1");
        AppDriver.login("13900001700", "secret1");
        // setupService creates the service and runs onCreate, so the callback reaches a fully
        // created service.
        GTService service = Robolectric.setupService(GTService.class);
        push(service, "{\"title\":\"评论提醒\",\"content\":\"有人回复了你\",\"notifyType\":\"4\"}");
        push(service, "{\"title\":\"系统通知\",\"content\":\"欢迎使用\",\"notifyType\":\"1\"}");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Two pushes must give two separate notifications, not one that replaces the other.
        assertEquals(2, shown.size());
        String[] types = new String[2];
        Intent system = null;
        for (Notification notification : shown) {
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(SystemMessageActivity.class.getName(), opens.getComponent().getClassName());
            // The title tells the two notifications apart, so the checks do not rely on their
            // order in the list.
            boolean comment = "评论提醒".equals(shadowOf(notification).getContentTitle().toString());
            types[comment ? 0 : 1] = opens.getStringExtra("type");
            if (!comment) {
                system = opens;
            }
        }
        // Index 0 holds the comment reminder's type and index 1 the system notice's.
        assertEquals("2", types[0]);
        assertEquals("1", types[1]);
        SystemMessageActivity list = AppDriver.start(SystemMessageActivity.class, system);
        // The notices arrive through the IO thread, so the looper runs until the server's text is
        // shown.
        AppDriver.await("the system notices", () -> AppDriver.texts(list).contains("欢迎使用本应用"));
    }
}
