/*
 * Turns timestamp text and numbers into display strings: fixed date patterns, relative phrases
 * such as minutes ago or yesterday, and day labels for lists. Text goes through parse, and every
 * method that takes a string catches the runtime exceptions from parsing, so bad text yields an
 * empty string or false instead of throwing. Day boundaries come from agoTime, which gives local
 * midnight some days from now, and SimpleDateFormat does the formatting. The num2Max and num2Min
 * pairs round chart axis limits outward to a unit taken from the leading digit.
 */
package com.zhuge.common.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。带 String 参数的方法都接收毫秒时间戳文本（调用方给秒值补 "000"），
 * 无法解析的文本得到空串或 false。
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static long parse(String millis) {
        // Surrounding spaces are trimmed; null text throws a NullPointerException and non-numeric
        // text a NumberFormatException, both caught by the callers.
        return Long.parseLong(millis.trim());
    }

    /**
     * 毫秒时间戳转本地日期 yyyy-MM-dd
     */
    public static String GTMtoLocal(String millis) {
        return GTMtoLocal(millis, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
    }

    public static String GTMtoLocal(String millis, DateFormat format) {
        try {
            return format.format(new Date(parse(millis)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 毫秒时间戳转日期 yyyy-MM-dd（经纪人推荐房源的推荐日期）
     */
    public static String timeTransfrom(String millis) {
        return GTMtoLocal(millis);
    }

    /**
     * 毫秒时间戳转本地时间 yyyy-MM-dd HH:mm
     */
    public static String GTMtoLocalmm(String millis) {
        return GTMtoLocal(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
    }

    /**
     * 毫秒时间戳转 yyyy年MM月dd日
     */
    public static String YearMonthDay(String millis) {
        return GTMtoLocal(millis, new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA));
    }

    /**
     * 时间戳（10 位为秒、13 位为毫秒）按 pattern 格式化
     */
    public static String stampToDate(String stamp, String pattern) {
        try {
            long time = parse(stamp);
            // Length decides the unit: text of at most 10 characters after trimming is taken as
            // seconds and multiplied by 1000, and longer text as milliseconds.
            return getTime(stamp.trim().length() <= 10 ? time * 1000 : time, pattern);
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * days 天前那一天 0 点的毫秒时间戳，agoTime(0) 为今天 0 点
     */
    public static long agoTime(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The time is zeroed before the day shift, and Calendar rolls months and years over, so
        // agoTime(1) is yesterday's midnight and agoTime(-1) is tomorrow's.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTimeInMillis();
    }

    /**
     * 今天凌晨 0 点的毫秒时间戳
     */
    public static long getTodayLinChen() {
        return agoTime(0);
    }

    public static boolean isToday(String millis) {
        try {
            long time = parse(millis);
            // Today is the half-open range from today's midnight up to, but not including,
            // tomorrow's midnight.
            return time >= agoTime(0) && time < agoTime(-1);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 秒时间戳距今多久：刚刚、N分钟前、N小时前、昨天，更早为 MM-dd（非今年为 yyyy-MM-dd）
     */
    public static String getTimeString(String seconds) {
        long time;
        try {
            time = parse(seconds) * 1000;
        } catch (RuntimeException e) {
            return "";
        }
        long diff = System.currentTimeMillis() - time;
        // A timestamp in the future gives a negative diff, so it also reads as 刚刚.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (time >= agoTime(0)) {
            return diff / HOUR + "小时前";
        } else if (time >= agoTime(1)) {
            return "昨天";
        }
        Calendar calendar = Calendar.getInstance();
        // The current year is read before the calendar is moved to the timestamp.
        int year = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(time);
        return getTime(time, calendar.get(Calendar.YEAR) == year ? "MM-dd" : "yyyy-MM-dd");
    }

    /**
     * 秒时间戳到现在的时长：N天、N小时或N分钟
     */
    public static String getDistanceTime(String seconds) {
        long diff;
        try {
            diff = System.currentTimeMillis() - parse(seconds) * 1000;
        } catch (RuntimeException e) {
            return "";
        }
        if (diff >= DAY) {
            return diff / DAY + "天";
        } else if (diff >= HOUR) {
            return diff / HOUR + "小时";
        }
        // Less than one minute, including a future time, still reports 1分钟.
        return Math.max(diff / MINUTE, 1) + "分钟";
    }

    /**
     * 按天分组的标题：今天、昨天，其余 MM月dd日
     */
    public static String formatHouseUpdateTime(String millis) {
        try {
            long time = parse(millis);
            if (time >= agoTime(0)) {
                return "今天";
            } else if (time >= agoTime(1)) {
                return "昨天";
            }
            return getTime(time, "MM月dd日");
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 会话列表时间：今天 HH:mm，昨天，其余 MM-dd
     */
    public static String formatHouseUpdateTimeRongYun(String millis) {
        try {
            long time = parse(millis);
            if (time >= agoTime(0)) {
                return getTime(time, "HH:mm");
            } else if (time >= agoTime(1)) {
                return "昨天";
            }
            return getTime(time, "MM-dd");
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 上个月第一天和最后一天，格式 MM.dd
     */
    public static String[] getPreMonthFirstLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Moving to day 1 before stepping back a month lands on the first day of the previous
        // month; getActualMaximum then gives that month's length, 28 to 31.
        calendar.add(Calendar.MONTH, -1);
        String first = getTime(calendar.getTimeInMillis(), "MM.dd");
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String last = getTime(calendar.getTimeInMillis(), "MM.dd");
        return new String[]{first, last};
    }

    /**
     * 图表坐标轴上限：按数值的最高位取整后向上进位，如 3456 得 4000、87 得 90；
     * half 为 true 时按最高位的一半取整，如 3456 得 3500。
     */
    public static int num2Max(int num, boolean half) {
        // Example: 3456 has unit 1000, and 3.456 rounds up to 4, giving 4000; with half the unit
        // is 500, and 6.912 rounds up to 7, giving 3500. A negative number rounds toward zero, so
        // -3456 gives -3000.
        double unit = axisUnit(num, half);
        return (int) (Math.ceil(num / unit) * unit);
    }

    /**
     * 图表坐标轴下限：按数值的最高位取整后向下舍去，如 3456 得 3000、87 得 80。
     */
    public static int num2Min(int num, boolean half) {
        double unit = axisUnit(num, half);
        // Example: 87 has unit 10, and 8.7 rounds down to 8, giving 80; -87 rounds down to -9,
        // giving -90.
        return (int) (Math.floor(num / unit) * unit);
    }

    public static float num2Max(float num) {
        double unit = axisUnit(num, false);
        return (float) (Math.ceil(num / unit) * unit);
    }

    public static float num2Min(float num) {
        double unit = axisUnit(num, false);
        return (float) (Math.floor(num / unit) * unit);
    }

    private static double axisUnit(double num, boolean half) {
        double abs = Math.abs(num);
        // The unit is the power of ten at the leading digit, so 87 gives 10; any magnitude below
        // 1, including 0, uses unit 1, so num2Max(0.4f) gives 1.
        double unit = abs < 1 ? 1 : Math.pow(10, Math.floor(Math.log10(abs)));
        // Only units above 1 are halved, so half changes nothing for magnitudes under 10.
        return half && unit > 1 ? unit / 2 : unit;
    }
}
