/*
 * Turns a backend timestamp string of the form yyyy-MM-dd HH:mm:ss, or the same with a T
 * separator, into a short chat label such as 3月5日 10:20, adding the year only when it differs from
 * the device's current year. formatChatTime splits the date from the time and hands the pieces to
 * formatParts, which uses parseNumber so that non-numeric pieces become 0 instead of throwing.
 */
package com.valmeza.next.util;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * 聊天时间格式：当年省略年份，例如 3月5日 10:20。
 */
public final class ChatTimeUtils {

    private ChatTimeUtils() {
    }

    public static String formatChatTime(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        // Only the first T is replaced, so the split below sees the time as the second
        // space-separated token.
        String normalized = raw.replaceFirst("T", " ");
        String[] datePart = normalized.split(" ");
        String[] dateSegments = datePart.length > 0 ? datePart[0].split("-") : new String[0];
        // Only a three-segment date is formatted; anything else is shown raw, cut to 16
        // characters.
        if (dateSegments.length == 3) {
            return formatParts(dateSegments[0], dateSegments[1], dateSegments[2],
                    datePart.length > 1 ? datePart[1] : "");
        }
        return normalized.length() > 16 ? normalized.substring(0, 16) : normalized;
    }

    private static String formatParts(String year, String month, String day, String time) {
        // All four parts must be non-empty, so a date with no time part yields an empty string.
        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month)
                || TextUtils.isEmpty(day) || TextUtils.isEmpty(time)) {
            return "";
        }
        // Parsing to int drops leading zeros, so a month of 03 prints as 3.
        int messageYear = parseNumber(year);
        int messageMonth = parseNumber(month);
        int messageDay = parseNumber(day);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String datePart = "";
        if (messageYear != currentYear) {
            datePart += messageYear + "年";
        }
        datePart += messageMonth + "月" + messageDay + "日";
        // Keeps HH:mm and drops the seconds; a shorter time string is used as is.
        String clock = time.length() >= 5 ? time.substring(0, 5) : time;
        return datePart + " " + clock;
    }

    private static int parseNumber(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }
}
