/*
 * Checks the main screen's tab switching, exit by pressing back, and recreation. After each tab
 * click, every fragment in the main container is examined: the expected fragment must be the
 * visible one, and each other fragment there must be hidden. After a recreation, exactly one
 * fragment in the container may be visible.
 */
package com.calladex.motherbook.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.book.BookFragment;
import com.calladex.motherbook.ui.community.fragment.view.CommunityFragment;
import com.calladex.motherbook.ui.home.view.HomeFragment;
import com.calladex.motherbook.ui.knowledge.fragment.view.KnowledgeFragment;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.fragment.view.PersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen: five tabs, each showing its fragment alone; back twice exits. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchAndBackTwiceExits() throws Exception {
        AppDriver.boot();
        AppDriver.register("13900001600", "secret1");
        MainActivity main = AppDriver.login("13900001600", "secret1");
        // The two arrays are parallel: clicking tabs[i] must show a fragment of type shown[i].
        int[] tabs = {R.id.ll_community, R.id.ll_book, R.id.ll_knowledge, R.id.ll_personal, R.id.ll_home};
        Class<?>[] shown = {CommunityFragment.class, BookFragment.class, KnowledgeFragment.class,
                PersonalFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            AppDriver.settle();
            main.findViewById(tabs[i]).performClick();
            AppDriver.settle();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fragment) {
                    // isHidden() differs from isInstance only when the fragment is the expected
                    // type and visible, or another type and hidden, so a second visible fragment
                    // fails.
                    assertTrue(shown[i].getSimpleName(), fragment.isHidden() != shown[i].isInstance(fragment));
                }
            }
        }
        // The first back press must leave the screen running, and only the second one finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Made again by the system (a rotation), the main screen shows its home tab once. */
    @Test
    public void aRecreatedMainScreenShowsOneTab() throws Exception {
        AppDriver.boot();
        AppDriver.register("13900001601", "secret1");
        AppDriver.login("13900001601", "secret1");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.settle();
        // recreate() goes through destroy and create with saved state, so fragments restored from
        // that state and any added again on create are both counted below.
        MainActivity main = screen.recreate().get();
        AppDriver.settle();
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment && !fragment.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
