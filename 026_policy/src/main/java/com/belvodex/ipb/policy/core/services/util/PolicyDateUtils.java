package com.belvodex.ipb.policy.core.services.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Calendar;
import java.util.Date;

/**
 * Utility class for all kind date manipulations in the policy administration.
 */
@Deprecated
@CanInvoke
public final class PolicyDateUtils {

    /**
     * Corrects the day of month of the given date if it's useful/different from the original date's day of month.
     * This is to work around the side-effect of changing the contract (or other date) date, forcing the other dates
     * (including the contract date) to a day of the month different from the original (e.g. from 28th of September
     * to 31st of September, because this date doesn't exist being converted into 1st of October).
     *
     * @param newDate the date with possibly different day of month.
     * @param originalDate the date that must define the new date's day of month, if necessary.
     * @param lastMonthDayRule should the new date's day of month be set to the last day of its month
     *             if the original date was also the last day of its month.
     * @return the date with corrected day of month.
     */
    public static Date correctDayOfMonth(Date newDate, Date originalDate, boolean lastMonthDayRule) {
        Date result;
        // A null new date gives null, and a null original date leaves the new date unchanged.
        if (newDate == null) {
            result = null;
        } else if (originalDate == null) {
            result = newDate;
        } else {
            // Days of month are read in the default time zone of the JVM.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(originalDate);
            int originalMonthDay = calendar.get(Calendar.DAY_OF_MONTH);
            int originalMonthLastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            calendar.setTime(newDate);
            int newDateMonthDay = calendar.get(Calendar.DAY_OF_MONTH);
            int newDateMonthLastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            // With the rule on, for example, an original date of 30 April (the last day of its
            // month) and a new date of 15 June give 30 June.
            if (originalMonthDay == originalMonthLastDay && lastMonthDayRule) { // original at the end of month, the new must be...
                if (newDateMonthDay < newDateMonthLastDay) {    // ...also at the end month, if it's possible
                    calendar.set(Calendar.DAY_OF_MONTH, newDateMonthLastDay);
                }
            } else if (originalMonthDay > 28 && newDateMonthDay < originalMonthDay && newDateMonthLastDay >= originalMonthDay) { // the new date might need an adjustment
                calendar.set(Calendar.DAY_OF_MONTH, originalMonthDay);
            }

            result = calendar.getTime();
        }
        return result;
    }

    /**
     * Convenience method, calling <code>correctDayOfMonth(Date, Date, boolean)</code> method with the
     * last parameter value set to <code>false</code>.
     */
    public static Date correctDayOfMonth(Date newDate, Date originalDate) {
        return correctDayOfMonth(newDate, originalDate, false);
    }

    /**
     * Methods only - no instances.
     */
    private PolicyDateUtils() {
        // Blocks instantiation, including through reflection.
        throw new AssertionError();
    }
}
