/*
 * Exercises the delivery-bag screen together with its add screen. The first test ticks a listed
 * item, then adds a custom item and takes a listed one out on the add screen before going back.
 * The second checks that the baby page opens the add screen with the baby's catalogue.
 * ActivityController steps the lifecycles by hand, so the bag screen can be stopped while the add
 * screen is in front and restarted before the final checks.
 */
package com.calladex.motherbook.ui.discover.prepare;

import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.discover.prepare.view.AddPrepareItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The delivery bag: an item ticked as packed; own items added, listed ones taken out. */
@RunWith(RobolectricTestRunner.class)
public class PrepareInfoActivityTest {

    /**
     * Finds the row by adapter position; this returns null when that position is not laid out, so
     * callers settle the list first.
     */
    private static View row(View screen, int list, int position) {
        return ((RecyclerView) screen.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void itemsAreTickedAddedAndTakenOut() throws Exception {
        AppDriver.login("13900006110");
        ActivityController<PrepareInfoActivity> bag = Robolectric.buildActivity(PrepareInfoActivity.class).setup();
        AppDriver.settle();
        View mother = bag.get().findViewById(R.id.viewpager);
        // Before any tick, the mother page shows 0% and the first undone item with its amount and
        // its required tag.
        assertTrue(texts(bag.get()).contains("0%\n待准备\n产妇卫生巾\n2包\n必需"));
        // Row 0 of the undone list is the item just checked; ticking it moves the page to 33%.
        row(mother, R.id.undone_recycler, 0).findViewById(R.id.iv_check).performClick();
        AppDriver.settle();
        assertTrue(texts(bag.get()).contains("33%"));

        bag.get().findViewById(R.id.title_right).performClick();
        // Mother.next returns a controller for the screen the click started, so its lifecycle can
        // be stepped along with the bag's.
        ActivityController<AddPrepareItemActivity> add = Mother.next(AddPrepareItemActivity.class);
        // The bag is paused and stopped as it would be behind a new screen, so its restart later
        // matches returning to it.
        bag.pause().stop();
        AppDriver.settle();
        ((EditText) add.get().findViewById(R.id.et_name)).setText("月子帽");
        ((EditText) add.get().findViewById(R.id.et_model)).setText("1顶");
        add.get().findViewById(R.id.tv_add).performClick();
        AppDriver.settle();
        // Row 3 of the catalogue is the listed item taken out here, and the custom item is added
        // before it.
        View pump = row(add.get().getWindow().getDecorView(), R.id.data_recycler, 3);
        pump.findViewById(R.id.iv_action).performClick();
        AppDriver.settle();
        // The row is looked up afresh after the click, so the check reads the row as it is bound
        // now.
        ImageView action = row(add.get().getWindow().getDecorView(), R.id.data_recycler, 3).findViewById(R.id.iv_action);
        // The red add icon marks the row as no longer in the bag.
        assertEquals(R.mipmap.icon_add_red, shadowOf(action.getDrawable()).getCreatedFromResId());

        // Restarting the bag and destroying the add screen returns to the bag, and the checks
        // below read what it shows then.
        bag.restart().resume();
        add.pause().stop().destroy();
        AppDriver.settle();
        String shown = texts(bag.get());
        assertTrue(shown, shown.contains("月子帽\n1顶"));
        // 吸奶器 from row 3 must be gone, and the custom 月子帽 leads the undone list while the figure
        // stays at 33%.
        assertTrue(shown, !shown.contains("吸奶器"));
        assertTrue(shown, shown.contains("33%\n待准备\n月子帽"));
    }

    @Test
    public void theBabyPageAddsToTheBabysBag() throws Exception {
        AppDriver.login("13900006111");
        PrepareInfoActivity bag = AppDriver.start(PrepareInfoActivity.class);
        AppDriver.settle();
        ((ViewPager) bag.findViewById(R.id.viewpager)).setCurrentItem(1);
        bag.findViewById(R.id.title_right).performClick();
        AddPrepareItemActivity add = AppDriver.follow(AddPrepareItemActivity.class);
        AppDriver.settle();
        assertTrue(texts(add), texts(add).contains("奶瓶"));
    }
}
