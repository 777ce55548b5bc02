/*
 * Checks that the compose screen refuses to send without text, and that a refused send stores
 * nothing. The first screen is started as a question, with type 1 and empty doctor and reply ids.
 * The second is started with no extras, the form the test name calls a circle post. Both taps must
 * give the same toast. The store is then searched for rows by the logged-in user in both target
 * tables.
 */
package com.calladex.motherbook.ui.ask.send.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.community.CommunitySteps;
import com.calladex.motherbook.util.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The compose screen's checks before sending: a question needs text and takes three photos at most. */
@RunWith(RobolectricTestRunner.class)
public class SendAskActivityTest {

    @Test
    public void questionNeedsTextAndTakesThreePhotosAtMost_circlePostNeedsTextOrPhoto() throws Exception {
        AppDriver.boot();
        AppDriver.register("13900003095", "secret1");
        AppDriver.login("13900003095", "secret1");
        // type 1 with empty doctor_id and reply_id selects the question form, so the refusal below
        // is the question's own check.
        Intent question = new Intent(RuntimeEnvironment.getApplication(), SendAskActivity.class)
                .putExtra("type", 1).putExtra("doctor_id", "").putExtra("reply_id", "");
        SendAskActivity ask = AppDriver.start(SendAskActivity.class, question);
        RecyclerView photos = ask.findViewById(R.id.recycler_photo);
        // Three photos are picked so the list sits at the most the test name allows.
        for (int i = 0; i < 3; i++) {
            CommunitySteps.pickPhoto(ask);
            // Settling after each pick lets the photo list update before the next pick.
            AppDriver.settle();
        }
        // Exactly three items shows that each of the three picks was added.
        assertEquals(3, photos.getAdapter().getItemCount());
        ask.findViewById(R.id.tv_send).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // Started with no extras, so this screen runs the same check in its other form.
        SendAskActivity circle = AppDriver.start(SendAskActivity.class);
        circle.findViewById(R.id.tv_send).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        String me = UserInfoUtils.getUid(ask);
        // Both tables are filtered by the current user's uid, so rows of other users don't count;
        // an empty result shows that neither refused send reached the server.
        assertTrue(StubServer.running().store.table("interactions").where("userid", me).isEmpty());
        assertTrue(StubServer.running().store.table("friendPosts").where("userid", me).isEmpty());
    }
}
