/*
 * Starts the child health care screen directly, taps the child record entry and checks that the
 * content screen lists the title, the four ages and the empty-report line, in that order.
 */
package com.calladex.motherbook.ui.health.view;

import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertTrue;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.personal.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Child health care: an age group's record pages by age. */
@RunWith(RobolectricTestRunner.class)
public class ChildHealthCareActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    @Test
    public void openAnAgeGroup() {
        ChildHealthCareActivity care = AppDriver.start(ChildHealthCareActivity.class);
        Screens.click(care, R.id.ll_record_child);
        ChildContentActivity content = follow(ChildContentActivity.class);
        AppDriver.settle();
        // startsWith fixes the order of the ages, and the failure message shows every text on the
        // screen.
        assertTrue(texts(content), texts(content).startsWith("幼儿期健康检查记录\n一岁\n一岁六月\n两岁\n两岁六月\n暂无报告"));
    }
}
