/*
 * Fills the profile form shown after registration and checks both its local validation and what
 * the stub server stores for the user. The helper fill sets nickname, name and ID number, settles,
 * then taps next, so each call is one submit attempt. The second test reuses one screen for two
 * attempts, and each error message replaces the last.
 */
package com.calladex.motherbook.ui.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.user.info.view.InfoSubmitActivity;
import com.calladex.motherbook.ui.user.select.SelectPeriodActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile after registration: nickname, name and ID number, saved on the user. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /**
     * Set by each test before fill is called, since fill reads it.
     */
    private InfoActivity info;

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    private void fill(String nickname, String name, String identity) {
        ((TextView) info.findViewById(R.id.et_nickname)).setText(nickname);
        ((TextView) info.findViewById(R.id.et_name)).setText(name);
        ((TextView) info.findViewById(R.id.et_identity)).setText(identity);
        // Settling before the tap lets the new texts take effect before the click reads them.
        AppDriver.settle();
        info.findViewById(R.id.tv_next).performClick();
    }

    @Test
    public void profileIsSavedThenTheStageIsChosen() {
        AppDriver.register("13900001300", "secret1");
        AppDriver.login("13900001300", "secret1");
        info = AppDriver.start(InfoActivity.class);
        fill("小芳", "王芳", "110101199003074514");
        // The birthday is shown with dots as soon as this ID number is accepted, and it is stored
        // with dashes later, as the last check shows.
        assertEquals("1990.03.07", ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
        InfoSubmitActivity submit = AppDriver.follow(InfoSubmitActivity.class);
        submit.findViewById(R.id.tv_submit).performClick();
        AppDriver.follow(SelectPeriodActivity.class);
        Map<String, Object> user = StubServer.running().store.table("users", "userId").first("tel", "13900001300");
        assertEquals("王芳", user.get("userName"));
        assertEquals("小芳", user.get("nickName"));
        assertEquals("110101199003074514", user.get("cardid"));
        assertEquals("1990-03-07", user.get("birthday"));
    }

    @Test
    public void missingOrWrongFieldsStopOnTheFirstError() {
        // No login is needed here, because both errors are caught on the screen before any
        // request.
        info = AppDriver.start(InfoActivity.class);
        fill("", "王芳", "110101199003074514");
        assertEquals("昵称不能为空", ((TextView) info.findViewById(R.id.tv_error)).getText().toString());
        // This number differs from the accepted one only in its last character, and it is refused.
        fill("小芳", "王芳", "110101199003074515");
        assertEquals("身份证号错误", ((TextView) info.findViewById(R.id.tv_error)).getText().toString());
        // The birthday stays empty, so it is filled only from an accepted number.
        assertEquals("", ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
        // No screen was started by either of the two attempts.
        assertNull(AppDriver.started());
    }
}
