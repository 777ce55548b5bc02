/*
 * Renders a numeric string with its decimal part and optional unit at 60% of the text size. Both
 * setters store their input and call render, which rebuilds the whole text from the two fields, so
 * they can be called in any order and chained.
 */
package com.dl.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

/**
 * Shows a number with its whole part large and its decimals and unit small, e.g. 36.5 体温.
 */
public class PriceTextView extends AppCompatTextView {
    private static final float SMALL = 0.6f;
    private String price = "";
    private String unit = "";

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceTextView parsePrice(String value) {
        // Null becomes "", so render never meets a null.
        price = value == null ? "" : value.trim();
        render();
        return this;
    }

    public PriceTextView showUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        render();
        return this;
    }

    private void render() {
        SpannableStringBuilder text = new SpannableStringBuilder(price);
        // Spans from the first point to the end, point included: for "36.5" the ".5" is small and
        // "36" keeps full size.
        int point = price.indexOf('.');
        if (point >= 0) {
            text.setSpan(new RelativeSizeSpan(SMALL), point, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A space is added before the unit, and the small span covers both.
        if (!unit.isEmpty()) {
            int start = text.length();
            text.append(" ").append(unit);
            text.setSpan(new RelativeSizeSpan(SMALL), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
