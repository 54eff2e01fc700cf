/*
 * Formats ThreeTenBP date-times into display strings and parses "yyyy-MM-dd HH:mm:ss" text back
 * into LocalDateTime. The display helpers accept null and return a placeholder: "-" for most of
 * them, and "" for the month-day and month helpers. getAgodaBookingDateInfo parses a check-in
 * date, derives the check-out date through addDays, and formats the two as a range. getRemainDay
 * parses a start time and splits the elapsed time up to now into parts. It then hands those parts
 * to fromTimeElementToSimpleFormat, which keeps only the day count. Each formatter is built per
 * call with ofPattern, which uses the device's default locale for month and weekday names.
 */
package com.welvolin.goru.common.util;

import android.content.Context;
import android.text.TextUtils;

import hugo.weaving.DebugLog;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

public class DateHelper {

    /**
     * Gives the full weekday name, the abbreviated month, a two-digit day and the year, or "-" for
     * null.
     */
    public static String getDateAsString(LocalDateTime jsrDate) {
        String date = "-";

        if (jsrDate != null) {
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern(
                    "EEEE, MMM dd, yyyy");
            date = fmt.format(jsrDate);
        }
        return date;
    }

    /**
     * Unlike the display helpers, this method has no null guard, so the caller must pass a value;
     * the result is the plain ISO calendar date.
     */
    public static String getDateToSubmitAsString(LocalDateTime jsrTime) {
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern(
                "yyyy-MM-dd");
        return fmt.format(jsrTime);
    }

    public static String getShortDateToDisplay(LocalDateTime jsrDate) {
        String date = "-";

        if (jsrDate != null) {
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern(
                    "MMM dd, yyyy");
            date = fmt.format(jsrDate);
        }
        return date;
    }

    /**
     * LocalDate overload with the same pattern; getAgodaBookingDateInfo uses it to print the
     * check-out date with its year.
     */
    public static String getShortDateToDisplay(LocalDate jsrDate) {
        String date = "-";

        if (jsrDate != null) {
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern(
                    "MMM dd, yyyy");
            date = fmt.format(jsrDate);
        }
        return date;
    }

    public static String getTime(LocalDateTime jsrTime) {
        String date = "-";

        if (jsrTime != null) {
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern(
                    "HH:mm");
            date = fmt.format(jsrTime);
        }
        return date;
    }

    /**
     * Counts whole days and drops any partial day: 10:00 on one day to 09:00 two days later gives
     * 1. If check-out is before check-in, the result is negative.
     */
    public static long getDateDiff(LocalDateTime checkInLocalDateTime, LocalDateTime checkOutLocalDateTime) {
        return ChronoUnit.DAYS.between(checkInLocalDateTime, checkOutLocalDateTime);
    }

