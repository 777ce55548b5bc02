package com.calladex.motherbook.ui.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.personal.bean.VersionBean;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.ui.user.login.contract.ILoginContract;
import com.calladex.motherbook.ui.user.login.presenter.LoginPresenter;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Login through the app's LoginPresenter and LoginModel, over real Retrofit, the interceptor and the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** The login screen: keeps the user it is given and counts finished requests. */
    private static class LoginView implements ILoginContract.View {
        UserBean user;
        String error;
        int verified;
        int ended;

        @Override public void loginSuccess(UserBean data) { user = data; }
        @Override public void sendSuccess() { }
        @Override public void verifySuccess() { verified++; }
        @Override public void setVersion(VersionBean data) { }
        @Override public void addBookSuccess(String data) { }
        @Override public void updateSuccess() { }
        @Override public void showMessage(String msg) { }
        @Override public void showDialogLoading() { }
        @Override public void dismissDialogLoading() { ended++; }
        @Override public void showUILoading() { }
        @Override public void dismissUILoading() { }
        @Override public void errorUI() { }
        @Override public void errorDialog(String msg) { error = msg; }
    }

    private LoginView view;
    private LoginPresenter presenter;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForTests();
    }

    @Before
    public void setUp() {
        ToastUtil.init(RuntimeEnvironment.getApplication());
        view = new LoginView();
        presenter = new LoginPresenter();
        presenter.attachView(view);
    }

    /** Runs the main looper until the condition holds (replies arrive from the IO thread). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no reply from the server stand-in");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Map<String, String> credentials(String tel, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        if (password != null) {
            params.put("passWord", DataUtil.getMD5(password));
        }
        params.put("cid", DataUtil.getMD5(tel));
        return params;
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() throws Exception {
        NetClient.getInstance().getNetApi().register("13900000001", DataUtil.getMD5("secret1")).blockingFirst();

        presenter.login(credentials("13900000001", "secret1"));
        await(() -> view.user != null);
        assertEquals("13900000001", String.valueOf(view.user.getTel()));
        assertEquals("0", view.user.getBaseManualStatus());

        view.user = null;
        presenter.login(credentials("13900000001", "secret2"));
        await(() -> view.ended == 2);
        assertNull(view.user);
        assertNull(view.error);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsLoginNeedsTheCodeTheServerSent() throws Exception {
        presenter.sendSms("13900000002", "3");
        await(() -> view.ended == 1);
        String code = StubServer.running().smsCode("13900000002");

        presenter.verifySms("13900000002", "3", code.equals("000000") ? "111111" : "000000");
        await(() -> view.ended == 2);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        presenter.verifySms("13900000002", "3", code);
        await(() -> view.verified == 1);
        presenter.login(credentials("13900000002", null));
        await(() -> view.user != null);
        assertEquals("13900000002", String.valueOf(view.user.getTel()));
    }
}
