package com.dl.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.R;

/**
 * Long text shown in its first lines, with a 全文 / 收起 switch under it when it is longer.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 4;
    private final TextView tvContent;
    private final TextView tvToggle;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.common_expandable_text, this);
        tvContent = findViewById(R.id.common_expandable_content);
        tvToggle = findViewById(R.id.common_expandable_toggle);
        tvToggle.setOnClickListener(v -> {
            expanded = !expanded;
            update();
        });
    }

    public void setText(CharSequence text) {
        expanded = false;
        tvContent.setText(text);
        update();
        // the number of lines is known once the text is laid out
        tvContent.post(() -> tvToggle.setVisibility(tvContent.getLineCount() > COLLAPSED_LINES ? View.VISIBLE : View.GONE));
    }

    private void update() {
        tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        tvToggle.setText(expanded ? "收起" : "全文");
    }
}
