/*
 * Runs the fetal movement counter with the main looper's clock moved forward by hand. After each
 * jump it counts the fetalMovements rows the stub server holds for the user. An hour ended early
 * saves nothing. A full hour saves one record, and a restarted hour saves another once its second
 * half passes. The history screen then shows today's total estimate, and the error entry opens a
 * help article.
 */
package com.calladex.motherbook.ui.discover.count.view;

import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.discover.article.web.view.WebContentActivity;
import com.dl.common.utils.TimeUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The fetal movement counter: an hour's taps saved, ending early saves nothing; the history by day. */
@RunWith(RobolectricTestRunner.class)
public class MoveCountActivityTest {

    /**
     * Moves the main looper's virtual clock forward so the counter's timer callbacks run, settles,
     * and returns how many movement rows the server has for this user.
     */
    private static int minutesPass(int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        AppDriver.settle();
        return StubServer.running().store.table("fetalMovements").where("userid", Mother.uid()).size();
    }

    @Test
    public void anHourOfTapsIsSavedAndShownInTheHistory() throws Exception {
        AppDriver.login("13900006040");
        MoveCountActivity count = AppDriver.start(MoveCountActivity.class);
        count.findViewById(R.id.iv_start).performClick();
        count.findViewById(R.id.iv_end).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
        // The count was ended and confirmed right after starting, so a full hour later still no
        // row exists.
        assertEquals(0, minutesPass(60));

        AppDriver.settle();
        count.findViewById(R.id.iv_start).performClick();
        count.findViewById(R.id.iv_baby_img).performClick();
        count.findViewById(R.id.iv_baby_img).performClick();
        // Two taps count as two actual movements but only one effective movement.
        assertTrue(texts(count).contains("2\n实际胎动\n1\n有效胎动"));
        assertEquals(1, minutesPass(60));
        assertTrue(texts(count).contains("1小时计时已结束,可在历史记录查看"));
        count.findViewById(R.id.iv_restart).performClick();
        // After the restart, half an hour writes nothing yet; the second half completes the hour
        // and adds the second row.
        assertEquals(1, minutesPass(30));
        assertEquals(2, minutesPass(30));

        count.findViewById(R.id.title_right).performClick();
        CountHistoryActivity history = AppDriver.follow(CountHistoryActivity.class);
        AppDriver.settle();
        String shown = texts(history);
        // History dates use dots in place of the dashes in getOldDate2's value, and the page text
        // is the message if the check fails.
        assertTrue(shown, shown.contains(TimeUtil.getOldDate2(0).replace("-", ".") + "\n推算全天胎动次数 (6)\n异常"));

        count.findViewById(R.id.ll_error).performClick();
        WebContentActivity help = AppDriver.follow(WebContentActivity.class);
        AppDriver.settle();
        assertTrue(texts(help).contains("胎动异常怎么办"));
    }
}
