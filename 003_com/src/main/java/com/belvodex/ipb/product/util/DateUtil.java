package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Date;
import java.util.List;

/**
 * Helper for Dates related stuff.
 * 
 *
 */

@Internal
public final class DateUtil {

    /**
     * Private constructor.
     */
    private DateUtil() {
        // Do not instantiate that class directly.
    }

    /**
     * Returns <b>true</b> if given date is somewhere in future otherwise <b>false</b>.
     * 
     * @param testDate
     * @return true or false depending on date position.
     */
    public static boolean futureDate(Date testDate) {
        // A null date counts as neither future nor past.
        if (testDate == null) {
            return false;
        }
        return now().before(testDate);
    }

    /**
     * Returns current timestamp.
     * 
     * @return current timestamp.
     */
    public static Date now() {
        return DateUtils.getCurrentTimestamp();
    }

    /**
     * Returns current date.
     * 
     * @return current date.
     */
    public static Date nowDate() {
        return DateUtils.getCurrentDate();
    }

    /**
     * Returns <b>true</b> if given date is somewhere in past otherwise <b>false</b>.
     * 
     * @param testDate
     * @return true or false depending on date position.
     */
    public static boolean pastDate(Date testDate) {
        if (testDate == null) {
            return false;
        }
        return now().after(testDate);
    }

    /**
     * Returns number of days between two given dates.
     * 
     * @param start
     *            days are counted from that date
     * @param end
     *            days are counted to that date
     * @return number of days between two given dates.
     */
    public static int getNumberOfDaysBetween(Date start, Date end) {
        // A null bound means "now", so getNumberOfDaysBetween(null, null) compares two current
        // timestamps.
        if (start == null) {
            start = DateUtil.now();
        }
        if (end == null) {
            end = DateUtil.now();
        }
        // The day count is multiplied by compareTime(end, start), so the sign of the result comes
        // from that comparison of end against start.
        return DateUtils.compareTime(end, start) * DateUtils.getNumberOfDaysBetween(start, end, true);
    }

    /**
     * Check does given date overlap with other availability terms.
     * 
     * @param effectiveDate
     *            effective date.
     * @param products
     *            list of products to check.
     * @return true if effective date is before or equal to the availability term effective date of any given product,
     *         otherwise false.
     */
    public static boolean dateOverlapsWithOtherAvailabilityTerms(Date effectiveDate, List<ProductDescriptor> products) {
        for (ProductDescriptor pd : products) {
            // The first product whose effective date is the same or later ends the loop. An empty
            // list gives false. effectiveDate must not be null, and each product needs an
            // availability term.
            if (effectiveDate.compareTo(pd.getAvailabilityTerm().getEffective()) <= 0) {
                return true;
            }
        }
        return false;
    }

}
