/*
 * Drives the doctor-question flow under Robolectric, from the doctor's question list through the
 * compose screen to a question's detail. openAs registers and logs in a phone number, then starts
 * the question list. send fills and submits a compose screen, then waits for it to close. The
 * single test asks a question with a photo, opens it to check its text and photo area, and sends a
 * follow-up from the detail screen. setUp boots the app before each test, so openAs always runs
 * against a booted app.
 */
package com.calladex.motherbook.ui.ask.list.view;

import static com.calladex.motherbook.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.ask.detail.view.AskDetailActivity;
import com.calladex.motherbook.ui.ask.send.view.SendAskActivity;
import com.calladex.motherbook.ui.community.CommunitySteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Questions to the doctor, as the doctor's page opens them: ask with a photo, read it, follow up. */
@RunWith(RobolectricTestRunner.class)
public class AskListActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    /**
     * Registration comes before login with the same password, so the account exists when login
     * runs, and the list is started only once the user is logged in.
     */
    private static AskListActivity openAs(String phone) {
        AppDriver.register(phone, "secret1");
        AppDriver.login(phone, "secret1");
        return AppDriver.start(AskListActivity.class);
    }

    private static void send(SendAskActivity screen, String text) {
        ((TextView) screen.findViewById(R.id.et_content)).setText(text);
        screen.findViewById(R.id.tv_send).performClick();
        // Waits for the compose screen to finish, which it does after a send, and reads the latest
        // toast only after that, so the toast belongs to this send.
        await("the question", screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Settling lets the screen underneath refresh before the caller reads its list or its
        // texts.
        AppDriver.settle();
    }

    @Test
    public void askWithAPhotoReadTheQuestionAndFollowUp() throws Exception {
        AskListActivity list = openAs("13900003090");
        list.findViewById(R.id.title_right).performClick();
        SendAskActivity ask = AppDriver.follow(SendAskActivity.class);
        CommunitySteps.pickPhoto(ask);
        send(ask, "孕期可以喝咖啡吗");
        RecyclerView questions = list.findViewById(R.id.data_recycler);
        // One row, because the user was registered in this test and has sent exactly one question.
        assertEquals(1, questions.getAdapter().getItemCount());

        // The first row is the question just sent, so its detail must show the same text and the
        // photo area.
        questions.getChildAt(0).performClick();
        AskDetailActivity detail = AppDriver.follow(AskDetailActivity.class);
        AppDriver.settle();
        assertEquals("孕期可以喝咖啡吗", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.photo_layout).getVisibility());
        detail.findViewById(R.id.title_right).performClick();
        // The follow-up is sent from the detail's title action, and the detail must then hold the
        // new text, so the detail shows the follow-up once send returns.
        send(AppDriver.follow(SendAskActivity.class), "每天一杯可以吗");
        String texts = AppDriver.texts(detail);
        assertTrue(texts, texts.contains("每天一杯可以吗"));
    }
}
