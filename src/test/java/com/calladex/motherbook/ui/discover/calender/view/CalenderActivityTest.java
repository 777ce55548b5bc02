/*
 * Checks the period calendar against the stub server. Switches and a remark set on today's entry
 * must appear again on a newly started CalenderActivity. The prediction shown by SexResultActivity
 * must change as period and intercourse days are posted straight to the network API. The remark's
 * result is handed to the calendar with receiveResult, because Robolectric does not deliver
 * activity results between these screens on its own.
 */
package com.calladex.motherbook.ui.discover.calender.view;

import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.discover.calender.remark.view.RemarkActivity;
import com.calladex.motherbook.ui.discover.calender.sex.view.SexResultActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.dl.common.utils.TimeUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The period calendar: a day's switches and remark saved and shown again; the sex prediction. */
@RunWith(RobolectricTestRunner.class)
public class CalenderActivityTest {

    /**
     * Returns the resource id of the drawable currently in the ImageView, so a switch's state can
     * be compared with the switch_on mipmap.
     */
    private static int shown(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void todaysSwitchesAndRemarkAreSavedAndShownAgain() throws Exception {
        AppDriver.login("13900006010");
        CalenderActivity calender = AppDriver.start(CalenderActivity.class);
        AppDriver.settle();
        calender.findViewById(R.id.switch_1).performClick();
        calender.findViewById(R.id.switch_2).performClick();
        calender.findViewById(R.id.ll_remark).performClick();
        ActivityController<RemarkActivity> remark = Mother.next(RemarkActivity.class);
        ((EditText) remark.get().findViewById(R.id.et_remark)).setText("有点头晕");
        remark.get().findViewById(R.id.tv_submit).performClick();
        // The result is fed back by hand with RESULT_OK and the remark screen's own result intent;
        // without this step the calendar gets no remark before the settle.
        shadowOf(calender).receiveResult(remark.getIntent(), Activity.RESULT_OK, shadowOf(remark.get()).getResultIntent());
        AppDriver.settle();

        // A second instance loads the day again, so the checks below read what was saved rather
        // than the first screen's local state.
        CalenderActivity again = AppDriver.start(CalenderActivity.class);
        AppDriver.settle();
        assertEquals(R.mipmap.switch_on, shown(again, R.id.switch_1));
        assertEquals(R.mipmap.switch_on, shown(again, R.id.switch_2));
        // The list only shows a link text for the remark, so the saved words are checked by
        // opening the remark screen from the new instance.
        assertTrue(texts(again).contains("点击查看"));
        again.findViewById(R.id.ll_remark).performClick();
        assertEquals("有点头晕", ((EditText) Mother.next(RemarkActivity.class).get().findViewById(R.id.et_remark)).getText().toString());
    }

    /**
     * Posts one calendar day for the logged-in user with the given field set to "1", and blocks
     * until the call returns so the next screen opened sees it.
     */
    private static void record(String date, String field) {
        Map<String, String> day = new HashMap<>();
        day.put("userid", UserInfoUtils.getUid(RuntimeEnvironment.getApplication()));
        day.put("gmt_calendar", date);
        day.put(field, "1");
        NetClient.getInstance().getNetApi().updateCalendar(day).blockingFirst();
    }

    /**
     * Starts a new calendar each time, taps the sex entry, and returns the result text, so every
     * call reads the prediction from the server's current data.
     */
    private static String sexFor() {
        CalenderActivity calender = AppDriver.start(CalenderActivity.class);
        AppDriver.settle();
        calender.findViewById(R.id.ll_sex).performClick();
        SexResultActivity result = Mother.next(SexResultActivity.class).get();
        AppDriver.settle();
        return ((android.widget.TextView) result.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void sexIsPredictedFromThePeriodAndTheIntercourseDays() throws Exception {
        AppDriver.login("13900006011");
        // Nothing is recorded yet, so no prediction can be made.
        assertEquals("无法预测", sexFor());
        record(TimeUtil.getOldDate2(-20), "statu");
        record(TimeUtil.getOldDate2(-19), "statu");
        // Two period days, 20 and 19 days ago, are still not enough without an intercourse day.
        assertEquals("无法预测", sexFor());
        record(TimeUtil.getOldDate2(-8), "sameroom");
        // An intercourse day 8 days ago, 12 days after the period start 20 days ago, gives a girl.
        assertEquals("女孩", sexFor());
        record(TimeUtil.getOldDate2(-6), "sameroom");
        // A second intercourse day 6 days ago, 14 days after the period start, turns the result
        // into a boy.
        assertEquals("男孩", sexFor());
    }
}
