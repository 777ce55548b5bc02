/*
 * Starts the app, opens the appointment page directly, and checks three things in turn: the page's
 * only text is its title, the image view is on screen, and tapping the back control finishes the
 * activity.
 */
package com.calladex.motherbook.ui.discover.appointment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fetal-heart appointment page: its title and picture; back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentActivityTest {

    @Test
    public void pageShowsTheAppointmentAndGoesBack() throws Exception {
        AppDriver.boot();
        AppointmentActivity page = AppDriver.start(AppointmentActivity.class);
        // Compared with equals rather than contains, so any text on the page beyond the title
        // makes this fail.
        assertEquals("胎心预约\n", AppDriver.texts(page));
        assertTrue(page.findViewById(R.id.iv_take).isShown());
        page.findViewById(R.id.title_back).performClick();
        assertTrue(page.isFinishing());
    }
}
