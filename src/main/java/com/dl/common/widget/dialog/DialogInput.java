package com.dl.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dl.common.R;
import com.dl.common.manager.EditTextManager;

/**
 * One line of input with a cancel and a confirm button. The type sets the input rule: 1 real
 * name and 2 nickname take 6 characters, 4 an ID number 18, others the default length.
 */
public class DialogInput extends BaseDialog {
    private final EditText etContent;
    private final TextView tvSure;

    public DialogInput(Context context, String title, String content, int type) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_input, null);
        ((TextView) view.findViewById(R.id.common_dialog_title)).setText(title);
        etContent = view.findViewById(R.id.common_dialog_input);
        tvSure = view.findViewById(R.id.common_dialog_sure);
        if (type == 1 || type == 2) {
            EditTextManager.setInputRule(etContent, 6);
        } else if (type == 4) {
            EditTextManager.setInputRule(etContent, 18);
        } else {
            EditTextManager.setInputRule(etContent);
        }
        etContent.setText(content);
        etContent.setSelection(etContent.getText().length());
        tvSure.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.common_dialog_cancel).setOnClickListener(v -> dismiss());
        setContentView(view, 0.8f);
    }

    /**
     * The text typed, without surrounding spaces.
     */
    public String getContent() {
        return etContent.getText().toString().trim();
    }

    public void setSureListener(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }
}
