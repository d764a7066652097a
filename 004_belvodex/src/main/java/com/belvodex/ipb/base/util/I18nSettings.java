/*
 * Builds a set of locale-specific formatters for one locale and time zone. The date, time and
 * date-time patterns and a duration message pattern come from the "l10n" resource bundle through
 * ResourceBundleUtils, with fixed defaults when a key can't be resolved. The number and currency
 * formats come from the JDK for the locale, and a MoneyEditor is built on top of them. The static
 * factories check their arguments and call the private constructor, which does all the work. The
 * accessors then return the same instances each time, and only the time zone can be replaced
 * afterwards.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.MoneyEditor;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

import org.springframework.util.Assert;

@CanInvoke
public class I18nSettings {
    private Locale locale;
    private DateFormat dateFormat;
    private DateFormat timeFormat;
    private DateFormat dateTimeFormat;
    private Currency currency;
    private NumberFormat numberFormat;
    private DecimalFormat currencyFormat;
    private MessageFormat durationMsgFormat;
    private String dateFormatPattern;
    private String timeFormatPattern;
    private String dateTimeFormatPattern;
    private MoneyEditor moneyEditor;

    private TimeZone currentTimeZone;

    /**
     * Both arguments are required: Spring's Assert.notNull throws IllegalArgumentException with
     * the given message when either is null.
     */
    public static I18nSettings of(Locale locale, TimeZone timeZone) {
        Assert.notNull(locale, "locale should not be null");
        Assert.notNull(timeZone, "timeZone should not be null");
        return new I18nSettings(locale, timeZone);
    }


    /**
     * @deprecated use {@link #of(Locale locale, TimeZone timeZone)} instead
     */
    @Deprecated
    public static I18nSettings of(Locale locale) {
        // Takes the JVM default time zone as it is at the moment of this call.
        Assert.notNull(locale, "locale should not be null");
        return new I18nSettings(locale, TimeZone.getDefault());
    }

    private I18nSettings(Locale locale, TimeZone currentTimeZone) {
        // The locale must be assigned before any pattern lookup, because localizedResource reads
        // this field to choose the bundle.
        this.locale = locale;
        this.currentTimeZone = currentTimeZone;

        // Each pattern string is kept as well as the formatter built from it, so callers can get
        // the raw pattern too.
        dateFormatPattern = localizedResource("dateFormatPattern", "MM/dd/yyyy");
        dateFormat = new SimpleDateFormat(dateFormatPattern, locale);
        timeFormatPattern = localizedResource("timeFormatPattern", "h:mm a");
        timeFormat = new SimpleDateFormat(timeFormatPattern, locale);
        dateTimeFormatPattern = localizedResource("dateTimeFormatPattern", "MM/dd/yyyy h:mm a");
        dateTimeFormat = new SimpleDateFormat(dateTimeFormatPattern, locale);
        // With the default pattern, formatting the arguments 3 and 5 gives "3 yrs 5 mos".
        durationMsgFormat = new MessageFormat(localizedResource("durationMsgFormatPattern", "{0,number,integer} yrs {1,number,integer} mos"));

        numberFormat = NumberFormat.getNumberInstance(this.locale);
        // Currency.getInstance throws IllegalArgumentException for a locale without a country,
        // such as a language-only locale, so construction fails for such locales.
        currency = Currency.getInstance(this.locale);
        currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(this.locale);

        // Built last because it takes the number and currency formats created just above.
        moneyEditor = new MoneyEditor(numberFormat, currencyFormat, this.locale);
    }

    /**
     * Looks the key up in the "l10n" bundle for this instance's locale, returning defaultPattern
     * when it can't be resolved.
     */
    private String localizedResource(String string, String defaultPattern) {
        return ResourceBundleUtils.getString("l10n", locale, string, defaultPattern);
    }

    public Locale locale() {
        return locale;
    }

    public DateFormat dateFormat() {
        return dateFormat;
    }

    public DateFormat timeFormat() {
        return timeFormat;
    }

    public DateFormat dateTimeFormat() {
        return dateTimeFormat;
    }

    @Deprecated
    public Currency currency() {
        return currency;
    }

    public NumberFormat numberFormat() {
        return numberFormat;
    }

    @Deprecated
    public DecimalFormat currencyFormat() {
        return currencyFormat;
    }

    public MessageFormat durationMsgFormat() {
        return durationMsgFormat;
    }

    public String dateFormatPattern() {
        return dateFormatPattern;
    }

    public String timeFormatPattern() {
        return timeFormatPattern;
    }

    public String dateTimeFormatPattern() {
        return dateTimeFormatPattern;
    }

    @Deprecated
    public MoneyEditor moneyEditor() {
        return moneyEditor;
    }

    public TimeZone getCurrentTimeZone() {
        return currentTimeZone;
    }

    /**
     * The new zone is only stored here; the date formats built in the constructor are not given
     * it.
     */
    public void setCurrentTimeZone(TimeZone currentTimeZone) {
        this.currentTimeZone = currentTimeZone;
    }
}
