/*
 * Fills in the four-step self-service file and checks what is saved and how a saved file shows.
 * logIn opens the personal tab for a fresh phone, keeps its uid for store lookups and sets the
 * selected city. open starts the screen and waits until the city and the first history row are
 * shown. One test walks every step and submits, then reopens the screen to find the fields locked.
 * The other submits too early and with a bad identity number, and expects no row.
 */
package com.calladex.motherbook.ui.document.activity.view;

import static com.calladex.motherbook.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.personal.Screens;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The self-service file: the four-step form saved on the server, then shown read-only. */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {

    /**
     * Set by logIn and used to find this user's row in the documents table.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        // Boots the app before each test, so logIn can open the personal tab.
        AppDriver.boot();
    }

    private void logIn(String phone) {
        Screens.personalTab(phone);
        // Read after the personal tab opens, so it is the logged-in user's uid.
        uid = UserInfoUtils.getUid(RuntimeEnvironment.getApplication());
        // the city the home screen's city list sets before it opens this screen
        MyApp.getInstance().setSelectCity("杭州市");
        MyApp.getInstance().setSelectCityId("330100");
    }

    /**
     * Each call starts a new screen; the second call in fillSaveAndView is the one that shows the
     * saved file.
     */
    private static DocumentActivity open() {
        DocumentActivity document = AppDriver.start(DocumentActivity.class);
        // the first history row is empty until the file's answer (saved or none) has been shown
        await("the file and the cities", () -> "杭州市".contentEquals(((TextView) document.findViewById(R.id.tv_city)).getText())
                && ((TextView) document.findViewById(R.id.tv_1)).getText().length() > 0);
        return document;
    }

    /**
     * The name and mobile stay the same and only the identity number changes, so a test can
     * correct one bad field and submit again.
     */
    private static void fillFirstStep(DocumentActivity document, String identity) {
        ((EditText) document.findViewById(R.id.tv_name)).setText("王芳");
        ((EditText) document.findViewById(R.id.tv_identity)).setText(identity);
        ((EditText) document.findViewById(R.id.tv_mobile)).setText("13900005014");
    }

    @Test
    public void fillSaveAndView() {
        logIn("13900005014");
        DocumentActivity document = open();
        // The other test shows that a number differing only in the last digit is refused.
        fillFirstStep(document, "330106199001010026");
        Screens.click(document, R.id.tv_next_1);
        Screens.click(document, R.id.tv_next_2);
        Screens.click(document, R.id.ll_last_date);
        // Taps 确定 to accept the date picker's preset for the last period, and the same is done
        // next for the due date.
        Screens.tap(document, "确定");
        Screens.click(document, R.id.ll_date);
        Screens.tap(document, "确定");
        Screens.click(document, R.id.tv_next_3);
        // Opens the first history item's options; row 1 is 产前出血, which the stored row shows under
        // gestationhistory.
        Screens.click(document, R.id.ll_1);
        Screens.row(document, R.id.recycler_1, 1).performClick();
        Screens.click(document, R.id.tv_submit);
        await("the saved file", document::isFinishing);

        // This table is keyed on userid in lower case, unlike userId in doctorSigns and weights.
        Map<String, Object> saved = StubServer.running().store.table("documents").first("userid", uid);
        // The three fields are joined into one string, so a single assert shows all of them on
        // failure.
        assertEquals("王芳 产前出血 330100", saved.get("name") + " " + saved.get("gestationhistory") + " " + saved.get("cityId"));
        DocumentActivity shown = open();
        EditText name = shown.findViewById(R.id.tv_name);
        assertEquals("王芳", name.getText().toString());
        // Once saved, the form is read-only: the field is disabled and the submit button is gone.
        assertFalse(name.isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.tv_submit).getVisibility());
        // The history row now offers 点击查看 instead of a choice.
        assertEquals("点击查看", ((TextView) shown.findViewById(R.id.tv_1)).getText().toString());
        // Store.text reads the saved due date as text, and the screen must show it unchanged.
        assertEquals(Store.text(saved, "edoc"), ((TextView) shown.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void wrongFieldsAreNotSent() {
        logIn("13900005015");
        DocumentActivity document = open();
        // An empty form stops at the name, the first field checked.
        Screens.click(document, R.id.tv_submit);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        fillFirstStep(document, "330106199001010027");
        AppDriver.settle();
        Screens.click(document, R.id.tv_submit);
        // A different last digit is enough for the identity check to refuse the number.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        fillFirstStep(document, "330106199001010026");
        AppDriver.settle();
        Screens.click(document, R.id.tv_submit);
        // With the first step valid, the first failing field is the last-period date on a later
        // step.
        assertEquals("末次月经时间不能为空", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        // None of the three attempts stored a row.
        assertNull(StubServer.running().store.table("documents").first("userid", uid));
    }
}
