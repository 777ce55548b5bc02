/*
 * Fills in the medication reminder screen and reads back what reached PhoneCalendar, a provider
 * registered under the calendar authority whose static TABLES map holds the rows inserted into it.
 * The first test sets a name and an end date two days ahead, confirms the times dialog, and
 * expects one event per day from today, each starting at midnight. The second test cancels the
 * times dialog and expects submit to be refused with no events table ever created.
 */
package com.calladex.motherbook.ui.discover.calender.remind.view;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.provider.CalendarContract;
import android.widget.EditText;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.discover.PhoneCalendar;
import com.calladex.motherbook.ui.discover.calender.view.CalenderActivity;
import com.dl.common.utils.TimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The medication reminder: its plan written into the phone's calendar. */
@RunWith(RobolectricTestRunner.class)
public class RemindActivityTest {

    @Test
    public void planIsWrittenIntoThePhonesCalendar() throws Exception {
        // Registration comes before anything is clicked, so the insert made on submit resolves to
        // PhoneCalendar.
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        AppDriver.login("13900006020");
        CalenderActivity calender = AppDriver.start(CalenderActivity.class);
        calender.findViewById(R.id.iv_capsule).performClick();
        RemindActivity remind = AppDriver.follow(RemindActivity.class);

        ((EditText) remind.findViewById(R.id.et_name)).setText("叶酸");
        // The end date is today plus two days, so today, tomorrow and the day after give the three
        // events asserted below.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 2);
        remind.findViewById(R.id.ll_end).performClick();
        // The month is passed with one added because Calendar.MONTH counts from zero.
        Mother.pick(remind, "确定", end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH));
        remind.findViewById(R.id.ll_times).performClick();
        // The times dialog is confirmed untouched; the 00:00 starts checked below are what it
        // yields.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure).performClick();
        remind.findViewById(R.id.tv_submit).performClick();

        List<ContentValues> events = PhoneCalendar.TABLES.get("events");
        assertEquals(3, events.size());
        // Event i must start i days from today, for example i = 2 gives the end date. The
        // getOldDate2 value plus " 00:00" is compared with DTSTART formatted the same way.
        for (int i = 0; i < 3; i++) {
            ContentValues event = events.get(i);
            assertEquals("叶酸", event.getAsString(CalendarContract.Events.TITLE));
            assertEquals(TimeUtil.getOldDate2(i) + " 00:00",
                    TimeUtil.timeFormat(new Date(event.getAsLong(CalendarContract.Events.DTSTART)), "yyyy-MM-dd HH:mm"));
        }
    }

    @Test
    public void cancelledTimesWriteNothing() throws Exception {
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        AppDriver.login("13900006021");
        CalenderActivity calender = AppDriver.start(CalenderActivity.class);
        calender.findViewById(R.id.iv_capsule).performClick();
        RemindActivity remind = AppDriver.follow(RemindActivity.class);

        remind.findViewById(R.id.ll_times).performClick();
        // Cancel leaves no reminder time set, so the submit that follows fails validation.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_cancel).performClick();
        remind.findViewById(R.id.tv_submit).performClick();

        assertEquals("请设置提醒时间", ShadowToast.getTextOfLatestToast());
        // Null, not an empty list, means no insert reached the provider at all.
        assertEquals(null, PhoneCalendar.TABLES.get("events"));
    }
}
