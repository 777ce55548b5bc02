/*
 * Sets the due date from the home header and checks its countdown there. The first test opens
 * ExpectedDateActivity, sees a submit without a date refused and confirms the period picker at its
 * initial day. It then expects a due date 280 days ahead, stored as the user's edcTime and shown
 * by the header. HomeSteps.open and HomeSteps.leave move MainActivity through stop and restart, so
 * its header is read again. The second test writes edcTime through the API, then reads the week's
 * tip and pages through the baby's changes.
 */
package com.calladex.motherbook.ui.home.view;

import static com.calladex.motherbook.ui.home.HomeSteps.click;
import static com.calladex.motherbook.AppDriver.login;
import static com.calladex.motherbook.ui.home.HomeSteps.open;
import static com.calladex.motherbook.ui.home.HomeSteps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.home.HomeSteps;
import com.calladex.motherbook.ui.home.adapter.BabyChangeAdapter;
import com.calladex.motherbook.ui.home.bean.BabyBean;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.utils.TimeUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The due date: set from the home header, counted down there; the baby's changes week by week. */
@RunWith(RobolectricTestRunner.class)
public class ExpectedDateActivityTest {

    /**
     * Today plus the days, in the given format; inDays(280, "yyyy.MM.dd") is the date 280 days
     * from now, written as the form shows it.
     */
    private static String inDays(int days, String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return TimeUtil.timeFormat(day.getTime(), pattern);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void dueDateFromTheLastPeriodIsSavedAndCountedDown() throws Exception {
        MainActivity main = login("13900002501");
        click(main.findViewById(R.id.ll_home_title_yc_no_set));
        // open waits for the screen's start intent and pauses and stops main around it; leave
        // needs this to restart main later.
        ActivityController<ExpectedDateActivity> screen = open(ExpectedDateActivity.class, main);
        ExpectedDateActivity form = screen.get();
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择预产期", ShadowToast.getTextOfLatestToast());

        // the last period began today
        click(form.findViewById(R.id.ll_period));
        // Confirms the picker at its initial date, which is today here.
        tapText(form.getWindow().getDecorView(), "确定");
        // The due date is filled in after the picker closes, so the test waits for text before
        // comparing.
        AppDriver.await("the computed date", () -> ((TextView) form.findViewById(R.id.tv_edc)).getText().length() > 0);
        assertEquals(inDays(280, "yyyy.MM.dd"), ((TextView) form.findViewById(R.id.tv_edc)).getText().toString());
        click(form.findViewById(R.id.tv_submit));
        // Waits for the form to finish after the submit, then restarts and resumes main.
        HomeSteps.leave(screen, main);

        // The server keeps the date with a midnight time.
        assertEquals(inDays(280, "yyyy-MM-dd") + " 00:00:00",
                HomeSteps.user("13900002501").get("edcTime"));
        assertTrue(main.findViewById(R.id.ll_home_title_yc_set).isShown());
        // The period began today, so the pregnancy is at week 0, day 0, with all 280 days left.
        assertEquals("孕0周+0天", text(main, R.id.tv_home_title_yc_title));
        assertEquals("距离预产期还有280天", text(main, R.id.tv_home_title_yc_day));
    }

    @Test
    public void changesOfTheWeekAndOfEveryAgePageByPage() throws Exception {
        AppDriver.boot();
        AppDriver.register("13900002502", "secret1");
        Map<String, String> user = new HashMap<>();
        user.put("userId", HomeSteps.user("13900002502").get("userId").toString());
        // A due date 280 − 84 = 196 days from now means 84 days, or 12 weeks and 0 days, are
        // already gone.
        user.put("edcTime", inDays(280 - 12 * 7, "yyyy-MM-dd") + " 00:00:00");
        NetClient.getInstance().getNetApi().updateUser(user).blockingFirst();
        MainActivity main = AppDriver.login("13900002502", "secret1");
        AppDriver.settle();
        assertEquals("孕12周+0天", text(main, R.id.tv_home_title_yc_title));
        assertEquals("胎儿身长约6厘米，器官基本形成。", text(main, R.id.tv_home_title_tip));

        click(main.findViewById(R.id.tv_home_title_tip));
        BabyChangesActivity changes = AppDriver.follow(BabyChangesActivity.class);
        AppDriver.settle();
        RecyclerView list = changes.findViewById(R.id.data_recycler);
        // The first load of the changes list holds 10 items.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to the end and dragging up loads the rest; 13 items are then shown, and the
        // last one is "1岁".
        HomeSteps.pullUp(changes.findViewById(R.id.pull_to_refresh));
        List<BabyBean> shown = ((BabyChangeAdapter) list.getAdapter()).getData();
        assertEquals(13, shown.size());
        assertEquals("1岁", shown.get(12).getTimeAge());
    }
}
