/*
 * Registers an account the way LoginActivity opens registration for a WeChat openid the server
 * does not know, with openid, head image and name passed as extras. The helper fill types the
 * phone, requests a code, waits for the stub server to hold it, types it with the password and
 * submits. The tests then read the stored user: a new account keeps the WeChat data, while a short
 * password or a known phone leaves the store unchanged.
 */
package com.calladex.motherbook.ui.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.user.info.InfoActivity;
import com.calladex.motherbook.ui.user.register.view.RegisterActivity;
import com.dl.common.utils.DataUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registration as a WeChat login without an account opens it: phone, SMS code and password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * A fresh screen with the same extras is started before every test.
     */
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
        // what LoginActivity passes for an openid the server doesn't know
        register = AppDriver.start(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra(RegisterActivity.INTENT_OPEN_ID, "openid-1200")
                .putExtra(RegisterActivity.INTENT_IMG_URL, "http://wx.example/head.png")
                .putExtra(RegisterActivity.INTENT_NAME, "微信妈妈"));
    }

    private void fill(String phone, String password) {
        ((TextView) register.findViewById(R.id.et_mobile)).setText(phone);
        register.findViewById(R.id.tv_get_code).performClick();
        // The code request must reach the stub server before the code can be typed.
        AppDriver.await("the SMS code", () -> StubServer.running().smsCode(phone) != null);
        ((TextView) register.findViewById(R.id.et_code)).setText(StubServer.running().smsCode(phone));
        ((TextView) register.findViewById(R.id.et_password)).setText(password);
        register.findViewById(R.id.tv_submit).performClick();
    }

    private static Map<String, Object> user(String tel) {
        return StubServer.running().store.table("users", "userId").first("tel", tel);
    }

    @Test
    public void registerBindsTheWeChatAccountAndGoesOnToTheProfile() {
        fill("13900001200", "secret1");
        AppDriver.follow(InfoActivity.class);
        Map<String, Object> user = user("13900001200");
        // The password is stored as the MD5 of the typed text, not the text itself.
        assertEquals(DataUtil.getMD5("secret1"), user.get("passWord"));
        assertEquals("openid-1200", user.get("openid"));
        // The nickname is taken from the WeChat name extra.
        assertEquals("微信妈妈", user.get("nickName"));
        // Registering also logs the user in.
        assertTrue(MyApp.getInstance().isLogin());
    }

    @Test
    public void aShortPasswordIsCaughtAndAKnownPhoneRefused() {
        // fill still requests a code first, so a code exists for this number even though the
        // password is refused on the screen.
        fill("13900001201", "123");
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        // After settling, no user exists for the number.
        assertNull(user("13900001201"));

        AppDriver.register("13900001202", "secret1");
        // A second registration for a known phone uses a different password, so an overwrite would
        // show.
        fill("13900001202", "secret2");
        AppDriver.await("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The stored password is still the first one.
        assertEquals(DataUtil.getMD5("secret1"), user("13900001202").get("passWord"));
    }
}
