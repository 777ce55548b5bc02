package com.calladex.motherbook.util;

import android.text.TextUtils;

import com.calladex.motherbook.ui.home.bean.HomeTitleDateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Dates of the home screen: the days of the current week and a baby's age.
 */
public class DateUtil {

    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};

    /**
     * The seven days of this week, Monday to Sunday, each at midnight; today is marked.
     */
    public static List<HomeTitleDateBean> getWeekDay() {
        Calendar today = midnight(Calendar.getInstance());
        Calendar day = (Calendar) today.clone();
        // Calendar counts Sunday as 1, so Monday is 0 days back and Sunday 6.
        int back = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DAY_OF_MONTH, -back);
        List<HomeTitleDateBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            HomeTitleDateBean bean = new HomeTitleDateBean();
            bean.setWeek(WEEK_NAMES[i]);
            bean.setData(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            bean.setToday(day.equals(today));
            bean.setTime(day.getTime());
            list.add(bean);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * Age from a birthday ("yyyy-MM-dd..."): "1岁3个月", "2岁", "3个月5天", "3个月" or "12天".
     * An empty or unreadable birthday gives "".
     */
    public static String getAge(String birthday) {
        int[] age = age(birthday);
        if (age == null) {
            return "";
        }
        if (age[0] > 0) {
            return age[1] > 0 ? age[0] + "岁" + age[1] + "个月" : age[0] + "岁";
        }
        if (age[1] > 0) {
            return age[2] > 0 ? age[1] + "个月" + age[2] + "天" : age[1] + "个月";
        }
        return age[2] + "天";
    }

    /**
     * Whole months since the birthday; 0 for an empty, unreadable or future birthday.
     */
    public static int getMonths(String birthday) {
        int[] age = age(birthday);
        return age == null ? 0 : age[0] * 12 + age[1];
    }

    /**
     * Years, months and days from the birthday to today, or null when it can't be read; a future
     * birthday counts as 0 days.
     */
    private static int[] age(String birthday) {
        if (TextUtils.isEmpty(birthday) || birthday.length() < 10) {
            return null;
        }
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday.substring(0, 10)));
        } catch (ParseException e) {
            return null;
        }
        Calendar today = midnight(Calendar.getInstance());
        if (birth.after(today)) {
            return new int[]{0, 0, 0};
        }
        int months = (today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        // The days are counted from the last month day reached (Jan 31 plus a month is Feb 28).
        Calendar anchor = (Calendar) birth.clone();
        anchor.add(Calendar.MONTH, months);
        int days = (int) Math.round((today.getTimeInMillis() - anchor.getTimeInMillis()) / 86400000.0);
        int years = months / 12;
        months = months % 12;
        return new int[]{years, months, days};
    }

    private static Calendar midnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
