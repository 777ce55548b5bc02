/*
 * Report dialog with a text field, a report button and a close icon. initView inflates the layout
 * and binds all three views, so the listener setters only work after the constructor has run.
 * Callers read the entered text through getContent or getEditText.
 */
package com.calladex.motherbook.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.widget.dialog.BaseDialog;
import com.calladex.motherbook.R;

public class ReportDialog extends BaseDialog {
    private TextView mTvReport;
    private ImageView mIvClose;
    private EditText mEtContent;

    /**
     * Routes the report button through ClickManager.singleClick rather than a plain click
     * listener.
     */
    public void setSureListener(ClickManager.Callback callback) {
        ClickManager.getInstance().singleClick(mTvReport, callback);
    }

    /**
     * Replaces the default dismiss handler set in initView, so the given listener must dismiss the
     * dialog itself if needed.
     */
    public void setCancelListener(View.OnClickListener listener) {
        mIvClose.setOnClickListener(listener);
    }

    public ReportDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Strips leading and trailing whitespace, so input of only spaces comes back as an empty
     * string.
     */
    public String getContent() {
        return mEtContent.getText().toString().trim();
    }

    public EditText getEditText() {
        return mEtContent;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.community_dialog_report_layout, null);
        mTvReport = (TextView) view.findViewById(R.id.tv_report);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mEtContent = (EditText) view.findViewById(R.id.et_content);
        mIvClose.setOnClickListener(v -> dismiss());
        EditTextManager.setInputWithoutWords(mEtContent, 200);
        mEtContent.requestFocus();
        setContentView(view);
    }
}
