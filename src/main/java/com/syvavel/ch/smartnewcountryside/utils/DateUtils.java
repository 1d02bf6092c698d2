package com.syvavel.ch.smartnewcountryside.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具
 */
public class DateUtils {
    /**
     * Formats tried in turn on the server's time text, most detailed first.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 以友好的方式显示时间
     * <p>
     * Under a minute gives "刚刚", under an hour "N分钟前", earlier today "N小时前", then "昨天",
     * "前天", "N天前" up to 9 days back, and older (or future) times the date as yyyy-MM-dd.
     * The text may be a date ("2019-05-01 12:30:00") or a Unix time in seconds or milliseconds.
     *
     * @return null when sdate is null or cannot be read as a time
     */
    @SuppressLint("SimpleDateFormat")
    public static String friendly_time(String sdate) {
        Date time = toDate(sdate);
        if (time == null) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        long diff = now.getTimeInMillis() - time.getTime();
        if (diff >= 0) {
            if (diff < 60 * 1000L) {
                return "刚刚";
            }
            if (diff < 60 * 60 * 1000L) {
                return diff / (60 * 1000L) + "分钟前";
            }
        }
        // Whole calendar days between the two dates, so 23:50 yesterday is "昨天" at 00:10.
        Calendar then = Calendar.getInstance();
        then.setTime(time);
        int days = daysBetween(then, now);
        if (diff >= 0 && days == 0) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        if (days == 1) {
            return "昨天";
        }
        if (days == 2) {
            return "前天";
        }
        if (days > 2 && days < 10) {
            return days + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    @SuppressLint("SimpleDateFormat")
    private static Date toDate(String sdate) {
        if (sdate == null) {
            return null;
        }
        String text = sdate.trim();
        if (text.length() == 0) {
            return null;
        }
        if (text.matches("\\d{9,13}")) {
            long value = Long.parseLong(text);
            // 10 digits or fewer are seconds, 13 are milliseconds.
            return new Date(text.length() > 10 ? value : value * 1000L);
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * Calendar days from the date of from to the date of to; negative when from is later.
     */
    private static int daysBetween(Calendar from, Calendar to) {
        Calendar start = (Calendar) from.clone();
        Calendar end = (Calendar) to.clone();
        clearTime(start);
        clearTime(end);
        // Rounded, so a daylight-saving hour does not lose a day.
        return (int) Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / (24 * 60 * 60 * 1000d));
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
