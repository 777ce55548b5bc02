/*
 * Stand-in for Android-PickerView's OptionsPickerView (not served): one to three independent wheels of
 * items (shown by toString, with the column's label); confirm hands the picked indexes to the
 * OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] mColumns = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mWheels.removeAllViews();
        List<?>[] items = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            mColumns[i] = null;
            if (items[i] == null || items[i].isEmpty()) {
                continue;
            }
            String label = mOptions.labels[i] == null ? "" : mOptions.labels[i];
            String[] shown = new String[items[i].size()];
            for (int j = 0; j < shown.length; j++) {
                // Each item is shown by toString with the column label appended, while the library
                // uses the item's own picker text when it implements IPickerViewData.
                shown[j] = items[i].get(j) + label;
            }
            NumberPicker wheel = addWheel(mOptions.cyclic[i]);
            wheel.setMinValue(0);
            wheel.setMaxValue(shown.length - 1);
            wheel.setDisplayedValues(shown);
            wheel.setWrapSelectorWheel(mOptions.cyclic[i]);
            mColumns[i] = wheel;
        }
    }

    private int picked(int column) {
        return mColumns[column] == null ? 0 : mColumns[column].getValue();
    }

    @Override
    protected void returnData() {
        if (mOptions.optionsSelectListener != null) {
            // The view argument is always null here, while the library passes the view that was
            // clicked.
            mOptions.optionsSelectListener.onOptionsSelect(picked(0), picked(1), picked(2), null);
        }
    }
}
