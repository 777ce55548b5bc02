/*
 * Drives the login screen against the stub server: SMS code login that makes a new account,
 * refused passwords and codes, phone checks made before any request, WeChat without its app, the
 * agreement page and the version check. setUp boots the app and starts a fresh LoginActivity for
 * each test, and the helpers type and tap act on that screen. Results that depend on a server
 * reply are polled with AppDriver.await, while local checks are read straight after the tap.
 */
package com.calladex.motherbook.ui.user.login;

import static com.calladex.motherbook.AppDriver.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;
import com.calladex.motherbook.ui.user.register.view.AgreementActivity;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.VersionUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen: SMS code and password login, their refusals, WeChat, the agreement, the version check. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The screen that the type and tap helpers act on, replaced in every setUp.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
        login = AppDriver.start(LoginActivity.class);
    }

    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        // Settling first lets earlier input and pending work finish before the click.
        AppDriver.settle();
        login.findViewById(id).performClick();
    }

    private static void awaitToast(String text) {
        // The toast follows a server reply, so it is polled until it shows instead of being read
        // once.
        AppDriver.await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Map<String, Object> user(String tel) {
        return StubServer.running().store.table("users", "userId").first("tel", tel);
    }

    @Test
    public void smsCodeLoginMakesTheAccountAndItsHandbook() {
        type(R.id.et_mobile, "13900001100");
        tap(R.id.tv_get_code);
        // The code is read back from the stub server, so the test never depends on its value.
        AppDriver.await("the SMS code", () -> StubServer.running().smsCode("13900001100") != null);
        type(R.id.et_code, StubServer.running().smsCode("13900001100"));
        tap(R.id.tv_login);
        follow(MainActivity.class);
        Map<String, Object> user = user("13900001100");
        // A first login by SMS code leaves the account with status "3" and a handbook id that is
        // not empty.
        assertEquals("3", user.get("baseManualStatus"));
        assertNotEquals("", user.get("basemanualid"));
        // the push alias bound at login is the one the server keeps
        assertEquals(DataUtil.getMD5("13900001100"), user.get("cid"));
    }

    @Test
    public void wrongPasswordOrCodeIsRefusedWithTheServersMessage() {
        AppDriver.register("13900001101", "secret1");
        type(R.id.et_mobile, "13900001101");
        tap(R.id.tv_get_code);
        AppDriver.await("the SMS code", () -> StubServer.running().smsCode("13900001101") != null);
        // Picks a code that differs from the one sent: if the sent code is 000000 it types 111111,
        // and otherwise it types 000000.
        type(R.id.et_code, "000000".equals(StubServer.running().smsCode("13900001101")) ? "111111" : "000000");
        tap(R.id.tv_login);
        awaitToast("验证码错误");

        // Switching to password mode keeps the phone number already typed.
        tap(R.id.tv_switch);
        type(R.id.et_password, "wrong12");
        tap(R.id.tv_login);
        awaitToast("密码错误");
        // Neither refusal started another screen.
        assertNull(AppDriver.started());
    }

    @Test
    public void emptyOrMalformedPhoneIsCaughtBeforeAnyRequest() {
        tap(R.id.tv_get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, "12900001102");
        tap(R.id.tv_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        tap(R.id.tv_switch);
        type(R.id.et_password, "secret1");
        // The same text was already shown at the code request above, so resetting the toasts means
        // the check below can pass only on a toast from the login tap.
        ShadowToast.reset();
        tap(R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        // After settling, neither a code nor a user exists for this number, so no request reached
        // the server.
        assertNull(StubServer.running().smsCode("12900001102"));
        assertNull(user("12900001102"));
    }

    @Test
    public void weChatLoginWithoutTheWeChatAppSaysSo() {
        tap(R.id.iv_wx_login);
        // No WeChat app is installed in the test environment, so the tap only shows this message.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementShowsTheServersArticle() {
        tap(R.id.tv_to_agreement);
        AgreementActivity agreement = follow(AgreementActivity.class);
        AppDriver.await("the agreement", () -> AppDriver.texts(agreement).contains("用户服务协议"));
        WebView web = agreement.findViewById(R.id.webView);
        // The article reaches the web view through loadDataWithBaseURL, so its HTML is checked
        // there.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎使用本应用"));
    }

    /** A newer version on the server offers the update, at login and on the home tab; the same one says nothing. */
    @Test
    public void versionCheckOffersOnlyANewerVersion() {
        String installed = VersionUtil.getVersion(RuntimeEnvironment.getApplication());
        // An entry equal to the installed version comes first, and no dialog may appear for it.
        Map<String, Object> same = version(installed);
        Map<String, Object> newer = null;
        try {
            // Resetting first means any dialog found must have come from this start.
            ShadowDialog.reset();
            AppDriver.start(LoginActivity.class);
            AppDriver.settle();
            assertNull(ShadowDialog.getLatestDialog());

            // Appending ".1" gives a number the app must treat as newer; for example, 2.1 becomes
            // 2.1.1.
            newer = version(installed + ".1");
            AppDriver.start(LoginActivity.class);
            AppDriver.await("the update dialog", () -> dialogText().contains("发现新版本"));
            // Cleared again so the home tab's check cannot be met by the login screen's dialog.
            ShadowDialog.reset();

            AppDriver.register("13900001103", "secret1");
            AppDriver.login("13900001103", "secret1");
            // the home tab's dialog shows the version's own text
            AppDriver.await("the home tab's update dialog", () -> dialogText().contains("\n新版本\n"));
        } finally {
            // Both entries are removed even when a check fails, so later tests see the table
            // without them.
            StubServer.running().store.table("versions").remove(same);
            StubServer.running().store.table("versions").remove(newer);
        }
    }

    /** Enters a version on the server (as its operator would); the newest entered is the one answered. */
    private static Map<String, Object> version(String number) {
        // A LinkedHashMap keeps the fields in the order they are put.
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version_affiliation", "1");
        version.put("types", "1");
        version.put("version_number", number);
        version.put("is_update", "1");
        // This content is the text the home tab's dialog must show.
        version.put("version_content", "新版本");
        return StubServer.running().store.table("versions").insert(version);
    }

    /** The texts of the dialogs shown, one per line. */
    private static String dialogText() {
        // Starting with a newline and ending every text with one lets a caller match a whole text
        // as "\n...\n".
        StringBuilder out = new StringBuilder("\n");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and then dismissed are skipped.
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    /**
     * Walks the view tree depth first, adding a view's own text before the texts of its children.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
