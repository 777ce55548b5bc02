/*
 * Stand-in for LQREmotionKit's EmotionKeyboard (not served): switches between the soft keyboard and
 * the emoji panel for a field. A tap on an emotion button (unless the listener consumes it) shows the
 * panel in place of the keyboard, or the keyboard in place of the panel; the content's height is
 * held during the switch so it doesn't jump.
 */
package com.lqr.emoji;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EmotionKeyboard {
    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private EditText mEditText;
    private View mContentView;
    private View mEmotionLayout;
    private OnEmotionButtonOnClickListener mListener;
    private Integer mLockedHeight;
    private float mLockedWeight;

    private EmotionKeyboard(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The screens tell the keyboard is up from their layout shrinking.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public static EmotionKeyboard with(Activity activity) {
        return new EmotionKeyboard(activity);
    }

    /** A touch in the field brings the keyboard back in place of the panel. */
    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        editText.requestFocus();
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                lockContentHeight();
                hideEmotionLayout(true);
                unlockContentHeightDelayed();
            }
            return false;
        });
        return this;
    }

    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionKeyboard setEmotionLayout(View emotionLayout) {
        mEmotionLayout = emotionLayout;
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View... emotionButtons) {
        for (View button : emotionButtons) {
            button.setOnClickListener(v -> {
                if (mListener != null && mListener.onEmotionButtonOnClickListener(v)) {
                    return;
                }
                lockContentHeight();
                if (isEmotionShown()) {
                    hideEmotionLayout(true);
                } else {
                    showEmotionLayout();
                }
                unlockContentHeightDelayed();
            });
        }
        return this;
    }

    public EmotionKeyboard setOnEmotionButtonOnClickListener(OnEmotionButtonOnClickListener listener) {
        mListener = listener;
        return this;
    }

    private boolean isEmotionShown() {
        return mEmotionLayout != null && mEmotionLayout.getVisibility() == View.VISIBLE;
    }

    private void showEmotionLayout() {
        hideSoftInput();
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            showSoftInput();
        }
    }

    public void showSoftInput() {
        if (mEditText != null) {
            mEditText.requestFocus();
            mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
        }
    }

    private void hideSoftInput() {
        View focus = mEditText != null ? mEditText : mActivity.getCurrentFocus();
        if (focus != null) {
            mInputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Hides the emoji panel if it shows; true when it did. */
    public boolean interceptBackPress() {
        if (isEmotionShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private void lockContentHeight() {
        if (mContentView != null && mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams && mLockedHeight == null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
            mLockedHeight = lp.height;
            mLockedWeight = lp.weight;
            lp.height = mContentView.getHeight();
            lp.weight = 0;
            mContentView.setLayoutParams(lp);
        }
    }

    /** Gives the content its own height and weight back once the switch is over. */
    private void unlockContentHeightDelayed() {
        if (mLockedHeight == null) {
            return;
        }
        mContentView.postDelayed(() -> {
            if (mLockedHeight != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
                lp.height = mLockedHeight;
                lp.weight = mLockedWeight;
                mContentView.setLayoutParams(lp);
                mLockedHeight = null;
            }
        }, 200);
    }

    public interface OnEmotionButtonOnClickListener {
        /** True when the tap is handled here and the keyboard should not switch. */
        boolean onEmotionButtonOnClickListener(View view);
    }
}
