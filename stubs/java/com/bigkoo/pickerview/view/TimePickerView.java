/*
 * Stand-in for Android-PickerView's TimePickerView (not served): wheels for the fields the type
 * shows (year, month, day, hour, minute, second), kept inside the range, starting at the date given;
 * confirm hands the picked Date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mWheelsOf = new NumberPicker[6];
    private final Calendar mSelected = Calendar.getInstance();
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate;
        mEnd = options.endDate;
        if (options.date != null) {
            mSelected.setTimeInMillis(options.date.getTimeInMillis());
        }
        if (mStart != null && mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        }
        if (mEnd != null && mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int index = i;
            final String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker wheel = addWheel(options.cyclic[0]);
            wheel.setFormatter(value -> (value < 10 && index > 0 ? "0" : "") + value + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                int field = FIELDS[index];
                if (field == Calendar.DAY_OF_MONTH || field > Calendar.DAY_OF_MONTH) {
                    mSelected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                } else {
                    // Keep the day inside the new month (31 March to February gives the 28th or 29th).
                    int day = mSelected.get(Calendar.DAY_OF_MONTH);
                    mSelected.set(Calendar.DAY_OF_MONTH, 1);
                    mSelected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                clampToRange();
                updateWheels();
            });
            mWheelsOf[i] = wheel;
        }
        updateWheels();
    }

    private void clampToRange() {
        if (mStart != null && mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        }
        if (mEnd != null && mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    private boolean sameUpTo(Calendar bound, int lastField) {
        for (int field : FIELDS) {
            if (field == lastField) {
                return true;
            }
            if (bound.get(field) != mSelected.get(field)) {
                return false;
            }
        }
        return true;
    }

    /** Sets each wheel's range (narrowed at the ends of the date range) and value. */
    private void updateWheels() {
        int[] min = {1900, 1, 1, 0, 0, 0};
        int[] max = {2100, 12, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 3; i++) {
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            if (mStart != null && sameUpTo(mStart, FIELDS[i])) {
                min[i] = mStart.get(FIELDS[i]) + offset;
            }
            if (mEnd != null && sameUpTo(mEnd, FIELDS[i])) {
                max[i] = mEnd.get(FIELDS[i]) + offset;
            }
        }
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheelsOf[i];
            if (wheel == null) {
                continue;
            }
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(mSelected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    @Override
    protected void returnData() {
        if (mOptions.timeSelectListener != null) {
            Calendar picked = (Calendar) mSelected.clone();
            for (int i = 3; i < 6; i++) {
                if (!mOptions.type[i]) {
                    picked.set(FIELDS[i], 0);
                }
            }
            picked.set(Calendar.MILLISECOND, 0);
            // The view argument is always null here, while the library passes the view that was
            // clicked.
            mOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }
}
