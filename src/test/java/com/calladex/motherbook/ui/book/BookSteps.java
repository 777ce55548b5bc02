package com.calladex.motherbook.ui.book;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.main.view.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the handbook, course and knowledge tests share. */
public final class BookSteps {

    private BookSteps() {
    }

    /** Opens a tab of the main screen (the tab's view and fragment tag) and returns the tab's view. */
    public static View tab(MainActivity main, int tab, int index) {
        main.findViewById(tab).performClick();
        AppDriver.settle();
        return main.getSupportFragmentManager().findFragmentByTag("tag" + index).getView();
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text (or the clickable view that holds it) and lets the replies arrive. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " shown");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.settle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Confirms the dialog shown last. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
        AppDriver.settle();
    }

    /** Waits for the toast. */
    public static void toast(String text) {
        AppDriver.await("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
