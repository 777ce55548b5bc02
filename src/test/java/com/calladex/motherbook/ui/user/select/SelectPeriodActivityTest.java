/*
 * Covers choosing the stage after login: each test registers, logs in and opens
 * SelectPeriodActivity, taps one of its rows and fills the form that row opens. The helper pick
 * opens a picker row and taps 确定, found by its text anywhere in the screen's window, which accepts
 * the picker as it opened. The helper stage finds the stage row through the user's
 * basemanualstatusId, so it always reads the user's current stage. The checks compare the user
 * row, the stage row and the app's stored status.
 */
package com.calladex.motherbook.ui.user.select;

import static com.calladex.motherbook.AppDriver.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.user.select.baby.view.SubmitBabyActivity;
import com.calladex.motherbook.ui.user.select.date.view.SelectDateActivity;
import com.calladex.motherbook.ui.user.select.prepare.view.SubmitPrepareActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choosing the stage: each form makes the handbook and its stage, then the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SelectPeriodActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    /** Taps the shown view with this text (the pickers' buttons). */
    private static void tapText(View view, String text) {
        // Only shown views count, so hidden views with the same text are skipped. The search does
        // not stop at the first match, so every shown view with this text is clicked.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the view once the looper has run (ButterKnife's clicks take one tap per loop). */
    private static void tap(Activity screen, int id) {
        // Idling first lets the earlier tap's work finish, so this click is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    private static void pick(Activity form, int row) {
        tap(form, row);
        // The picker's buttons are searched from the window's root view.
        tapText(form.getWindow().getDecorView(), "确定");
    }

    private static SelectPeriodActivity period(String tel) {
        AppDriver.register(tel, "secret1");
        AppDriver.login(tel, "secret1");
        return AppDriver.start(SelectPeriodActivity.class);
    }

    private static Map<String, Object> user(String tel) {
        return StubServer.running().store.table("users", "userId").first("tel", tel);
    }

    private static Map<String, Object> stage(String tel) {
        // The user row holds the id of its current stage, and that id is the key in the stages
        // table.
        Object id = user(tel).get("basemanualstatusId");
        return StubServer.running().store.table("stages").get(id);
    }

    @Test
    public void dueDateMakesThePregnancyHandbookAndHomeCountsDown() {
        // rl_2 leads to the due date form.
        period("13900001400").findViewById(R.id.rl_2).performClick();
        SelectDateActivity date = follow(SelectDateActivity.class);
        pick(date, R.id.ll_date);
        tap(date, R.id.tv_submit);
        MainActivity main = follow(MainActivity.class);
        assertEquals("2", user("13900001400").get("baseManualStatus"));
        // The due date on the user and on the stage must be the same value.
        assertEquals(user("13900001400").get("edcTime"), stage("13900001400").get("expectedbirthdate"));
        // The app's stored status matches the user's baseManualStatus of "2".
        assertEquals(2, MyApp.getInstance().getStatus());
        // The home screen shows the countdown only after its data loads, so it is polled.
        AppDriver.await("the days to the due date", () -> main.findViewById(R.id.ll_home_title_yc_set).isShown());
    }

    @Test
    public void prePregnancyAndBabyFormsAskForEachFieldThenStoreTheStage() {
        period("13900001401").findViewById(R.id.rl_1).performClick();
        SubmitPrepareActivity prepare = follow(SubmitPrepareActivity.class);
        tap(prepare, R.id.tv_submit);
        // An empty submit is refused with the first missing field, the last period date.
        assertEquals("请选择上次经期日期", ShadowToast.getTextOfLatestToast());
        pick(prepare, R.id.ll_date);
        pick(prepare, R.id.ll_cycle);
        tap(prepare, R.id.tv_submit);
        follow(MainActivity.class);
        assertEquals("1", user("13900001401").get("baseManualStatus"));
        // No cycle was chosen beyond accepting the picker as it opened, so the stored 2 is that
        // first value.
        assertEquals("2", stage("13900001401").get("periodcounts"));

        // The same user now picks the baby stage, and stage() then reads the new stage through the
        // updated id.
        AppDriver.start(SelectPeriodActivity.class).findViewById(R.id.rl_3).performClick();
        SubmitBabyActivity baby = follow(SubmitBabyActivity.class);
        ((TextView) baby.findViewById(R.id.et_name)).setText("小宝");
        pick(baby, R.id.ll_date);
        tap(baby, R.id.tv_submit);
        // Name and date alone are refused until the sex is chosen.
        assertEquals("请选择宝宝性别", ShadowToast.getTextOfLatestToast());
        tap(baby, R.id.ll_sex);
        // The sex dialog's second button is the choice that the check below expects to be stored
        // as "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn2).performClick();
        ((TextView) baby.findViewById(R.id.et_height)).setText("50");
        ((TextView) baby.findViewById(R.id.et_weight)).setText("3.2");
        ((TextView) baby.findViewById(R.id.et_head)).setText("34");
        tap(baby, R.id.tv_submit);
        follow(MainActivity.class);
        Map<String, Object> stage = stage("13900001401");
        assertEquals("3", user("13900001401").get("baseManualStatus"));
        assertEquals("小宝", stage.get("babyname"));
        assertEquals("1", stage.get("babaysex"));
        // The birthday is the date the picker opened on, and startsWith allows a time after it.
        assertTrue(String.valueOf(stage.get("babybirthday")).startsWith("2000-01-01"));
    }
}
