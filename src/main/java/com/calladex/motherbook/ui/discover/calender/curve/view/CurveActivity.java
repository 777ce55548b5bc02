/*
 * Shows a month of values as a horizontally scrolling line chart, starting at today's month and
 * stepping one month back or forward when an arrow is tapped. initView reads today's year, month
 * and day once. onViewClicked shifts the month offset jumpMonth. changCurrent turns today plus
 * that offset into a year and month, updates the heading and rebuilds the chart through
 * initLineView. The chart points come from a fixed formula, because the presenter's contract
 * declares no calls.
 */
package com.calladex.motherbook.ui.discover.calender.curve.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.calender.curve.contract.ICurveContract;
import com.calladex.motherbook.ui.discover.calender.curve.presenter.CurvePresenter;
import com.calladex.motherbook.widget.HorizontalLineView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CurveActivity extends BaseMvpActivity<ICurveContract.View, ICurveContract.Presenter> implements ICurveContract.View {
    /**
     * Holds how many months the screen is from today's month. It is static, so every instance
     * shares it, which is why initView resets it to 0 when the screen starts.
     */
    private static int jumpMonth = 0;//每点击一次月份的变化
    /**
     * Today's year, month (1-12) and day are set once in initView, and changCurrent offsets from
     * them.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    TextView titleName;
    TextView tvCurrent;
    HorizontalLineView lineView;
    private ArrayList<String> mon;
    private ArrayList<Float> value;


    @Override
    public int getContentViewId() {
        return R.layout.discover_calender_curve_activty;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleName.setText("变化趋势图");
        jumpMonth = 0;
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = dateFormat.format(date);
        // The formatted text is split on '-', so a month part such as "03" parses to 3.
        year_c = Integer.parseInt(currentTime.split("-")[0]);
        month_c = Integer.parseInt(currentTime.split("-")[1]);
        day_c = Integer.parseInt(currentTime.split("-")[2]);
        tvCurrent.setText(year_c + "年" + month_c + "月");
        initLineView(year_c, month_c);
    }

    private void initLineView(int year, int month) {
        // The count from TimeUtil.getMonthOfDay sets how many points are built; they are labelled
        // 1 up to that count.
        int day = TimeUtil.getMonthOfDay(year, month);
        value = new ArrayList<>();
        mon = new ArrayList<>();
        for (int j = 1; j <= day; j++) {
            // Point j gets the value 35 + 0.1·j, so j = 1 gives 35.1 and j = 30 gives 38.0.
            value.add((35 + j * 0.1f));
            mon.add("" + j);
        }
        lineView.value(value).xvalue(mon)
                .listener(XVlaue -> {
                })
                .setIOnScrollStateListener(new HorizontalLineView.IOnScrollStateListener() {
                    @Override
                    public void onScrollStop(int postion) {

                    }

                    @Override
                    public void onScrolling(int position) {

                    }

                    @Override
                    public void onScrollbottom() {

                    }

                });
        // Only today's month highlights a point. The index is day_c-1 because the labels start at
        // 1, so day 5 is index 4. That scroll is queued with post so it runs after this setup
        // returns, while other months scroll to the first point at once.
        if (year == year_c && month == month_c) {
            lineView.setSelected(day_c-1);
            lineView.post(() -> lineView.setScrollPosition(day_c-1));
        } else {
            lineView.setScrollPosition(0);
        }
    }

    @Override
    public ICurveContract.View createView() {
        return this;
    }

    @Override
    public ICurveContract.Presenter createPresenter() {
        return new CurvePresenter();
    }

    /**
     * One click handler serves the back button and both arrows, all attached by the binding class.
     * Each arrow moves jumpMonth by one and then recomputes the month.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_previous:
                jumpMonth--;
                changCurrent();
                break;
            case R.id.iv_next:
                jumpMonth++;
                changCurrent();
                break;
        }
    }

    /**
     * Converts month_c + jumpMonth into a real year and a month from 1 to 12, because that sum may
     * run past 12 or drop to zero or below.
     */
    private void changCurrent() {
        int year = year_c;
        int month;
        //得到当前的年份和月份
        if (month_c + jumpMonth > 0) {
            // Multiples of 12 map to December of the year before. For example, 14 gives 14 % 12 =
            // 2, which means one year ahead in month 2. A sum of 24 gives 24/12 - 1 = 1 year ahead
            // in month 12.
            int yearleap = (month_c + jumpMonth) % 12 == 0 ? (month_c + jumpMonth) / 12 - 1 : (month_c + jumpMonth) / 12;
            year = year_c + yearleap;
            month = (month_c + jumpMonth) % 12 == 0 ? 12 : (month_c + jumpMonth) % 12;
        } else {
            // Java's % keeps the sign, so this branch takes one more year off and adds 12. For
            // example, month_c 3 with jumpMonth -4 gives -1, which means year_c - 1 and month 11.
            // A sum of 0 gives year_c - 1 and month 12.
            int yearleap = (month_c + jumpMonth) % 12 == 0 ? (month_c + jumpMonth) / 12 - 1 : (month_c + jumpMonth) / 12 - 1;
            year = year_c + yearleap;
            month = (month_c + jumpMonth) % 12 + 12;
            month = month % 12 == 0 ? 12 : month % 12;
        }
        tvCurrent.setText(String.valueOf(year) + "年" + String.valueOf(month) + "月");
        initLineView(year, month);
    }
}
