/*
 * Checks the profile screen against the running stub server. Each test opens the personal tab for
 * a phone number, acts through the common input dialog, and checks the screen, the app's stored
 * user info and the server's users row. The user() helper finds that row by the uid the app holds,
 * so it is only called after Screens.personalTab has run.
 */
package com.calladex.motherbook.ui.personal.activity.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.home.view.ExpectedDateActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.Screens;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.dl.common.utils.DataUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile: avatar, nickname and ID number stored on the server, the due date's screen, logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    private static Map<String, Object> user() {
        // The row is looked up again on every call, so the await lambdas that call it see later
        // server changes.
        return StubServer.running().store.table("users", "userId").get(UserInfoUtils.getUid(RuntimeEnvironment.getApplication()));
    }

    /**
     * Reads the latest dialog before tapping, so the dialog must already be showing; a null or
     * wrong dialog fails here with an exception.
     */
    private static void input(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_input)).setText(text);
        Screens.dialogTap(R.id.common_dialog_sure);
    }

    @Test
    public void editProfileAndLogOut() throws Exception {
        MainActivity main = Screens.personalTab("13900005002");
        Screens.click(main, R.id.ll_head);
        PersonalActivity profile = follow(PersonalActivity.class);

        Screens.click(profile, R.id.ll_nickname);
        input("小雨");
        // The app's stored nickname is awaited first, and the server row is checked only after
        // that.
        await("the new nickname", () -> "小雨".equals(UserInfoUtils.getUserInfo(profile).getNickName()));
        assertEquals("小雨", user().get("nickName"));
        Screens.click(profile, R.id.ll_head);
        Screens.pickPhoto(profile);
        // The null check keeps contains from throwing while the imageUrl field is still empty
        // during the upload.
        await("the avatar", () -> Store.text(user(), "imageUrl") != null && Store.text(user(), "imageUrl").contains("/files/"));
        // The label and the new value must sit on adjacent lines of the screen text, so the screen
        // shows the change too.
        assertTrue(texts(profile), texts(profile).contains("昵称\n小雨"));

        Screens.click(profile, R.id.ll_date);
        follow(ExpectedDateActivity.class);
        // The profile screen is clicked again after the due date screen has opened.
        Screens.click(profile, R.id.tv_logout);
        Screens.dialogTap(R.id.common_dialog_sure);
        follow(LoginActivity.class);
        // The login screen's version check is answered before the next test starts.
        AppDriver.settle();
    }

    @Test
    public void emptyOrWrongInputIsNotSent() {
        Screens.personalTab("13900005003");
        PersonalActivity profile = AppDriver.start(PersonalActivity.class);
        Screens.click(profile, R.id.ll_identity);
        input("123456");
        assertEquals("身份证号有误", ShadowToast.getTextOfLatestToast());
        // The empty input is sent after the invalid number, and each gives its own toast.
        input("");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        // After settling, cardid is still unset, so neither rejected input reached the server.
        assertNull(user().get("cardid"));
    }

    @Test
    public void idNumberIsShownMasked() {
        Screens.personalTab("13900005503");
        PersonalActivity profile = AppDriver.start(PersonalActivity.class);
        Screens.click(profile, R.id.ll_identity);
        input("330106199001010026");
        // The expected text comes from the same DataUtil.hideIdCard, so this checks that masking
        // is applied, not how the masked text looks.
        assertEquals(DataUtil.hideIdCard("330106199001010026"), ((TextView) profile.findViewById(R.id.tv_identity)).getText().toString());
    }
}
