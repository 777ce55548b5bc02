package com.calladex.motherbook.ui.home;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.home.view.HomeFragment;
import com.calladex.motherbook.ui.main.view.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps the home tab's tests share: a logged-in user, taps on rows and texts, the screens opened. */
public final class HomeSteps {

    private HomeSteps() {
    }

    /** The server's user of the phone. */
    public static Map<String, Object> user(String phone) {
        return StubServer.running().store.table("users", "userId").first("tel", phone);
    }

    public static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tag0");
    }

    /** The texts of a view and its children, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The row of the list that shows the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in\n" + texts(list));
    }

    /** Taps the view and lets the screen answer. */
    public static void click(View view) {
        view.performClick();
        AppDriver.settle();
    }

    /** Taps the row of the list that shows the text. */
    public static void tap(RecyclerView list, String text) {
        row(list, text).performClick();
        AppDriver.settle();
    }

    /** Taps the shown text view with exactly this text (a picker's or dialog's button). */
    public static void tapText(View root, String text) {
        TextView view = find(root, text);
        assertNotNull("no " + text + " in\n" + texts(root), view);
        view.performClick();
        AppDriver.settle();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the class in the tree. */
    public static <T> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** The shown dialog that says the text. */
    public static View dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog.getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog with " + text);
    }

    /**
     * Like AppDriver.follow, but moves both screens through the system's steps: the screen below
     * stops while this one shows, and starts again before this one stops when it leaves.
     */
    public static <T extends Activity> ActivityController<T> open(Class<T> cls, Activity below) {
        Intent[] seen = new Intent[1];
        AppDriver.await("a start of " + cls.getSimpleName(), () -> {
            for (Intent i; (i = AppDriver.started()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    seen[0] = i;
                    return true;
                }
            }
            return false;
        });
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(below);
        ActivityController<T> screen = Robolectric.buildActivity(cls, seen[0]).setup();
        system.callActivityOnStop(below);
        return screen;
    }

    /** Pulls the home page down, as the user does to reload it. */
    public static void pull(MainActivity main) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.pull_to_refresh))).onRefresh();
        AppDriver.settle();
    }

    /** Scrolls the list to its end and drags it up, as the user does to load the next page. */
    public static void pullUp(PtrFrameLayout frame) {
        RecyclerView list = find(frame, RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.settle();
        float x = frame.getWidth() / 2f;
        float y = frame.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 300, 0));
        AppDriver.settle();
    }

    /** The user comes back to the screen (the system pauses and resumes it). */
    public static void resume(Activity screen) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(screen);
        system.callActivityOnResume(screen);
        AppDriver.settle();
    }

    /** Waits until the screen has finished itself, then the system brings back the one below. */
    public static void leave(ActivityController<? extends Activity> screen, Activity below) {
        AppDriver.await(screen.get().getClass().getSimpleName() + " to finish", screen.get()::isFinishing);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        screen.pause();
        system.callActivityOnRestart(below);
        system.callActivityOnStart(below);
        system.callActivityOnResume(below);
        screen.stop().destroy();
        AppDriver.settle();
    }
}
