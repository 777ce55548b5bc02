package com.dl.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dl.common.R;
import com.dl.common.utils.DisplayUtil;

/**
 * A dialog without title bar or frame, over a dimmed screen.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.common_dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Shows the view at the given part of the screen's width.
     */
    protected void setContentView(View view, float widthRatio) {
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setLayout((int) (DisplayUtil.getScreenWidth(getContext()) * widthRatio), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
