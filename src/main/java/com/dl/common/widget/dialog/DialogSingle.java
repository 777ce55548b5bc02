package com.dl.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dl.common.R;

/**
 * A message with one button, which closes the dialog until a listener is set; back and taps
 * outside do not close it.
 */
public class DialogSingle extends BaseDialog {
    private final TextView tvSure;

    public DialogSingle(Context context, String title, String content) {
        this(context, title, content, R.layout.common_dialog_single);
        // its button is the only way out (a forced update, a needed permission)
        setCancelable(false);
    }

    protected DialogSingle(Context context, String title, String content, int layoutRes) {
        super(context);
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        ((TextView) view.findViewById(R.id.common_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.common_dialog_content)).setText(content);
        tvSure = view.findViewById(R.id.common_dialog_sure);
        tvSure.setOnClickListener(v -> dismiss());
        setContentView(view, 0.8f);
    }

    public void setSure(String text) {
        tvSure.setText(text);
    }

    public void setSureListener(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }
}
