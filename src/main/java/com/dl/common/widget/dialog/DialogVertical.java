/*
 * Shows a title over two stacked choices, sized to the screen width through BaseDialog. Unlike
 * DialogSingle and DialogNormal, the constructor sets no click listeners, so tapping a choice does
 * nothing until a listener is set through its setter.
 */
package com.dl.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dl.common.R;

/**
 * A title over two choices, one under the other.
 */
public class DialogVertical extends BaseDialog {
    private final TextView tvBtn1;
    private final TextView tvBtn2;

    public DialogVertical(Context context, String title, String btn1, String btn2) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_vertical, null);
        ((TextView) view.findViewById(R.id.common_dialog_title)).setText(title);
        tvBtn1 = view.findViewById(R.id.common_dialog_btn1);
        tvBtn2 = view.findViewById(R.id.common_dialog_btn2);
        tvBtn1.setText(btn1);
        tvBtn2.setText(btn2);
        // 0.8 makes the window 80% of the screen width (864 px on a 1080 px screen), with its
        // height wrapping the content.
        setContentView(view, 0.8f);
    }

    /**
     * Replaces any earlier listener; the dialog stays open unless the listener dismisses it.
     */
    public void setOnBtn1Listener(View.OnClickListener listener) {
        tvBtn1.setOnClickListener(listener);
    }

    public void setOnBtn2Listener(View.OnClickListener listener) {
        tvBtn2.setOnClickListener(listener);
    }
}
