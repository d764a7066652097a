package com.belvodex.ipb.base.datatypes;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Date arithmetic and the current date and time of the application.
 */
public final class DateUtils {

    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    private static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";

    /** How a fractional duration is rounded to whole units. */
    public enum Rounding {
        UP, DOWN
    }

    private DateUtils() {
    }

    /** The current date and time. */
    public static Date getCurrentDate() {
        return new Date();
    }

    /** The current date and time as a timestamp. */
    public static Timestamp getCurrentTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }

    public static int getCurrentYear() {
        return toCalendar(getCurrentDate()).get(Calendar.YEAR);
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** The date at midnight (the time of day dropped); null stays null. */
    public static Date truncateDateAndTimeToDateOnly(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Compares two instants: -1, 0 or 1 as the first is before, equal to or after the second. */
    public static int compareTime(Date date1, Date date2) {
        return Long.signum(date1.getTime() - date2.getTime());
    }

    public static Date incDateByDays(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date incDateByDay(Date date) {
        return incDateByDays(date, 1);
    }

    public static Date incDateByMonths(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date incDateByYears(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = toCalendar(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * The number of calendar days from start to end (negative when end is before start); with inclusive, the
     * last day counts too.
     */
    public static int getNumberOfDaysBetween(Date start, Date end, boolean inclusive) {
        int days = (int) (dayNumber(end) - dayNumber(start));
        return inclusive ? days + Integer.signum(days == 0 ? 1 : days) : days;
    }

    private static long dayNumber(Date date) {
        Calendar calendar = toCalendar(date);
        return (date.getTime() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / MILLIS_PER_DAY;
    }

    /** True when the date lies within [begin, end]; a null bound is open. */
    public static boolean isDateBetween(Date date, Date begin, Date end) {
        return (begin == null || !date.before(begin)) && (end == null || !date.after(end));
    }

    /** The whole years from one date to another (an age), rounded as given. */
    public static int getDurationInYears(Date from, Date to, Rounding rounding) {
        Calendar start = toCalendar(from);
        Calendar end = toCalendar(to);
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        start.add(Calendar.YEAR, years);
        if (start.after(end)) {
            years--;
            start.add(Calendar.YEAR, -1);
        }
        if (rounding == Rounding.UP && start.before(end)) {
            years++;
        }
        return years;
    }

    /** The last moment of the given due date's day. */
    public static Date constructLatestDueDate(Date dueDate) {
        Calendar calendar = toCalendar(truncateDateAndTimeToDateOnly(dueDate));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /** The date in the current locale's default date pattern. */
    public static String formatDateFollowingDefaultPattern(Date date) {
        return date == null ? null : new SimpleDateFormat(DEFAULT_DATE_FORMAT).format(date);
    }

    /** The date and time in the current locale's short pattern. */
    public static String formatDateTime(Date date) {
        return date == null ? null : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, LocaleContextHolder.getLocale()).format(date);
    }
}
