/*
 * Checks that a weight picked for one pregnancy week is saved and shown on that week's card. The
 * test sets a due date that yields ten weekly pages and opens the add screen from the 孕10周 card.
 * It then drags the ruler, submits, and forwards the add screen's result to the weight screen.
 * Finally it compares the stored row, the picked value and the card.
 */
package com.calladex.motherbook.ui.discover.weight.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.discover.Mother;
import com.dl.common.utils.TimeUtil;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Pregnancy weight: a week's weight picked on the ruler, saved, and shown on the week's card. */
@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {

    /**
     * Scans only the pager's current children, so the wanted card must be among the pages laid
     * out; otherwise the test fails with the week in the message.
     */
    private static View card(ViewPager pager, String week) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            if (((TextView) card.findViewById(R.id.tv_week)).getText().toString().equals(week)) {
                return card;
            }
        }
        throw new AssertionError("no card of " + week);
    }

    /**
     * All three events share one timestamp and a y of 10, and they move from x 200 by dx, which
     * the ruler takes as one drag.
     */
    private static void drag(View view, float dx) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200 + dx, 10, 0));
    }

    @Test
    public void weekWeightIsSavedAndShownOnItsCard() throws Exception {
        AppDriver.login("13900006050");
        Mother.pregnant(TimeUtil.getOldDate2(280 - 73));
        WeightActivity weight = AppDriver.start(WeightActivity.class);
        AppDriver.settle();
        ViewPager pager = weight.findViewById(R.id.viewpager);
        // The same 280 - 73 offset that gives week 10 on the discover tab gives ten pages here.
        assertEquals(10, pager.getAdapter().getCount());

        card(pager, "孕10周").findViewById(R.id.layout).performClick();
        ActivityController<AddWeightActivity> add = Mother.next(AddWeightActivity.class);
        TextView picked = add.get().findViewById(R.id.tv_weight);
        // The exact value is not fixed here; it is read from tv_weight afterwards, so the test
        // does not depend on the ruler's scale.
        drag(add.get().findViewById(R.id.ruler_view), -150);
        add.get().findViewById(R.id.tv_submit).performClick();
        AppDriver.settle();
        // The result is delivered by hand with null data, so the refresh has to rest on the result
        // code alone.
        shadowOf(weight).receiveResult(add.getIntent(), shadowOf(add.get()).getResultCode(), null);
        AppDriver.settle();

        Map<String, Object> kept = StubServer.running().store.table("weights").first("userId", Mother.uid());
        assertEquals(10, ((Number) kept.get("week")).intValue());
        // The stored weight is read as any Number and compared as a float within 0.01, which
        // absorbs float rounding against the parsed text.
        assertEquals(Float.parseFloat(picked.getText().toString()), ((Number) kept.get("weight")).floatValue(), 0.01f);
        assertEquals(picked.getText().toString(), ((TextView) card(pager, "孕10周").findViewById(R.id.tv_weight)).getText().toString());
    }
}
