/*
 * Stand-in for WheelView (not served): a wheel of items built on Android's NumberPicker, with a
 * text (a unit such as 时) drawn right of the selected item, and a listener told of each selection.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {
    private final Paint mExtraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<T> mAdapter = new ArrayWheelAdapter<>(null);
    private List<T> mData = new ArrayList<>();
    private String mExtraText;
    private int mExtraMargin;
    private OnWheelItemSelectedListener<T> mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWillNotDraw(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mListener != null && newVal < mData.size()) {
                mListener.onItemSelected(newVal, mData.get(newVal));
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        setWheelData(mData);
    }

    public void setWheelData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, mData.size() - 1));
        if (!mData.isEmpty()) {
            String[] shown = new String[mData.size()];
            for (int i = 0; i < shown.length; i++) {
                shown[i] = mAdapter.getText(mData.get(i));
            }
            setDisplayedValues(shown);
        }
    }

    /** Selects the item at position; a position outside the data is ignored. */
    public void setSelection(int position) {
        if (position >= 0 && position < mData.size()) {
            setValue(position);
        }
    }

    public void setStyle(WheelViewStyle style) {
        // Only selectedTextColor and selectedTextSize are used, and only from Android 10 (API 29),
        // where NumberPicker can change them; textColor and textSize are ignored, while the
        // library's wheel draws the other items with them.
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(style.selectedTextColor);
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.selectedTextSize,
                    getResources().getDisplayMetrics()));
        }
        invalidate();
    }

    /** A text in color and textSize (px), margin px right of the wheel's middle. */
    public void setExtraText(String text, int textColor, int textSize, int margin) {
        mExtraText = text;
        mExtraPaint.setColor(textColor);
        mExtraPaint.setTextSize(textSize);
        mExtraMargin = margin;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mExtraText != null) {
            float y = getHeight() / 2f - (mExtraPaint.descent() + mExtraPaint.ascent()) / 2f;
            canvas.drawText(mExtraText, getWidth() / 2f + mExtraMargin, y, mExtraPaint);
        }
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /** Colors and sizes (sp) of the items. */
    public static class WheelViewStyle {
        public int textColor = 0xFF999999;
        public int selectedTextColor = 0xFF000000;
        public int textSize = 16;
        public int selectedTextSize = 16;
    }
}
