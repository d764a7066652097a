/*
 * Read-only view of the current locale, time zone, format patterns and ready-made formatters. I18n
 * implements it by reading settings held for each thread, with defaults fixed at construction.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@CanInvoke
public interface I18nContext extends LocaleContext{

    TimeZone getTimeZone();

    String getDateFormatPattern();

    String getTimeFormatPattern();
    
    public String getDateTimeFormatPattern();
    
    /**
     * Returns 'true' if date and time formatting
     * uses AM and PM labels
     * @return
     */
    boolean isAmpm();
    
    DateFormat getDateFormat();
    
    DateFormat getTimeFormat();
    
    NumberFormat getNumberFormat();
    
    DateFormat getDateTimeFormat();
    
    /**
     * In I18n, both calendar methods use the default time zone rather than a zone set for the
     * thread.
     */
    Calendar getCalendar();
    
    Calendar getCalendar(Date todayTime);
    
    MessageFormat getDurationMsgFormat();

}
