package com.calladex.motherbook.ui.discover;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test support for the discover screens: a logged-in user in the stage the screens need (set up on
 * the server the way the stage screens store it), and taps on pickers and views found by text.
 */
public final class Mother {

    private Mother() {
    }

    /** The logged-in user's id. */
    public static String uid() {
        return UserInfoUtils.getUid(RuntimeEnvironment.getApplication());
    }

    /** Shows the discover page: its tab on the main screen. */
    public static void discover(MainActivity main) {
        main.findViewById(R.id.ll_discover).performClick();
        AppDriver.settle();
    }

    /** Makes the logged-in user pregnant, due on the date (yyyy-MM-dd), as the date screen stores it. */
    public static void pregnant(String due) {
        Map<String, String> stage = new HashMap<>();
        stage.put("basemanualstatus", "2");
        stage.put("expectedbirthdate", due + " 00:00:00");
        Map<String, String> user = new HashMap<>();
        user.put("edcTime", due + " 00:00:00");
        enter(2, stage, user);
    }

    /** Adds a child born on the date (yyyy-MM-dd) and makes it the current stage; returns its id. */
    public static String child(String name, String birthday) {
        Map<String, String> stage = new HashMap<>();
        stage.put("basemanualstatus", "3");
        stage.put("babyname", name);
        stage.put("babybirthday", birthday + " 00:00:00");
        stage.put("babaysex", "0");
        Map<String, String> user = new HashMap<>();
        user.put("babyName", name);
        user.put("babyBirthday", birthday + " 00:00:00");
        String id = enter(3, stage, user);
        MyApp.getInstance().setBaby_id(id);
        return id;
    }

    private static String enter(int status, Map<String, String> stage, Map<String, String> user) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        NetApi api = NetClient.getInstance().getNetApi();
        stage.put("manualid", UserInfoUtils.getBook(app));
        String id = api.updateStage(stage).blockingFirst().getData();
        user.put("userId", UserInfoUtils.getUid(app));
        user.put("baseManualStatus", String.valueOf(status));
        user.put("basemanualstatusId", id);
        api.updateUser(user).blockingFirst();
        UserInfoUtils.setUserInfo(app, api.getUserInfo(UserInfoUtils.getUid(app)).blockingFirst().getData());
        MyApp.getInstance().setStatus(status);
        return id;
    }

    /** Like AppDriver.follow, but hands back the controller, to stop or destroy the screen later. */
    public static <T extends Activity> ActivityController<T> next(Class<T> cls) {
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
        return Robolectric.buildActivity(cls, seen[0]).setup();
    }

    /** Turns the wheels of the picker that is shown (in order, as a user does) and confirms it. */
    public static void pick(Activity activity, String confirm, int... values) {
        List<View> wheels = new ArrayList<>();
        find(activity.getWindow().getDecorView(), wheels, null);
        try {
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            for (int i = 0; i < values.length; i++) {
                set.invoke(wheels.get(i), values[i], true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        tap(activity, confirm);
    }

    /** Clicks the last shown view with exactly this text. */
    public static void tap(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), found, text);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows " + text + " in\n" + AppDriver.texts(activity));
        }
        found.get(found.size() - 1).performClick();
        AppDriver.settle();
    }

    private static void find(View view, List<View> out, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (text == null ? view instanceof NumberPicker
                : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), out, text);
            }
        }
    }
}
