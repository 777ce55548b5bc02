package com.calladex.motherbook.ui.personal;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.main.view.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Taps of the personal and care screens' tests: shown texts, dialogs, pickers and the photo chooser. */
public final class Screens {

    private static final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();

    private Screens() {
    }

    /** Registers the phone (once per run) and logs in; returns the main screen on its personal tab. */
    public static MainActivity personalTab(String phone) {
        AppDriver.register(phone, "secret1");
        MainActivity main = AppDriver.login(phone, "secret1");
        AppDriver.settle();
        main.findViewById(R.id.ll_personal).performClick();
        AppDriver.settle();
        return main;
    }

    /** Clicks the view after the looper has run (Butter Knife's listeners take one tap per loop). */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.view(activity, id).performClick();
    }

    /** Starts the screen that the activity asked a result of; answer() hands the result back. */
    public static <T extends Activity> T forResult(Activity from, Class<T> cls) {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        AppDriver.await("a start of " + cls.getSimpleName(), () -> {
            asked[0] = shadowOf(from).getNextStartedActivityForResult();
            return asked[0] != null && asked[0].intent.getComponent().getClassName().equals(cls.getName());
        });
        T screen = AppDriver.start(cls, asked[0].intent);
        requests.put(screen, asked[0]);
        return screen;
    }

    /** Once the screen has finished, hands its result to the one that asked for it. */
    public static void answer(Activity from, Activity screen) {
        AppDriver.await(screen.getClass().getSimpleName() + " to finish", screen::isFinishing);
        shadowOf(from).receiveResult(requests.remove(screen).intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The shown row of a list, once the list has laid it out. */
    public static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    public static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        AppDriver.await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the shown view whose text is the given one (a picker's confirm, a tab, a row). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a view of the dialog shown last. */
    public static void dialogTap(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(id).performClick();
    }

    /** Answers the photo chooser that a tap opened: "从相册选择" and a picture from the gallery. */
    public static void pickPhoto(Activity activity) throws Exception {
        dialogTap(R.id.common_dialog_btn2);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no gallery asked", asked);
        File file = new File(activity.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
