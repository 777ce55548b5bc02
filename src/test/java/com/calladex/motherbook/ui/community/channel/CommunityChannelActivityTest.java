/*
 * Tests the community channel manager. openManager registers and logs in a new phone, opens the
 * community tab (fragment "tag1"), opens CommunityChannelActivity from its manager button, and
 * taps title_right to start editing. dragFirstToThird long-presses the first channel and moves it
 * step by step so the list reorders. tabs reads the page titles of the community ViewPager, and
 * names reads the channel names in the list. One test saves and returns to the main screen to see
 * the tabs follow the new order; the other leaves through the dialog's cancel button and sees the
 * old order back.
 */
package com.calladex.motherbook.ui.community.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.CommunitySteps;
import com.calladex.motherbook.ui.main.view.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The channel manager: a channel dragged to another place, saved, and the community tabs follow. */
@RunWith(RobolectricTestRunner.class)
public class CommunityChannelActivityTest {

    private static String tabs(MainActivity main) {
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("tag1").getView().findViewById(R.id.viewpager);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(pager.getAdapter().getPageTitle(i)).append(' ');
        }
        return titles.toString().trim();
    }

    /**
     * Kept in a field because openManager returns the channel screen while the tests still need
     * the main screen.
     */
    private MainActivity main;

    private CommunityChannelActivity openManager(String phone) throws Exception {
        AppDriver.boot();
        AppDriver.register(phone, "secret1");
        main = AppDriver.login(phone, "secret1");
        main.findViewById(R.id.ll_community).performClick();
        AppDriver.settle();
        main.getSupportFragmentManager().findFragmentByTag("tag1").getView().findViewById(R.id.iv_manager).performClick();
        CommunityChannelActivity channels = AppDriver.follow(CommunityChannelActivity.class);
        // Starts editing; in the first test the same button is tapped again after the drag.
        channels.findViewById(R.id.title_right).performClick();
        return channels;
    }

    /** Long-presses the first channel and drags it onto the third. */
    private static void dragFirstToThird(RecyclerView list) {
        View first = list.getChildAt(0);
        View last = list.getChildAt(2);
        float y = first.getTop() + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, first.getLeft() + 5, y, 0));
        // Idles past the long-press timeout plus 100 ms, so the press becomes a drag before any
        // move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Moves along x in 10 px steps, idling 20 ms after each, up to the third child's centre; y
        // stays on the first child's row.
        for (int x = first.getLeft() + 5; x <= last.getLeft() + last.getWidth() / 2; x += 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The up event lands at the third child's centre, where the drag ends.
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x(last), y, 0));
        AppDriver.settle();
    }

    private static float x(View view) {
        return view.getLeft() + view.getWidth() / 2f;
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void draggedOrderIsSavedAndTheTabsFollowIt() throws Exception {
        CommunityChannelActivity channels = openManager("13900003020");
        assertEquals("备孕交流 孕期交流 育儿交流", tabs(main));
        dragFirstToThird(channels.findViewById(R.id.rv_channel));
        channels.findViewById(R.id.title_right).performClick();
        channels.findViewById(R.id.title_back).performClick();
        // The channel screen's close does not bring main back by itself, so main is paused and
        // resumed here to reload its tabs.
        CommunitySteps.resume(main);
        assertEquals("孕期交流 育儿交流 备孕交流", tabs(main));
    }

    @Test
    public void leavingEditingWithoutSavingRestoresTheOrder() throws Exception {
        CommunityChannelActivity channels = openManager("13900003021");
        RecyclerView list = channels.findViewById(R.id.rv_channel);
        dragFirstToThird(list);
        // Before leaving, the list shows the dragged order.
        assertEquals("孕期交流 育儿交流 备孕交流", names(list));
        channels.findViewById(R.id.title_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_cancel).performClick();
        AppDriver.settle();
        // The list is found again after the cancel and must show the starting order.
        assertEquals("备孕交流 孕期交流 育儿交流", names((RecyclerView) channels.findViewById(R.id.rv_channel)));
    }
}
