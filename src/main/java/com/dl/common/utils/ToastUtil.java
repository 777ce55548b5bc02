package com.dl.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * Short messages. The kinds differ by colour; a new message replaces the one still showing, and
 * an empty message shows nothing.
 */
public class ToastUtil {
    private static final int WARN = 0xFFF0A020;
    private static final int SUCCESS = 0xFF3CA050;
    private static final int NORMAL = 0xFF555555;
    private static final int ERROR = 0xFFD03C3C;

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static Toast toast;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void warn(String msg) {
        show(msg, WARN);
    }

    public static void success(String msg) {
        show(msg, SUCCESS);
    }

    public static void normal(String msg) {
        show(msg, NORMAL);
    }

    public static void error(String msg) {
        show(msg, ERROR);
    }

    /**
     * A message at the bottom of the screen that holds the anchor view.
     */
    public static void snack(View anchor, String msg) {
        Snackbar.make(anchor, msg, Snackbar.LENGTH_SHORT).show();
    }

    private static void show(String msg, int color) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null && view.getBackground() != null) {
            view.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        toast.show();
    }
}
