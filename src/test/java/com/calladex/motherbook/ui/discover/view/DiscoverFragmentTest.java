/*
 * Tests the discover tab of the main screen. open logs in with the given phone and switches to the
 * tab, and each test then acts on a tile. The first records a temperature through the calendar and
 * sees it on the tab. The second checks that the pregnancy-only tiles first ask to switch stage.
 * The third checks that the B-scan page takes the current pregnancy week.
 */
package com.calladex.motherbook.ui.discover.view;

import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.discover.calender.view.CalenderActivity;
import com.calladex.motherbook.ui.discover.weight.view.WeightActivity;
import com.calladex.motherbook.ui.home.view.TestWebViewActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The discover page: today's temperature from the calendar, and its tiles. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    /**
     * Each test passes its own phone number, so accounts and their records do not carry over
     * between tests.
     */
    private MainActivity open(String phone) throws Exception {
        MainActivity main = AppDriver.login(phone);
        Mother.discover(main);
        return main;
    }

    @Test
    public void temperatureRecordedInCalendarShowsOnToday() throws Exception {
        MainActivity main = open("13900006001");
        // Before any record, today's temperature reads as not recorded.
        assertTrue(texts(main).contains("今日未记录"));

        main.findViewById(R.id.rl_calender).performClick();
        ActivityController<CalenderActivity> controller = Mother.next(CalenderActivity.class);
        CalenderActivity calender = controller.get();
        AppDriver.settle();
        calender.findViewById(R.id.ll_temperature).performClick();
        // Mother.pick with 1 and 50 confirms a value that the calendar shows as 36.50℃.
        Mother.pick(calender, "确定", 1, 50);
        AppDriver.settle();
        assertTrue(texts(calender).contains("36.50℃"));
        // Stopping the calendar returns to the main screen; the tab updates on its own timing, so
        // the test waits for the text instead of checking once.
        controller.pause().stop();
        AppDriver.await("today's temperature", () -> texts(main).contains("36.50"));
    }

    @Test
    public void pregnancyTilesAskToSwitchStageFirst() throws Exception {
        MainActivity main = open("13900006002");
        main.findViewById(R.id.rl_weight).performClick();
        // With no pregnancy stage, the weight tile opens a dialog instead of the weight screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // After a due date is set, the same tile starts WeightActivity directly.
        Mother.pregnant("2027-06-01");
        AppDriver.settle();
        main.findViewById(R.id.rl_weight).performClick();
        assertEquals(WeightActivity.class.getName(), AppDriver.started().getComponent().getClassName());
    }

    @Test
    public void bScanTileOpensThePageOfThePregnancyWeek() throws Exception {
        MainActivity main = open("13900006003");
        main.findViewById(R.id.ll_b_mode).performClick();
        TestWebViewActivity page = AppDriver.follow(TestWebViewActivity.class);
        // With no due date, the page asks for week 40.
        assertEquals("http://bscan.example/B-scan.html?week=40", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // 280 - 73 = 207 days; 73 days is 10 whole weeks and 3 days, and the URL then carries
        // week=10.
        Mother.pregnant(TimeUtil.getOldDate2(280 - 73));
        AppDriver.settle();
        main.findViewById(R.id.ll_b_mode).performClick();
        page = AppDriver.follow(TestWebViewActivity.class);
        assertEquals("http://bscan.example/B-scan.html?week=10", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
