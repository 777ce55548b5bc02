/*
 * Checks a child's height records, reached from the main screen's discover page, against the stub
 * server's bmiRecords table. The save helper fills the add screen and submits it while the record
 * screen's controller is stopped, then brings that screen back. Checks use await because lists and
 * the chart refresh after asynchronous loads. The babyCurve helper reads the line chart's data by
 * reflection and returns the third data set's points, or null when there is no third set. The test
 * adds a record, edits it in place, sees the curve at the edited height, then deletes it and waits
 * for the list and the curve to empty.
 */
package com.calladex.motherbook.ui.discover.height;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.discover.height.add.view.AddHeightActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A child's height and weight: records added, edited and deleted; the height curve follows. */
@RunWith(RobolectricTestRunner.class)
public class HeightActivityTest {

    /** Fills the add screen, submits it while the record screen is covered, and goes back to it once it closes. */
    private static void save(ActivityController<HeightActivity> height, String cm, String kg) {
        AddHeightActivity add = AppDriver.follow(AddHeightActivity.class);
        ((EditText) add.findViewById(R.id.et_height)).setText(cm);
        ((EditText) add.findViewById(R.id.et_weight)).setText(kg);
        // Only an empty date is filled in by picking and confirming; a date already shown is kept.
        if (((TextView) add.findViewById(R.id.tv_date)).length() == 0) {
            add.findViewById(R.id.ll_date).performClick();
            Mother.tap(add, "确定");
        }
        // Pause then stop before submitting, and restart then resume after, keep the controller's
        // lifecycle calls in a valid order.
        height.pause().stop();
        add.findViewById(R.id.tv_submit).performClick();
        // The add screen finishes only after its submit completes, so it is polled rather than
        // checked once.
        AppDriver.await("the add screen to close", add::isFinishing);
        height.restart().resume();
    }

    private static View row(HeightActivity height) {
        RecyclerView list = height.findViewById(R.id.data_recycler);
        return list.getLayoutManager().findViewByPosition(0);
    }

    @SuppressWarnings("unchecked")
    private static List<Entry> babyCurve(HeightActivity height) {
        try {
            Field data = LineChart.class.getDeclaredField("mData");
            data.setAccessible(true);
            LineData line = (LineData) data.get(height.findViewById(R.id.lineChart));
            // Fewer than three data sets means the child's curve is absent, which callers read as
            // null; otherwise the points of set index 2 are returned.
            return line.getDataSets().size() < 3 ? null : ((LineDataSet) line.getDataSets().get(2)).getValues();
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of the
            // check quietly returning.
            throw new AssertionError(e);
        }
    }

    @Test
    public void recordsAreAddedEditedAndDeleted() throws Exception {
        MainActivity main = AppDriver.login("13900006060");
        Mother.child("小宝", "2026-06-01");
        Mother.discover(main);
        main.findViewById(R.id.ll_height).performClick();
        ActivityController<HeightActivity> controller = Mother.next(HeightActivity.class);
        HeightActivity height = controller.get();
        AppDriver.settle();

        height.findViewById(R.id.ll_add).performClick();
        save(controller, "60", "6.5");
        // The row shows weight first and height with one decimal, so an entry of 60 appears as
        // 60.0.
        await("the new record", () -> texts(height).contains("体重：6.5千克    身高：60.0厘米"));

        row(height).performClick();
        // Opening the existing row and saving again updates that record, as the single bmiRecords
        // row asserted next shows.
        save(controller, "61", "6.8");
        await("the edited record", () -> texts(height).contains("体重：6.8千克    身高：61.0厘米"));
        assertEquals(1, StubServer.running().store.table("bmiRecords").where("userId", Mother.uid()).size());

        ((ViewPager) height.findViewById(R.id.viewpager)).setCurrentItem(1);
        await("the height curve at 61", () -> {
            List<Entry> curve = babyCurve(height);
            // The first point must be the edited 61 cm, with a 0.01 tolerance for float rounding.
            return curve != null && !curve.isEmpty() && Math.abs(curve.get(0).getY() - 61f) < 0.01f;
        });

        ((ViewPager) height.findViewById(R.id.viewpager)).setCurrentItem(0);
        // A long press asks to delete the record, and the dialog's sure button confirms it.
        row(height).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
        RecyclerView list = height.findViewById(R.id.data_recycler);
        await("the record removed", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, StubServer.running().store.table("bmiRecords").where("userId", Mother.uid()).size());
        // With the only record gone, the chart no longer has a third data set, so babyCurve
        // returns null.
        await("the height curve emptied", () -> babyCurve(height) == null);
    }
}