    /**
     * The text must match "yyyy-MM-dd HH:mm:ss" exactly, or parse throws. Only null is turned into
     * "-"; an empty string still reaches the parser.
     */
    public static String getShortDateToDisplay(String jsrDateTimeStr) {
        String date = "-";

        if (jsrDateTimeStr != null) {
            LocalDateTime jsrDate = LocalDateTime
                    .parse(jsrDateTimeStr, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            date = getShortDateToDisplay(jsrDate);

        }
        return date;
    }

    /**
     * checkIn must be "yyyy-MM-dd". The start of the range shows month and day only, while the end
     * comes from getShortDateToDisplay and carries the year. Because plusDays rolls over month and
     * year ends, the end can fall in a later month or year.
     */
    public static String getAgodaBookingDateInfo(String checkIn, int numdays) {

        DateTimeFormatter fmt = DateTimeFormatter
                .ofPattern("yyyy-MM-dd");
        LocalDate checkInLocalDateTime = LocalDate.parse(checkIn, fmt);
        LocalDate checkOutLocalDateTime = addDays(checkInLocalDateTime, numdays);

        String _short = DateTimeFormatter.ofPattern("MMM dd").format(checkInLocalDateTime) + " - " + DateHelper.getShortDateToDisplay(checkOutLocalDateTime);
        return _short;
    }

    public static LocalDateTime addDays(LocalDateTime date, int day) {
        return date.plusDays(day);
    }


    public static LocalDate addDays(LocalDate date, int day) {
        return date.plusDays(day);
    }

    /**
     * Compares only the calendar dates, so 00:01 and 23:59 on the same day count as equal.
     */
    public static boolean isSameDate(LocalDateTime cal1, LocalDateTime cal2) {
        LocalDate localDate1 = cal1.toLocalDate();
        LocalDate localDate2 = cal2.toLocalDate();
        return localDate1.isEqual(localDate2);
    }

    public static String getCommonDateAsString(LocalDateTime jsrDate) {
        // Null gives "" here, not the "-" used by the other display helpers.
        String date = "";
        if (jsrDate != null) {
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern("MMM dd");
            date = fmt.format(jsrDate);
        }
        return date;
    }

    public static String getMonthAsString(LocalDateTime jsrDate) {
        String date = "";
        if (jsrDate != null) {
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern("MMM");
            date = fmt.format(jsrDate);
        }
        return date;
    }


    public static LocalDateTime parseStringToDateTime(String date) {
        DateTimeFormatter fmt = DateTimeFormatter
                .ofPattern("yyyy-MM-dd HH:mm:ss");
        return LocalDateTime.parse(date, fmt);
    }

    // Only the day count is shown; the other elements are ignored.
    public static String fromTimeElementToSimpleFormat(
            Context context,
            long numberYear,
            long numberMonth,
            long numberDay,
            long numberHour,
            long numberMinute,
            long numberSecond) {
        String returnString = "";
        // Math.abs keeps the count positive when the start time lies in the future, so -3 becomes
        // "3 Days ", with a trailing space.
        returnString = returnString + (Math.abs(numberDay)) + " Days ";
        return returnString;
    }

    @DebugLog
    public static String getToday() {
        // ISO-8601 text of the current instant at offset UTC, ending in "Z", from
        // ZonedDateTime.toString.
        return ZonedDateTime.now(ZoneOffset.UTC).toString();
    }

    public static String getRemainDay(Context context, String beginTime) {
        String returnString = "-";

        // TextUtils.isEmpty catches both null and "", so neither reaches the parser; other
        // malformed text still throws.
        if (!TextUtils.isEmpty(beginTime)) {

            LocalDateTime fromDate = parseStringToDateTime(beginTime);
            LocalDateTime toDate = LocalDateTime.now();

            LocalDateTime tmpDateTime = LocalDateTime.from(fromDate);

            // Years and months are each measured from the start and are not taken off tmpDateTime,
            // so they overlap the day count; neither of them shows in the output.
            long years = tmpDateTime.until(toDate, ChronoUnit.YEARS);

            long months = tmpDateTime.until(toDate, ChronoUnit.MONTHS);

            // Days are measured from the start, then tmpDateTime is moved forward by that many
            // days so that hours hold only the remainder, and likewise for minutes and seconds.
            // Example: a start 50 hours ago gives days 2 and hours 2.
            long days = tmpDateTime.until(toDate, ChronoUnit.DAYS);
            tmpDateTime = tmpDateTime.plusDays(days);

            long hours = tmpDateTime.until(toDate, ChronoUnit.HOURS);
            tmpDateTime = tmpDateTime.plusHours(hours);

            long minutes = tmpDateTime.until(toDate, ChronoUnit.MINUTES);
            tmpDateTime = tmpDateTime.plusMinutes(minutes);

            long seconds = tmpDateTime.until(toDate, ChronoUnit.SECONDS);

            // Only the days value affects the returned text, for example "2 Days ".
            returnString = fromTimeElementToSimpleFormat(
                    context,
                    years,
                    months,
                    days,
                    hours,
                    minutes,
                    seconds);
        }
        return returnString;
    }

}
