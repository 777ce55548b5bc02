package com.dl.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dl.common.R;

/**
 * A question with a cancel and a confirm button; both close the dialog until a listener is set.
 */
public class DialogNormal extends DialogSingle {
    private final TextView tvCancel;

    public DialogNormal(Context context, String title, String content) {
        super(context, title, content, R.layout.common_dialog_normal);
        tvCancel = findViewById(R.id.common_dialog_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public void setCancel(String text) {
        tvCancel.setText(text);
    }

    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }
}
