/*
 * Requests the calendar one month at a time: loadData asks for months[0], and each setCalendar
 * answer merges its records into the shared date-keyed map and asks for the next month until all
 * are in. predict then reads that map once. A retry runs loadData again, which resets the counter
 * and the map so no records from an earlier attempt remain.
 */
package com.calladex.motherbook.ui.discover.calender.sex.view;

import android.os.Bundle;
import android.widget.TextView;

import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.discover.calender.contract.ICalenderContract;
import com.calladex.motherbook.ui.discover.calender.presenter.CalenderPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Boy or girl, worked out from the calendar records of last month and this month: ovulation is
 * taken as 14 days after the last period began, and the last intercourse in the fertile days
 * before it (5 days) points to a girl, on ovulation day or the day after to a boy.
 */
public class SexResultActivity extends BaseMvpActivity<ICalenderContract.View, ICalenderContract.Presenter> implements ICalenderContract.View {
    private TextView tvResult;
    private TextView tvInfo;
    /**
     * The first days of the months still to load, as yyyy-MM-01, oldest first.
     */
    private String[] months;
    /**
     * Number of month answers received so far, which is also the index of the next month to
     * request.
     */
    private int loaded;
    /**
     * Records of all loaded months keyed by date; a later record with the same date replaces the
     * earlier one.
     */
    private final TreeMap<String, CalenderBean> days = new TreeMap<>();

    @Override
    public int getContentViewId() {
        return R.layout.discover_sex_result_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvResult = findViewById(R.id.tv_result);
        tvInfo = findViewById(R.id.tv_info);
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        Calendar c = Calendar.getInstance();
        // Calendar months count from zero, hence the +1. In January, the add below moves both the
        // year and the month back, giving December of the previous year.
        String current = String.format(Locale.CHINA, "%d-%02d-01", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        c.add(Calendar.MONTH, -1);
        months = new String[]{String.format(Locale.CHINA, "%d-%02d-01", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1), current};
        mLoadingLayout.setRetryListener(v -> loadData());
        loadData();
    }

    private void loadData() {
        // Reset before the first request so a retry starts from an empty state and counts from
        // zero again.
        loaded = 0;
        days.clear();
        // Only the first month is requested here; setCalendar chains the next request, so the
        // answers arrive in order.
        mPresenter.getCalendar(UserInfoUtils.getUid(mActivity), months[0]);
    }

    @Override
    public void setCalendar(List<CalenderBean> list) {
        // A null list still counts as a loaded month, so the chain goes on and predict still runs.
        if (list != null) {
            for (CalenderBean day : list) {
                days.put(day.getGmt_calendar(), day);
            }
        }
        loaded++;
        // With two months, the first answer leaves loaded at 1 and requests months[1]; the second
        // makes it 2 and runs predict.
        if (loaded < months.length) {
            mPresenter.getCalendar(UserInfoUtils.getUid(mActivity), months[loaded]);
        } else {
            predict();
        }
    }

    private void predict() {
        String today = TimeUtil.getCurrentTimeInString();
        // yyyy-MM-dd texts sort like the dates, so the map runs in date order.
        String periodStart = null;
        boolean inPeriod = false;
        // headMap with true keeps records up to and including today. periodStart is overwritten at
        // each change from a non-period record to a period record, so it ends as the start of the
        // latest run. For records marked 1,1,0,1 it is the fourth. Days without any record do not
        // end a run.
        for (CalenderBean day : days.headMap(today, true).values()) {
            boolean period = "1".equals(day.getStatu());
            if (period && !inPeriod) periodStart = day.getGmt_calendar();
            inPeriod = period;
        }
        if (periodStart == null) {
            tvResult.setText("无法预测");
            tvInfo.setText("近两个月没有月经记录");
            return;
        }
        // A period starting on the 3rd gives ovulation on the 17th; addDays rolls over month ends.
        String ovulation = addDays(periodStart, 14);
        String sameroom = null;
        // Seven days inclusive, from ovulation minus 5 to ovulation plus 1; for ovulation on the
        // 17th, that is the 12th to the 18th. Each match overwrites sameroom, so the latest one in
        // the window wins.
        for (CalenderBean day : days.subMap(addDays(ovulation, -5), true, addDays(ovulation, 1), true).values()) {
            if ("1".equals(day.getSameroom())) sameroom = day.getGmt_calendar();
        }
        String info = "末次月经：" + periodStart + "\n预计排卵日：" + ovulation;
        if (sameroom == null) {
            tvResult.setText("无法预测");
            tvInfo.setText(info + "\n排卵期内没有同房记录");
        } else {
            // Comparing the date strings orders them like the dates, so a date on or after
            // ovulation gives 男孩.
            tvResult.setText(sameroom.compareTo(ovulation) >= 0 ? "男孩" : "女孩");
            tvInfo.setText(info + "\n同房日：" + sameroom);
        }
    }

    /**
     * Parses the date, adds days through Calendar so month and year boundaries roll (the 28th of a
     * 30-day month plus 5 is the 3rd of the next), and formats it back. Negative counts go
     * backwards.
     */
    private static String addDays(String date, int count) {
        Calendar c = Calendar.getInstance();
        c.setTime(TimeUtil.timeToDate(date, "yyyy-MM-dd"));
        c.add(Calendar.DAY_OF_MONTH, count);
        return TimeUtil.timeFormat(c.getTime(), "yyyy-MM-dd");
    }

    @Override
    public void updateSuccess() {
    }

    @Override
    public ICalenderContract.View createView() {
        return this;
    }

    @Override
    public ICalenderContract.Presenter createPresenter() {
        return new CalenderPresenter();
    }
}
