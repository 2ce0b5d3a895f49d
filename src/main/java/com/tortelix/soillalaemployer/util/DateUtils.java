package com.tortelix.soillalaemployer.util;

import android.text.TextUtils;

import com.tortelix.soillalaemployer.core.data.bean.WeekDate;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具：日期串统一为 "yyyy-MM-dd"，日期时间串为 "yyyy-MM-dd HH:mm"（或带秒）。
 * 解析类方法接受这几种写法（也接受 "/" 分隔），无法解析时返回 0 / null。
 */
public class DateUtils {

    public static final String DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String MONTH = "yyyy-MM";

    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "HH:mm:ss", "HH:mm"
    };

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    // ---------------------------------------------------------------- 当前时间

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return formatMillis(System.currentTimeMillis(), DATE);
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String todayDate() {
        return getCurrentDate();
    }

    public static String currentDate() {
        return getCurrentDate();
    }

    /**
     * 当前时刻，yyyy-MM-dd HH:mm
     */
    public static String nowDateTime() {
        return formatMillis(System.currentTimeMillis(), DATE_TIME);
    }

    /**
     * 本月，yyyy-MM
     */
    public static String getCurrentMonth() {
        return formatMillis(System.currentTimeMillis(), MONTH);
    }

    /**
     * 默认查询起始日：本月 1 日，yyyy-MM-dd
     */
    public static String getDefaultStartTime() {
        return getCurrentMonth() + "-01";
    }

    // ---------------------------------------------------------------- 格式化

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String formatDate(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        return formatMillis(calendar.getTimeInMillis(), DATE);
    }

    /**
     * 日期时间串取日期部分，yyyy-MM-dd；无法解析时原样返回（null 返回 ""）
     */
    public static String formatDate(String text) {
        Date date = parse(text);
        if (date == null) {
            return text == null ? "" : text;
        }
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * 日期时间串精确到分钟，yyyy-MM-dd HH:mm；无法解析时原样返回（null 返回 ""）
     */
    public static String format(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Date date = parse(text);
        if (date == null || text.trim().length() <= DATE.length()) {
            return text;
        }
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(date);
    }

    // ---------------------------------------------------------------- 解析为毫秒

    public static long parseDate(String text) {
        return toMillis(text);
    }

    public static long dateToMillis(String text) {
        return toMillis(text);
    }

    public static long dateTimeToMillis(String text) {
        return toMillis(text);
    }

    public static long parseDateTime(String text) {
        return toMillis(text);
    }

    public static long parseToMillis(String text) {
        return toMillis(text);
    }

    public static long getMinuteTimeMillis(String text) {
        return toMillis(text);
    }

    public static long getTimeMillis(String text) {
        return toMillis(text);
    }

    public static long toTimeMillis(String text) {
        return toMillis(text);
    }

    public static long toMillis(String text) {
        Date date = parse(text);
        return date == null ? 0L : date.getTime();
    }

    // ---------------------------------------------------------------- Calendar

    public static Calendar toCalendar(String text) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(text);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    public static Calendar getCalendar(String text) {
        return toCalendar(text);
    }

    public static Calendar parseCalendar(String text) {
        return toCalendar(text);
    }

    // ---------------------------------------------------------------- 比较

    /**
     * first 是否晚于 second（按 pattern 解析）
     */
    public static boolean isAfter(String first, String second, String pattern) {
        return compare(first, second, pattern) > 0;
    }

    public static boolean isAfterDate(String first, String second, String pattern) {
        return isAfter(first, second, pattern);
    }

    public static boolean isStartAfterEnd(String start, String end, String pattern) {
        return isAfter(start, end, pattern);
    }

    /**
     * first 是否早于 second（按 pattern 解析）
     */
    public static boolean isBefore(String first, String second, String pattern) {
        return compare(first, second, pattern) < 0;
    }

    public static boolean isTimeBefore(String first, String second, String pattern) {
        return isBefore(first, second, pattern);
    }

    // ---------------------------------------------------------------- 周

    /**
     * 从 startDate 起每 7 天为一周，直到 endDate（含），最后一周截止到 endDate。
     */
    public static List<WeekDate> getWeekDates(String startDate, String endDate) {
        List<WeekDate> weeks = new ArrayList<>();
        Date start = parse(startDate);
        Date end = parse(endDate);
        if (start == null || end == null || start.after(end)) {
            return weeks;
        }
        long from = start.getTime();
        while (from <= end.getTime()) {
            long to = Math.min(from + 6 * DAY_MILLIS, end.getTime());
            weeks.add(new WeekDate(formatMillis(from, DATE), formatMillis(to, DATE)));
            from += 7 * DAY_MILLIS;
        }
        return weeks;
    }

    // ---------------------------------------------------------------- 内部

    private static int compare(String first, String second, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date a = format.parse(first);
            Date b = format.parse(second);
            return a.compareTo(b);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String value = text.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            if (date != null && position.getIndex() == value.length()) {
                return date;
            }
        }
        return null;
    }
}
