/*
 * Opens the personal tab for one phone number, checks the name, stage and phone lines, and follows
 * two of its entries to the screens they open.
 */
package com.calladex.motherbook.ui.personal.fragment.view;

import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertTrue;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.Screens;
import com.calladex.motherbook.ui.personal.collect.view.MyCollectActivity;
import com.calladex.motherbook.ui.personal.tree.view.TreeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal tab: the user's name, phone and stage, and its entries to the user's screens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    @Test
    public void showsTheUserAndOpensItsScreens() {
        MainActivity main = Screens.personalTab("13900005001");
        String shown = texts(main);
        // Name, stage and phone must appear as three lines next to each other, in that order.
        assertTrue(shown, shown.contains("用户5001\n备孕中\n13900005001"));
        Screens.click(main, R.id.ll_collect);
        follow(MyCollectActivity.class);
        // The tab is clicked again after the first screen has opened, so both entries work from
        // the same main screen.
        Screens.click(main, R.id.ll_tree);
        follow(TreeActivity.class);
    }
}
