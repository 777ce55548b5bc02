/*
 * Starts the inspection records screen directly, opens the pregnancy, childbirth and postpartum
 * records in turn, and checks that each shows its empty state.
 */
package com.calladex.motherbook.ui.record.view;

import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertTrue;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.personal.Screens;
import com.calladex.motherbook.ui.record.childbirth.view.ChildbirthActivity;
import com.calladex.motherbook.ui.record.postpartum.view.ContentActivity;
import com.calladex.motherbook.ui.record.postpartum.view.PostpartumActivity;
import com.calladex.motherbook.ui.record.pregnancy.view.RecordPregnancyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inspection records: the pregnancy months, childbirth and the postpartum forms. */
@RunWith(RobolectricTestRunner.class)
public class HospitalInspectionRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    @Test
    public void openEachRecord() {
        // The screen is started without a login, so the records are checked in their empty state.
        HospitalInspectionRecordActivity records = AppDriver.start(HospitalInspectionRecordActivity.class);
        Screens.click(records, R.id.ll_record_pregnancy);
        RecordPregnancyActivity pregnancy = follow(RecordPregnancyActivity.class);
        // Settling before reading texts lets the pregnancy screen fill its month tabs.
        AppDriver.settle();
        // startsWith fixes the order: title, the three month ranges, then the empty-report text.
        assertTrue(texts(pregnancy), texts(pregnancy).startsWith("孕期检查记录\n1-3月\n4-7月\n8-10月\n暂无报告"));
        Screens.click(records, R.id.ll_record_childbirth);
        assertTrue(texts(follow(ChildbirthActivity.class)).contains("暂无报告"));
        Screens.click(records, R.id.ll_record_postpartum);
        PostpartumActivity postpartum = follow(PostpartumActivity.class);
        // The postpartum screen is itself a menu, and its inspection entry opens a
        // ContentActivity.
        Screens.click(postpartum, R.id.ll_record_inspect);
        assertTrue(texts(follow(ContentActivity.class)).startsWith("产后42天检查表\n暂无报告"));
    }
}
