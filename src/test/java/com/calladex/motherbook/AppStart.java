package com.calladex.motherbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calladex.motherbook.ui.splash.SplashActivity;
import com.calladex.motherbook.ui.splash.WelcomeGuideActivity;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the server stand-in, runs the app
 * from its launcher as a user with every permission granted, follows each screen it opens, then
 * prints the screen it reached and saves it as target/screens/start.png.
 * -Dapp.guide=done taps through the welcome guide; -Dapp.login=phone:password also logs in (the
 * phone is registered first if the server doesn't know it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.boot();
        String login = System.getProperty("app.login", "");
        boolean pastGuide = !login.isEmpty() || "done".equals(System.getProperty("app.guide"));
        Activity screen = run(Robolectric.buildActivity(SplashActivity.class).setup().get());
        if (pastGuide && screen instanceof WelcomeGuideActivity) {
            ViewPager pager = screen.findViewById(R.id.vp_guide);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            pager.getChildAt(pager.getChildCount() - 1).performClick();
            screen = run(screen);
        }
        if (!login.isEmpty() && screen instanceof LoginActivity) {
            String[] parts = login.split(":", 2);
            try {
                AppDriver.register(parts[0], parts[1]);
            } catch (RuntimeException known) {
                // already registered
            }
            if (screen.findViewById(R.id.rl_password).getVisibility() != View.VISIBLE) {
                screen.findViewById(R.id.tv_switch).performClick();
            }
            ((TextView) screen.findViewById(R.id.et_mobile)).setText(parts[0]);
            ((TextView) screen.findViewById(R.id.et_password)).setText(parts[1]);
            screen.findViewById(R.id.tv_login).performClick();
            screen = run(screen);
        }
        File png = AppDriver.shot(screen, "start");
        System.out.println("== " + screen.getClass().getName() + "\n" + AppDriver.texts(screen) + "== saved " + png.getAbsolutePath());
    }

    /** Runs the looper and starts each screen the app opens, until none follows for two seconds. */
    private static Activity run(Activity current) {
        long quiet = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < quiet) {
            AppDriver.settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    current = Robolectric.buildActivity(cls, next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                quiet = System.currentTimeMillis() + 2000;
            }
        }
        AppDriver.settle();
        return current;
    }
}
