/*
 * Stand-in for WheelView's ArrayWheelAdapter (not served): the wheel shows each item of its data as
 * text.
 */
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> {

    public ArrayWheelAdapter(Context context) {
    }

    /** The text the wheel shows for an item. */
    public String getText(T item) {
        return String.valueOf(item);
    }
}
