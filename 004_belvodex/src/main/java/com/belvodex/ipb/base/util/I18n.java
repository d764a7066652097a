/*
 * Keeps locale, time zone and format settings for each thread, falling back to defaults fixed at
 * construction. updateLocale stores an I18nSettings for the calling thread and also sets the
 * locale in Spring's LocaleContextHolder; clear removes only this class's stored settings. Every
 * getter reads through settings(), which, on a thread with nothing stored, stores the default
 * settings and returns them. The static helpers find the shared I18n bean through
 * BeanFactoryAccess and return the JVM default locale when that lookup gives null.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.MoneyEditor;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.springframework.context.i18n.LocaleContextHolder;

@CanInvoke
public class I18n implements I18nContext, MutableLocaleContext, Serializable {

    private static final long serialVersionUID = -1777292972738583820L;

    public static final String LOCAL_PATTERN_RESOURCE = "l10n";
    public static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";
    public static final String DEFAULT_TIME_FORMAT = "h:mm a";
    public static final String DEFAULT_DURATION_MSG_FORMAT = "{0,number,integer} yrs {1,number,integer} mos";
    public static final String DATE_FORMAT_PATTERN_KEY = "dateFormatPattern";
    public static final String TIME_FORMT_PATTERN_KEY = "timeFormatPattern";
    public static final String DATE_TIME_FORMAT_PATTERN_KEY = "dateTimeFormatPattern";
    public static final String DURATION__MSG_FORMAT_PATTERN_KEY = "durationMsgFormatPattern";
    
    /**
     * Because it is inheritable, a child thread starts with the settings object its parent held
     * when the child was created.
     */
    private static final ThreadLocal<I18nSettings> threadSettings = new InheritableThreadLocal<I18nSettings>();
    
    private final I18nSettings defaultSettings;
    private final Locale defaultLocale;
    private final TimeZone defaultTimeZone;

    public I18n() {
        this(Locale.getDefault());
    }

    
    public I18n(Locale defaultLocale){
        this(defaultLocale, TimeZone.getDefault());        
    }
    
    public I18n(Locale defaultLocale, TimeZone timeZone){
        this.defaultLocale=defaultLocale;
        this.defaultTimeZone=timeZone;
        // Built once; every thread that never calls updateLocale uses this same instance.
        this.defaultSettings=I18nSettings.of(defaultLocale, timeZone);
        
    }

    @Override
    public void updateLocale(Locale locale, TimeZone timeZone) {
        threadSettings.set(I18nSettings.of(locale, timeZone));
        LocaleContextHolder.setLocale(locale);
    }
    
    @Override
    public void updateLocale(Locale locale){
        // Uses the default time zone from construction, not the zone the thread currently holds.
        updateLocale(locale, defaultTimeZone);
    }

    @Override
    public void clear() {
        threadSettings.remove();   
    }
    
    /**
     * Stores the default in the thread on first read, so that thread keeps the default until
     * updateLocale or clear is called.
     */
    private I18nSettings settings(){
        I18nSettings settings=threadSettings.get();
        if (settings==null){
            settings=defaultSettings;
            threadSettings.set(settings);
        }
        return settings;
    }

    @Deprecated
    public DecimalFormat getCurrencyFormat() {
        return settings().currencyFormat();
    }
    
    
    @Deprecated
    public Currency getCurrency(){
        return settings().currency();
    }
    
    @Override
    @Deprecated
    public TimeZone getTimeZone() {
        // Returns the construction default, not the per-thread zone; getUserTimeZone returns the
        // per-thread zone.
        return defaultTimeZone;
    }
    

    public TimeZone getUserTimeZone() {
        return settings().getCurrentTimeZone();
    }

    public TimeZone getDefaultTimeZone() {
        return defaultTimeZone;
    }

    @Override
    public DateFormat getDateFormat() {
        return settings().dateFormat();
    }

    @Override
    public String getDateFormatPattern() {
        return settings().dateFormatPattern();
    }

    @Override
    public String getTimeFormatPattern() {
        return settings().timeFormatPattern();
    }

    @Override
    public DateFormat getTimeFormat(){
        return settings().timeFormat();
    }
    
    @Override
    public Locale getLocale() {
        return settings().locale();        
    }

    @Override
    public NumberFormat getNumberFormat() {
        return settings().numberFormat();
    }

    @Deprecated
    public MoneyEditor getMoneyEditor(){
        return settings().moneyEditor();
    }
    
    @Override
    public DateFormat getDateTimeFormat() {
        return settings().dateTimeFormat();
    }

    @Override
    public String getDateTimeFormatPattern() {
        return settings().dateTimeFormatPattern();
    }

    /**
     * Uses the default time zone but the thread's locale.
     */
    public Calendar getServerTime(){
        return Calendar.getInstance(getDefaultTimeZone(), getLocale());
    }
    
    public Calendar getUserTime(){
        return Calendar.getInstance(getUserTimeZone(), getLocale());        
    }
    
    @Override
    @Deprecated
    public Calendar getCalendar() {
        // getTimeZone returns the default zone, so this calendar ignores a user zone set through
        // updateLocale.
        return Calendar.getInstance(getTimeZone(), getLocale());
    }

    @Override
    @Deprecated
    public Calendar getCalendar(Date date){
        Calendar calendar = getCalendar();
        calendar.setTime(date);
        return calendar;
    }

    @Override
    public MessageFormat getDurationMsgFormat() {
        return settings().durationMsgFormat();
    }

    /**
     * Only a pattern that starts with "H" counts as 24-hour: "HH:mm" gives false, while "h:mm a",
     * "kk:mm" or a null pattern give true.
     */
    @Override
    public boolean isAmpm() {
        String timeFormatPattern=settings().timeFormatPattern();
        if (timeFormatPattern != null && timeFormatPattern.startsWith("H")) {
            return false;
        }
        return true;
    }

    /**
     * Returns the locale that the bean holds for the calling thread. When BeanFactoryAccess
     * returns null, the JVM default locale is used.
     */
    public static Locale getUserLocale() {
        I18n bean = (I18n) BeanFactoryAccess.getBean(BaseBeanNames.BEAN_INTERNATIONALIZATION);
        if (bean == null) {
            return Locale.getDefault();
        }
        return bean.getLocale();
    }
    
    public static Locale getDefaultLocale() {
        I18n bean = (I18n) BeanFactoryAccess.getBean(BaseBeanNames.BEAN_INTERNATIONALIZATION);
        if (bean == null) {
            return Locale.getDefault();
        }
        // Reads the locale fixed at the bean's construction, not the thread's locale.
        return bean.defaultLocale;        
    }
    
    public static String getDefaultLocaleCd() {
        Locale locale=getDefaultLocale();
        // String.valueOf gives the locale's toString form, for example "en_US" for Locale.US.
        return String.valueOf(locale);
    }
}
