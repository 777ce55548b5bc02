/*
 * Tests the follows screen. It registers one user to be followed, signs in as another, and creates
 * the follow straight through followCommunity with type USER. It opens the followed user's
 * community page from the list, then cancels the follow and checks both the server table and the
 * list.
 */
package com.calladex.motherbook.ui.personal.follow.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertTrue;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.community.other.view.OtherCommunityActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.Screens;
import com.calladex.motherbook.util.UserInfoUtils;
import com.dl.common.utils.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My follows: the followed user's posts opened, then the follow cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    @Test
    public void openUserThenCancelFollow() {
        AppDriver.register("13900005008", "secret1");
        // The followed account's userId is read from the server by its phone number, to be used in
        // the follow request.
        Object followed = StubServer.running().store.table("users", "userId").first("tel", "13900005008").get("userId");
        MainActivity main = Screens.personalTab("13900005007");
        String uid = UserInfoUtils.getUid(RuntimeEnvironment.getApplication());
        NetClient.getInstance().getNetApi().followCommunity(DataUtil.toRequestBodyOfText("{\"userId\":\"" + uid
                + "\",\"identityId\":\"" + followed + "\",\"types\":\"USER\",\"attentionStatus\":\"true\"}")).blockingFirst();

        Screens.click(main, R.id.ll_follow);
        MyFollowActivity follows = follow(MyFollowActivity.class);
        // The followed user is expected to show as 用户5008, to match the phone number 13900005008.
        await("the followed user", () -> texts(follows).contains("用户5008"));
        Screens.row(follows, R.id.data_recycler, 0).performClick();
        assertTrue(texts(follow(OtherCommunityActivity.class)).contains("用户5008"));

        // Cancelling is done on the same row after the other user's page has been opened.
        Screens.row(follows, R.id.data_recycler, 0).findViewById(R.id.tv_cancel).performClick();
        // Both must hold at once: no attention rows for this user on the server, and the name gone
        // from the list.
        await("the cancel", () -> StubServer.running().store.table("attentions").where("userId", uid).isEmpty()
                && !texts(follows).contains("用户5008"));
    }
}
