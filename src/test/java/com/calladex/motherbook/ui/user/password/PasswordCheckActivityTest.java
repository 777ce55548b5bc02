/*
 * Covers a forgotten password: the helper check opens LoginActivity, switches to password mode,
 * opens the check screen, types the phone and asks for a code, and each test goes on from that
 * request. The first test takes the code from the stub server, sets a new password and proves it
 * by logging in with it. The second test checks the refusal of an unknown phone and, on a directly
 * started PasswordActivity, of two passwords that differ.
 */
package com.calladex.motherbook.ui.user.password;

import static com.calladex.motherbook.AppDriver.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;
import com.calladex.motherbook.ui.user.password.view.PasswordActivity;
import com.calladex.motherbook.ui.user.password.view.PasswordCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password: phone and SMS code, then the new password, then login with it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordCheckActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) {
        // Settling before every click lets earlier input and pending work finish first.
        AppDriver.settle();
        screen.findViewById(id).performClick();
    }

    private static PasswordCheckActivity check(String tel) {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        tap(login, R.id.tv_switch);
        // The link to the password check is tapped only after switching to password mode.
        tap(login, R.id.tv_to_password);
        PasswordCheckActivity check = follow(PasswordCheckActivity.class);
        type(check, R.id.et_mobile, tel);
        tap(check, R.id.tv_get_code);
        return check;
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        AppDriver.register("13900001500", "secret1");
        PasswordCheckActivity check = check("13900001500");
        // The code is read back from the stub server once it exists, so its value is never
        // assumed.
        AppDriver.await("the SMS code", () -> StubServer.running().smsCode("13900001500") != null);
        type(check, R.id.et_code, StubServer.running().smsCode("13900001500"));
        tap(check, R.id.tv_next);
        PasswordActivity password = follow(PasswordActivity.class);
        type(password, R.id.et_password, "newpass1");
        type(password, R.id.et_password_1, "newpass1");
        tap(password, R.id.tv_submit);
        follow(LoginActivity.class);
        // Logging in with the new password proves the reset was stored.
        AppDriver.login("13900001500", "newpass1");
    }

    @Test
    public void unknownPhoneAndUnequalPasswordsAreRefused() {
        check("13900001501");
        // The refusal comes from the server reply, so it is polled.
        AppDriver.await("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // No code was sent to the unregistered number.
        assertNull(StubServer.running().smsCode("13900001501"));

        // Started directly without the code step, so the mismatch can only be caught on the
        // screen.
        PasswordActivity password = AppDriver.start(PasswordActivity.class);
        type(password, R.id.et_password, "newpass1");
        type(password, R.id.et_password_1, "newpass2");
        tap(password, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Idling the main looper lets any posted screen start happen, so the null below also
        // covers starts that come after the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppDriver.started());
    }
}
