package com.calladex.motherbook.ui.discover.calender.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month grid of the cycle calendar, weeks starting on Sunday. The month shown is the current one
 * (year_c, month_c) moved by jumpYear years and jumpMonth months. Cells from getStartPositon to
 * getEndPosition are the days of that month, and data holds their records from the 1st on; the
 * other cells show the neighbouring months' days in grey. A period day is filled, a day with
 * intercourse gets a green dot, and the selected day a frame.
 */
public class CalendarAdapter extends BaseAdapter {
    private final Activity activity;
    private final int showYear;
    private final int showMonth;
    private final int startPosition;
    private final int daysOfMonth;
    private final int daysOfLastMonth;
    private int todayPosition = -1;
    private int mSelectPosition = -1;
    private List<CalenderBean> data = new ArrayList<>();

    public CalendarAdapter(Activity activity, int jumpMonth, int jumpYear, int year_c, int month_c, int day_c) {
        this.activity = activity;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year_c + jumpYear, month_c - 1 + jumpMonth, 1);
        showYear = c.get(Calendar.YEAR);
        showMonth = c.get(Calendar.MONTH) + 1;
        startPosition = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.add(Calendar.MONTH, -1);
        daysOfLastMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Today starts selected, as its record fills the panel below the grid.
        if (showYear == year_c && showMonth == month_c) {
            todayPosition = startPosition + day_c - 1;
            mSelectPosition = todayPosition;
        }
    }

    @Override
    public int getCount() {
        // whole weeks
        return (startPosition + daysOfMonth + 6) / 7 * 7;
    }

    @Override
    public CalenderBean getItem(int position) {
        int index = position - startPosition;
        return index >= 0 && index < data.size() && position <= getEndPosition() ? data.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.discover_item_calendar, parent, false);
        }
        TextView tvDay = convertView.findViewById(R.id.tv_day);
        View vSameroom = convertView.findViewById(R.id.v_sameroom);
        tvDay.setText(getDateByClickItem(position));
        CalenderBean bean = getItem(position);
        boolean inMonth = startPosition <= position && position <= getEndPosition();
        boolean period = bean != null && "1".equals(bean.getStatu());
        tvDay.setBackgroundResource(period ? R.drawable.rec_pink_r99 : 0);
        int color = !inMonth ? R.color.hintCommon : period ? R.color.white : position == todayPosition ? R.color.appMainColor : R.color.black33;
        tvDay.setTextColor(ContextCompat.getColor(activity, color));
        tvDay.setTypeface(null, position == todayPosition ? Typeface.BOLD : Typeface.NORMAL);
        vSameroom.setVisibility(bean != null && "1".equals(bean.getSameroom()) ? View.VISIBLE : View.INVISIBLE);
        convertView.setBackgroundResource(inMonth && position == mSelectPosition ? R.drawable.rec_main_color_stroke : 0);
        return convertView;
    }

    /**
     * The day of month shown in the cell, e.g. "15".
     */
    public String getDateByClickItem(int position) {
        int day;
        if (position < startPosition) {
            day = daysOfLastMonth - startPosition + position + 1;
        } else if (position > getEndPosition()) {
            day = position - getEndPosition();
        } else {
            day = position - startPosition + 1;
        }
        return String.valueOf(day);
    }

    public int getStartPositon() {
        return startPosition;
    }

    public int getEndPosition() {
        return startPosition + daysOfMonth - 1;
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }

    public List<CalenderBean> getData() {
        return data;
    }

    public void setData(List<CalenderBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setmSelectPosition(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }
}
