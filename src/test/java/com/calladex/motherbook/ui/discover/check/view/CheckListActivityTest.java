/*
 * Checks the prenatal check list that is built from a due date set with Mother.pregnant. One test
 * ticks the first item, reopens the list to see the tick kept, and opens the item's detail. The
 * others choose how many days ahead to be reminded; that writes the checks still ahead into the
 * phone calendar provider. Choosing the same days twice is refused with a toast. Choosing other
 * days replaces the earlier events, which the Deleting provider makes countable by leaving a null
 * where each deleted row was.
 */
package com.calladex.motherbook.ui.discover.check.view;

import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.discover.PhoneCalendar;
import com.dl.common.utils.TimeUtil;

import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The prenatal check schedule: items dated from the due date, one ticked done, reminder days. */
@RunWith(RobolectricTestRunner.class)
public class CheckListActivityTest {

    /**
     * Returns the row at the given position through the layout manager, or null when that row is
     * not laid out.
     */
    private static View row(CheckListActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.data_recycler);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void tickedCheckStaysDoneAndOpensItsDetail() throws Exception {
        AppDriver.login("13900006030");
        // With the due date 200 days ahead, the first check's normal date is expected 4 days from
        // today.
        Mother.pregnant(TimeUtil.getOldDate2(200));
        CheckListActivity list = AppDriver.start(CheckListActivity.class);
        AppDriver.settle();
        assertTrue(texts(list).contains("正常产检时间:" + TimeUtil.getOldDate2(4)));
        // Ticks the first item's circle; the settle lets the save finish before a second list is
        // started.
        row(list, 0).findViewById(R.id.iv_check).performClick();
        AppDriver.settle();

        CheckListActivity again = AppDriver.start(CheckListActivity.class);
        AppDriver.settle();
        ImageView tick = row(again, 0).findViewById(R.id.iv_check);
        // The reopened list must show the checked drawable, so the done state comes from stored
        // data and not from the first screen.
        assertEquals(R.mipmap.radio_oval_check, shadowOf(tick.getDrawable()).getCreatedFromResId());
        row(again, 0).performClick();
        CheckDetailActivity detail = AppDriver.follow(CheckDetailActivity.class);
        // The first row is the 12-week check, and its detail carries the text for that week.
        assertTrue(texts(detail).contains("12周\n"));
        assertTrue(texts(detail).contains("确认孕周，建立孕期保健手册"));
    }

    @Test
    public void reminderDaysPutTheComingChecksIntoThePhonesCalendar() throws Exception {
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        AppDriver.login("13900006031");
        Mother.pregnant(TimeUtil.getOldDate2(100));
        CheckListActivity list = AppDriver.start(CheckListActivity.class);
        AppDriver.settle();
        list.findViewById(R.id.ll_set_days).performClick();
        // Item 2 of the days dialog is the two-day choice, matching the two-day label checked
        // below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // weeks 28 and 36 are still ahead (weeks 12 to 24 have passed)
        assertEquals(2, PhoneCalendar.TABLES.get("events").size());
        assertTrue(texts(list).contains("提前\n2天\n提醒"));

        AppDriver.settle();
        list.findViewById(R.id.ll_set_days).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // A second choice of item 2 must be refused with the toast instead of writing the events
        // again.
        assertEquals("已设置相同提醒时间，无须重复设置", ShadowToast.getTextOfLatestToast());
    }

    /** The phone's calendar, where a deleted event is gone. */
    public static class Deleting extends PhoneCalendar {
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Blanks the row instead of removing it, so later rows keep their list index; the id
            // in the URI is taken as one-based, so deleting event id 2 nulls index 1. It always
            // reports one row deleted.
            TABLES.get(uri.getPathSegments().get(0)).set((int) ContentUris.parseId(uri) - 1, null);
            return 1;
        }
    }

    @Test
    public void otherReminderDaysReplaceTheEarlierReminders() throws Exception {
        // Deleting is registered in place of PhoneCalendar, so reminders removed by the second
        // choice disappear from the count.
        Robolectric.setupContentProvider(Deleting.class, CalendarContract.AUTHORITY);
        AppDriver.login("13900006032");
        Mother.pregnant(TimeUtil.getOldDate2(100));
        CheckListActivity list = AppDriver.start(CheckListActivity.class);
        AppDriver.settle();
        list.findViewById(R.id.ll_set_days).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        AppDriver.settle();
        list.findViewById(R.id.ll_set_days).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // Nulls are filtered out because deleted reminders stay as empty slots; two live rows mean
        // the first pair was removed and a new pair was written for the one-day choice.
        assertEquals(2, PhoneCalendar.TABLES.get("events").stream().filter(Objects::nonNull).count());
        assertTrue(texts(list).contains("提前\n1天\n提醒"));
    }
}
