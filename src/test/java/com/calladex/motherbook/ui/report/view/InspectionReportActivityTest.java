/*
 * Starts the inspection report screen and the imaging report screen. It waits until each shows the
 * report types the server lists as tabs, followed by the empty-report text.
 */
package com.calladex.motherbook.ui.report.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertTrue;

import com.calladex.motherbook.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reports: the report types the server lists, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class InspectionReportActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    @Test
    public void reportTypesAsTabs() {
        InspectionReportActivity inspection = AppDriver.start(InspectionReportActivity.class);
        await("the inspection types", () -> texts(inspection).startsWith("检查报告\n血常规\n尿常规\n暂无报告"));
        ImageReportActivity images = AppDriver.start(ImageReportActivity.class);
        await("the imaging types", () -> texts(images).startsWith("影像报告\nB超\n胎心监护\n暂无报告"));
        // The imaging screen must not show inspection types, so each screen lists only its own
        // kind of report.
        assertTrue(!texts(images).contains("血常规"));
    }
}
