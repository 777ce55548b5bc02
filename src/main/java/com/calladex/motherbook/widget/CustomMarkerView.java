/*
 * Chart marker that shows the highlighted entry's y value with a unit suffix, so 3.2 with "kg"
 * reads "3.2kg". The layout passed in must contain tv_value. The offsets center the marker over
 * the point and lift it by its own height, for example -50 and -40 for a 100×40 marker.
 */
package com.calladex.motherbook.widget;

import android.content.Context;
import android.widget.TextView;

import com.calladex.motherbook.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class CustomMarkerView extends MarkerView {
    private TextView tvContent;
    private String unitName;

    public CustomMarkerView(Context context, int layoutResource,String unitName) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tv_value);
        this.unitName = unitName;
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        tvContent.setText(entry.getY() + unitName);
    }

    public int getXOffset() {
        return -(getWidth() / 2);
    }

    public int getYOffset() {
        return -getHeight();
    }
}
