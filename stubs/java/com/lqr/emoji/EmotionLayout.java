/*
 * Stand-in for LQREmotionKit's EmotionLayout (not served): a panel of the built-in emoji (see
 * MoonUtils) and a delete key. A tap puts the emoji's code into the attached field at the cursor;
 * delete removes the code (or character) before the cursor.
 */
package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EmotionLayout extends LinearLayout {
    private static final int COLUMNS = 7;
    private EditText mEditText;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        List<String> keys = new ArrayList<>(MoonUtils.EMOJI.keySet());
        keys.add(null);
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            String code = keys.get(i);
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            key.setPadding(0, 16, 0, 16);
            key.setText(code == null ? "\u232B" : MoonUtils.emojiOf(code));
            key.setContentDescription(code);
            key.setOnClickListener(v -> onKey(code));
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = keys.size(); i % COLUMNS != 0; i++) {
            row.addView(new TextView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void attachEditText(EditText editText) {
        mEditText = editText;
    }

    private void onKey(String code) {
        if (mEditText == null) {
            return;
        }
        int start = Math.max(0, Math.min(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
        int end = Math.max(0, Math.max(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
        if (code != null) {
            mEditText.getText().replace(start, end, code);
            return;
        }
        String before = mEditText.getText().subSequence(0, start).toString();
        int open = before.lastIndexOf('[');
        if (start == end && before.endsWith("]") && open >= 0 && MoonUtils.EMOJI.containsKey(before.substring(open))) {
            mEditText.getText().delete(open, start);
        } else {
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }
}
