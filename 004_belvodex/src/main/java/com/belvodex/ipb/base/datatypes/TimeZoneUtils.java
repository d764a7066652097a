package com.belvodex.ipb.base.datatypes;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time zone display helpers.
 */
public final class TimeZoneUtils {

    private TimeZoneUtils() {
    }

    /** The short name of the time zone as it is now (daylight saving considered), in the locale's language. */
    public static String getTimeZoneLabel(TimeZone timeZone, Locale locale) {
        return timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), TimeZone.SHORT, locale);
    }
}
