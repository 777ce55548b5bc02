package com.dl.common.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times. The server writes "yyyy-MM-dd HH:mm:ss" (sometimes with ".0" after the
 * seconds) or "yyyy-MM-dd"; text that cannot be read gives a harmless value, never an exception.
 */
public class TimeUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;
    /**
     * A pregnancy lasts 280 days up to the due date.
     */
    private static final int PREGNANCY_DAYS = 280;
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Rewrites a time from one pattern to another; empty text gives "", unreadable text is
     * returned as it is.
     */
    public static String timeFormat(String time, String inPattern, String outPattern) {
        Date date = parse(time, inPattern);
        if (date == null) {
            return isEmpty(time) ? "" : time;
        }
        return new SimpleDateFormat(outPattern, Locale.CHINA).format(date);
    }

    /**
     * Rewrites a time as "yyyy.MM.dd".
     */
    public static String timeFormat(String time, String inPattern) {
        return timeFormat(time, inPattern, "yyyy.MM.dd");
    }

    public static String timeFormat(Date date, String outPattern) {
        return new SimpleDateFormat(outPattern, Locale.CHINA).format(date);
    }

    /**
     * The date of a time, now when it cannot be read.
     */
    public static Date timeToDate(String time, String pattern) {
        Date date = parse(time, pattern);
        return date == null ? new Date() : date;
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentTimeInString() {
        return getCurrentTimeInString(DATE);
    }

    public static String getCurrentTimeInString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Minutes from now until the time (negative when it has passed), 0 when unreadable.
     */
    public static long getInterval(String time) {
        Date date = parseServerTime(time);
        return date == null ? 0 : (date.getTime() - System.currentTimeMillis()) / MINUTE;
    }

    /**
     * Seconds passed since the given System.currentTimeMillis value.
     */
    public static long getInterval(long sinceMillis) {
        return (System.currentTimeMillis() - sinceMillis) / 1000;
    }

    /**
     * Minutes from one time to another: positive when to comes after from, 0 when unreadable.
     */
    public static long getInterval(String from, String to) {
        Date start = parseServerTime(from);
        Date end = parseServerTime(to);
        return start == null || end == null ? 0 : (end.getTime() - start.getTime()) / MINUTE;
    }

    /**
     * Whole days from one date to another, 0 when unreadable.
     */
    public static long dateDiff(String from, String to) {
        Date start = parseServerTime(from);
        Date end = parseServerTime(to);
        return start == null || end == null ? 0 : daysBetween(start, end);
    }

    /**
     * The week of pregnancy for the due date, 0 when unreadable.
     */
    public static int calculationPeriod(String edcTime) {
        int days = pregnancyDays(edcTime);
        return days < 0 ? 0 : days / 7;
    }

    /**
     * [0] the stage title, e.g. "孕12周+3天" (the part before "+" names the stage), [1] the week.
     */
    public static String[] calcPeriod(String edcTime) {
        int days = Math.max(0, pregnancyDays(edcTime));
        return new String[]{"孕" + days / 7 + "周+" + days % 7 + "天", String.valueOf(days / 7)};
    }

    /**
     * The days left until the due date.
     */
    public static String calcDay(String edcTime) {
        Date edc = parseServerTime(edcTime);
        if (edc == null) {
            return "";
        }
        long left = daysBetween(today(), edc);
        return left >= 0 ? "距离预产期还有" + left + "天" : "已过预产期" + (-left) + "天";
    }

    /**
     * A time as chat apps show it: 刚刚, N分钟前, N小时前, 昨天 HH:mm, MM-dd HH:mm, yyyy-MM-dd.
     */
    public static String timeToWxTime(String time) {
        Date date = parseServerTime(time);
        if (date == null) {
            return isEmpty(time) ? "" : time;
        }
        long passed = System.currentTimeMillis() - date.getTime();
        long days = daysBetween(date, today());
        if (passed >= 0 && passed < MINUTE) {
            return "刚刚";
        } else if (passed >= 0 && passed < 60 * MINUTE) {
            return passed / MINUTE + "分钟前";
        } else if (passed >= 0 && days == 0) {
            return passed / (60 * MINUTE) + "小时前";
        } else if (days == 1) {
            return "昨天 " + timeFormat(date, "HH:mm");
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        return timeFormat(date, calendar.get(Calendar.YEAR) == year ? "MM-dd HH:mm" : DATE);
    }

    /**
     * Milliseconds as "mm:ss".
     */
    public static String msToTime(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A count in short form: 9999, then 1.2万.
     */
    public static String formatPlayCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000.0);
    }

    /**
     * The date dayOffset days from today, as "MM月dd日".
     */
    public static String getOldDate(int dayOffset) {
        return timeFormat(dayFromToday(dayOffset), "MM月dd日");
    }

    /**
     * The date dayOffset days from today, as "yyyy-MM-dd".
     */
    public static String getOldDate2(int dayOffset) {
        return timeFormat(dayFromToday(dayOffset), DATE);
    }

    /**
     * The weekday dayOffset days from today, e.g. "周一".
     */
    public static String getOldWeek(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dayFromToday(dayOffset));
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Days in a month (1-12).
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * A countdown on a "get code" button: it shows the seconds left and cannot be tapped until
     * the end. The caller starts it.
     */
    public static CountDownTimer countDown(TextView textView, long millisInFuture, long countDownInterval) {
        return new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setEnabled(false);
                textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        };
    }

    private static boolean isEmpty(String time) {
        return TextUtils.isEmpty(time) || "null".equals(time);
    }

    private static Date parse(String time, String pattern) {
        if (isEmpty(time) || pattern == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" or, failing that, "yyyy-MM-dd".
     */
    private static Date parseServerTime(String time) {
        Date date = parse(time, DATE_TIME);
        return date != null ? date : parse(time, DATE);
    }

    private static Date today() {
        return dayFromToday(0);
    }

    /**
     * Midnight of the day dayOffset days from today.
     */
    private static Date dayFromToday(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(midnight(new Date()));
        calendar.add(Calendar.DATE, dayOffset);
        return calendar.getTime();
    }

    /**
     * Calendar days from one date to another, counted between their midnights.
     */
    private static long daysBetween(Date from, Date to) {
        return Math.round((midnight(to) - midnight(from)) / (double) DAY);
    }

    private static long midnight(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Days of pregnancy so far for the due date, -1 when unreadable.
     */
    private static int pregnancyDays(String edcTime) {
        Date edc = parseServerTime(edcTime);
        return edc == null ? -1 : PREGNANCY_DAYS - (int) daysBetween(today(), edc);
    }
}
