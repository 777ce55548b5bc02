/*
 * Walks a new user from the splash screen through the three-page welcome guide and login to the
 * main screen, and checks that its home tab holds HomeFragment. Each step waits through follow
 * until the app itself starts the next screen, and then starts that screen from a parcelled copy
 * of its Intent.
 */
package com.calladex.motherbook;

import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.calladex.motherbook.ui.home.view.HomeFragment;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.splash.SplashActivity;
import com.calladex.motherbook.ui.splash.WelcomeGuideActivity;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start as a new user meets it: splash, guide, login, the main screen on its home tab. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the server and the granted permissions are in place before the
        // splash screen starts.
        AppDriver.boot();
    }

    @Test
    public void splashGuideLoginMain() {
        AppDriver.start(SplashActivity.class);
        WelcomeGuideActivity guide = follow(WelcomeGuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertTrue(pager.getAdapter().getCount() == 3);
        // Index 2 is the last of the three pages; a click on the pager's last child view should
        // then leave the guide for login.
        pager.setCurrentItem(2);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertNotNull(follow(LoginActivity.class));

        // The phone is registered directly on the server so that the login below has an account to
        // match.
        AppDriver.register("13900000001", "secret1");
        // login opens its own LoginActivity instead of reusing the one followed above, and returns
        // the MainActivity that the login opens.
        MainActivity main = AppDriver.login("13900000001", "secret1");
        AppDriver.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tag0") instanceof HomeFragment);
        System.out.println(texts(main));
    }
}
