/*
 * Turns numbers, booleans, dates and strings into display text for generated documents, and stores
 * escaped values into a map of Field entries keyed by name. Number formatting uses shared static
 * DecimalFormat instances, each locked while in use. Date formatting uses a per-instance
 * SimpleDateFormat whose pattern follows the shared static I18n once one has been set. Null input
 * mostly yields null output, and the put family either skips or blanks nulls depending on the
 * variant. Every stored value is first stripped of control characters and then XML-escaped.
 */
package com.belvodex.ipb.services.docgen.util;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.services.docgen.integration.Field;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

@CanInvoke
@CanExtend
public class FormatUtil {
    /**
     * Pattern used by formatDate and getCurrentDate only while no I18n has been set.
     */
    public static final String DATE_FORMAT = "MM/dd/yyyy";
    protected static final String COLLECT_FAILED = "Data collection failed. ";
    /**
     * Static, so setI18n on any instance changes the date pattern used by every instance.
     */
    protected static I18n i18n;
    protected static final String ERROR_MSG = "#NULL#";

    protected static final String TRUE = "Y";
    protected static final String FALSE = "N";

    public static final String TRUE_YES = "Yes";
    public static final String FALSE_NO = "No";

    public static final String NA = "N/A";

    /**
     * These pattern strings are read once when the static DecimalFormat fields are built, so
     * reassigning them later does not change what the formatDouble methods produce.
     */
    public static String SQL_DATE_FORMAT = "yyyy-MM-dd";
    public static String DATE_YEAR_FORMAT = "yyyy";

    public static String DOUBLE_ROUNDED_FORMAT = "#,###,##0";
    public static String DOUBLE_FORMAT = "#,###,##0.00";
    public static String DOUBLE_4DIGIT_FORMAT = "#,###,##0.0000";
    public static String DOUBLE_8DIGIT_FORMAT = "#,###,##0.00000000";
    /**
     * Two fixed and up to six optional decimals: 1.5 gives "1.50" and 1.123456789 gives
     * "1.12345679".
     */
    public static String DOUBLE_8VARDIGIT_FORMAT = "#,###,##0.00######";

    /**
     * The second subpattern controls negatives, so -1234.5 gives "-$1,234.50" and 1234.5 gives
     * "$1,234.50", using the default locale's separators.
     */
    public static String CURRENCY_DOUBLE_FORMAT = "$#,###,##0.00;-$#,###,##0.00";

    public static final String ACT_PROP_PRE = "Activity.";

    public static final String DOC_TYPE_PROP_PRE = "DocTypes.";

    public static final String DOC_ACTIONS_PROP_PRE = "DocActions.";

    public static final String STR_BLANK = "BLANK";

    /**
     * Read on every call by formatCurrency(String) and removeCurrencySign, so a reassignment takes
     * effect immediately there.
     */
    public static String CURRENCY_SIGN = "$";


    /**
     * Per instance, and replaced by getMDateFormater each time a date is formatted while an I18n
     * is set.
     */
    private SimpleDateFormat mDateFormater = new SimpleDateFormat(DATE_FORMAT);

    /**
     * DecimalFormat keeps internal state while formatting, so every use of these shared formatters
     * runs inside a synchronized block on the formatter itself.
     */
    private final static DecimalFormat mDecimalFormater = new DecimalFormat(DOUBLE_FORMAT);

    private final static DecimalFormat mDecimalFormaterRounded = new DecimalFormat(DOUBLE_ROUNDED_FORMAT);

    private final static DecimalFormat mDecimalFormater4Digit = new DecimalFormat(DOUBLE_4DIGIT_FORMAT);
    private final static DecimalFormat mDecimalFormater8Digit = new DecimalFormat(DOUBLE_8DIGIT_FORMAT);
    private final static DecimalFormat mDecimalFormater8VarDigit = new DecimalFormat(DOUBLE_8VARDIGIT_FORMAT);

    private final static DecimalFormat mCurrencyFormater = new DecimalFormat(CURRENCY_DOUBLE_FORMAT);


    /**
     * For example, 1234.567 gives "1,234.57" with DecimalFormat's default half-even rounding.
     */
    public String formatDouble(double val) {
        synchronized (mDecimalFormater) { return mDecimalFormater.format(val); }
    }

    public String formatDouble(Double val) {
        if (val == null) {
            return null;
        }

        return formatDouble(val.doubleValue());
    }

    /**
     * A null value counts as 0.0 rather than failing on unboxing.
     */
    public double getDoubleValue(Double val) {
        if (val == null) {
            return 0.0D;
        }
        return val.doubleValue();
    }

    public int getIntegerValue(Integer val) {
        if (val == null) {
            return 0;
        }
        return val.intValue();
    }

    /**
     * Only null becomes "N/A"; an empty string is returned as is.
     */
    public String defaultNA(String str) {
        if (str != null) {
            return str;
        }
        else {
            return NA;
        }
    }

    /**
     * Null, empty and whitespace-only strings all become "0".
     */
    public String default0(String str) {
        if (StringUtils.isNotBlank(str)) {
            return str;
        }
        else {
            return "0";
        }
    }

    /**
     * Null and the exact text "0" become "N/A"; "0.00" is returned unchanged.
     */
    public String defaultNA0(String str) {
        if (str == null || "0".equalsIgnoreCase(str)) {
            return NA;
        }
        else {
            return str;
        }
    }

    /**
     * Half-even rounding applies, so 2.5 gives "2" and 3.5 gives "4".
     */
    public String formatDoubleRounded(double val) {
        synchronized (mDecimalFormaterRounded) { return mDecimalFormaterRounded.format(val); }
    }

    public String formatDoubleRounded(Double val) {
        if (val == null) {
            return null;
        }

        return formatDoubleRounded(val.doubleValue());
    }

    /**
     * Text that does not parse as a double is returned unchanged: "1234.6" gives "1,235" but "abc"
     * stays "abc".
     */
    public String formatDoubleRounded(String val) {
        if (val == null) {
            return null;
        }

        try {
            return formatDoubleRounded(Double.parseDouble(val));
        }
        catch (NumberFormatException e) {
            return val;
        }
    }

    public String formatDouble4Digit(double val) {
        synchronized (mDecimalFormater4Digit) { return mDecimalFormater4Digit.format(val); }
    }

    public String formatDouble4Digit(Double val) {
        if (val == null) {
            return null;
        }

        return formatDouble4Digit(val.doubleValue());
    }

    public String formatDouble8Digit(double val) {
        synchronized (mDecimalFormater8Digit) { return mDecimalFormater8Digit.format(val); }
    }

    public String formatDouble8Digit(Double val) {
        if (val == null) {
            return null;
        }

        return formatDouble8Digit(val.doubleValue());
    }


    public String formatDouble8VarDigit(double val) {
        synchronized (mDecimalFormater8VarDigit) { return mDecimalFormater8VarDigit.format(val); }
    }

    public String formatDouble8VarDigit(Double val) {
        if (val == null) {
            return null;
        }

        return formatDouble8VarDigit(val.doubleValue());
    }


    public String formatCurrency(double val) {
        synchronized (mCurrencyFormater) { return mCurrencyFormater.format(val); }
    }

    public String formatCurrency(Double val) {
        if (val == null) {
            return null;
        }
        return formatCurrency(val.doubleValue());
    }

    /**
     * Removes a single trailing dot only, so "1.." gives "1.".
     */
    public String removeLastDot(String val) {
        if (val == null) {
            return null;
        }
        if (val.endsWith(".")) {
            return val.substring(0, val.length() - 1);
        }
        return val;
    }

    /**
     * Only prefixes the sign and never regroups digits: "12.5" gives "$12.5" and "1234" gives
     * "$1234".
     */
    public String formatCurrency(String val) {
        if (val == null) {
            return null;
        }
        if (val.startsWith(CURRENCY_SIGN) || val.startsWith("-" + CURRENCY_SIGN) || val.indexOf('%') != -1
                || val.length() == 0) {
            //Check if the string value starts with the currency sign. If yes - do nothing.
            //Check if the string negative value starts with the currency sign. If yes - do nothing.
            //If the value contains % sign, do nothing with it.
            //If the value is empty, do nothing with it.
            return val;
        }
        // Moves the sign after the minus, so "-12.5" gives "-$12.5".
        if (val.startsWith("-")) {
        	return "-" + CURRENCY_SIGN + val.substring(1);
        }
        // A first character above '9', such as the 'N' in "N/A", leaves the value unchanged.
        if (val.charAt(0) > '9') {
            //It is not a numeric value; means it's a non numeric value.
            //For ex., N/A
            return val;
        }
        return CURRENCY_SIGN + val;
    }
    
    /**
     * Strips a single leading sign only; "-$5" is returned unchanged.
     */
    public String removeCurrencySign(String val) {
        if (val == null) {
            return null;
        }
        if (val.startsWith(CURRENCY_SIGN)) {
            return val.substring(1);
        }
        return val;
    }
    

    /**
     * Appends "%" unless the value already ends with one, so repeated calls do not stack signs.
     */
    public String formatPercent(String val) {
        if (val == null) {
            return null;
        }
        if (val.endsWith("%")) {
            return val;
        }
        else {
            return (val + "%");
        }
    }

    /**
     * Goes through formatDate, so it follows the I18n pattern once one is set.
     */
    public String getCurrentDate() {
        return formatDate(DateUtils.getCurrentDate());
    }

    /**
     * Gives the single-letter "Y"/"N" form; formatBooleanYesNo gives the word form.
     */
    public String formatBoolean(boolean bool) {
        if (bool) {
            return TRUE;
        }
        else {
            return FALSE;
        }
    }

    public String formatBooleanYesNo(boolean bool) {
        if (bool) {
            return TRUE_YES;
        }
        else {
            return FALSE_NO;
        }
    }

    public String formatBoolean(Boolean bool) {
        if (bool == null) {
            return null;
        }
        return formatBoolean(bool.booleanValue());
    }

    public String formatBooleanYesNo(Boolean bool) {
        if (bool == null) {
            return null;
        }
        return formatBooleanYesNo(bool.booleanValue());
    }

    public String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        return getMDateFormater().format(date);
    }

    /**
     * While I18n is set, a new SimpleDateFormat is built from its pattern on every call and stored
     * in the field; otherwise the default MM/dd/yyyy formatter is reused.
     */
    private SimpleDateFormat getMDateFormater() {
        if (i18n != null) {
            mDateFormater = new SimpleDateFormat(i18n.getDateFormatPattern());
        }
        return mDateFormater;
    }

    /**
     * Returns null for a null date, a null format or an invalid pattern instead of throwing, so
     * callers must handle null.
     */
    public String formatDate(Date date, String format) {
        if (date == null) {
            return null;
        }
        if (format == null) {
            return null;
        }
        SimpleDateFormat formater = null;
        try {
            formater = new SimpleDateFormat(format);
        }
        catch (IllegalArgumentException e) {
            return null;
        }
        return formater.format(date);
    }

    public String formatSQLDate(Date date) {
        if (date == null) {
            return null;
        }
        // A new formatter is built per call, so nothing is shared between threads here.
        return new SimpleDateFormat(SQL_DATE_FORMAT).format(date);
    }

    public String formatYear(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(DATE_YEAR_FORMAT).format(date);
    }

    public String formatInteger(Integer in) {
        if (in == null) {
            return null;
        }
        return in.toString();
    }

    public String formatInteger(int in) {
        return Integer.toString(in);
    }

    public String formatLong(Long ln) {
        if (ln == null) {
            return null;
        }
        return ln.toString();
    }

    public String formatLong(long ln) {
        return Long.toString(ln);
    }

    /***
     * prints the string elements of a list as a string in format "str1, str2, str3"
     */
    public String printStringList(List<?> list) {
        String separator = "";
        StringBuilder res = new StringBuilder("");

        // The list must not be null. Non-string elements are skipped without adding a separator:
        // ["a", 1, "b"] gives "a, b".
        for (Iterator<?> iter = list.iterator(); iter.hasNext();) {
            Object element = iter.next();

            if (element instanceof String) {
                String strElement = (String) element;
                res.append(separator).append(strElement);
                separator = ", ";
            }
        }
        return res.toString();
    }

    /**
     * concat two strings with ' ' between
     */
    public String concatStrings(String arg1, String arg2) {
        // A null side yields the other argument, and the space is added only when both are
        // non-empty: "a" and "" give "a".
        if (arg1 == null) {
            return arg2;
        }
        if (arg2 == null) {
            return arg1;
        }
        String separator = "";
        if (arg1.length() > 0 && arg2.length() > 0) {
            separator = " ";
        }
        return arg1 + separator + arg2;
    }

    /**
     * concat two strings with ', ' between
     */
    public String concatLines(String arg1, String arg2) {
        // Same null and empty rules as concatStrings: "x" and null give "x".
        if (arg1 == null) {
            return arg2;
        }
        if (arg2 == null) {
            return arg1;
        }
        String separator = "";
        if (arg1.length() > 0 && arg2.length() > 0) {
            separator = ", ";
        }
        return arg1 + separator + arg2;
    }

    /**
     * collect data into the map
     */
    public void put(Map<String, Field> map, String key, String value) {
        // A null value leaves the map untouched, so an existing entry under the key survives.
        if (value == null) {
            return;
        }
        // Filtering runs before escaping: "a<b\tc" becomes "abc" and then "a&lt;bc", dropping the
        // tab.
        value = filterUnder0x20(value);
        value = escapeXML(value);


        Field field = new Field(key, value);

        // An existing entry under the same key is replaced by the new Field.
        map.put(key, field);
    }

    public String filterUnder0x20(String str) {
        if (str == null) {
            return null;
        }
        StringBuffer res = new StringBuffer();
        for (int idi = 0; idi < str.length(); idi++) {
            char ch = str.charAt(idi);
            // Newlines become spaces and every other character below 0x20 is dropped: "x\r\ny"
            // gives "x y".
            if (ch >= 0x20) {
                res.append(ch);
            }
            else if (ch == '\n') {
                res.append(' ');
            }
        }
        return res.toString();
    }

    public String escapeXML(String val) {
        if (val != null) {
            val = StringEscapeUtils.escapeXml(val);
            // do additional escapes that Java doesn't do
            // but we need
            val = val.replaceAll("&apos;", "&#39;");
        }
        return val;
    }

    /**
     * collect data into the map
     */
    public void put(Map<String, Field> map, String key, String value, boolean append, boolean nwline) {
        if (value == null) {
            return;
        }
        value = filterUnder0x20(value);
        value = escapeXML(value);


        Field field = new Field(key, value, append, nwline);

        map.put(key, field);
    }

    /**
     * Non-null values are stored as an appending Field without a newline; null stores an empty
     * value through the two-argument put.
     */
    public void appendOrClear(Map<String, Field> map, String key, String value) {
        if (value != null) {
            put(map, key, value, true, false);
        }
        else {
            put(map, key, "");
        }
    }

    public void putWithReplace(Map<String, Field> map, String key, String value) {
        // Unlike put, a null value is still written as "", so the key always ends up in the map.
        if (value == null) {
            value = "";
        }
        put(map, key, value);
    }

    public void putWithReplace(Map<String, Field> map, String key, String value, boolean append, boolean nwline) {
        // A null value also resets the append and newline flags, so the stored empty value is a
        // plain Field.
        if (value == null) {
            value = "";
            append = false;
            nwline = false;
        }
        put(map, key, value, append, nwline);

    }

    public String escapeProperty(String prop) {
        if (prop == null) {
            return null;
        }
        // For example, "Doc Type" becomes "Doc_Type".
        return prop.replace(' ', '_');
    }

    public String unblank(String val) {
        // Case-insensitive, so "blank" and "Blank" both give "", while null passes through as
        // null.
        if (STR_BLANK.equalsIgnoreCase(val)) {
            return "";
        }
        else {
            return val;
        }
    }

    public void putWithRemap(Map<String, Field> map, String[] keys, String[] values) {
        // A key is consumed only for a non-null value, so keys pair with the non-null values in
        // order: values [a, null, b] and keys [k1, k2] store k1=a and k2=b.
        int keyidx = 0;
        for (int validx = 0; validx < values.length; validx++) {
            if (values[validx] != null) {
                put(map, keys[keyidx], values[validx]);
                keyidx++;
            }
        }
    }

    public void putWithRemapAndReplace(Map<String, Field> map, String[] keys, String[] values) {
        // Every value consumes a key here, nulls stored as "", so keys needs at least as many
        // entries as values: [a, null] with [k1, k2] stores k1=a and k2="".
        int keyidx = 0;
        for (int validx = 0; validx < values.length; validx++) {
            if (values[validx] != null) {
                put(map, keys[keyidx], values[validx]);
                keyidx++;
            }
            else {
                putWithReplace(map, keys[keyidx], values[validx]);
                keyidx++;

            }
        }
    }

    public void putWithRemapAndReplace(Map<String, Field> map, String[] keys, String[] values, boolean append,
            boolean newline) {
        int keyidx = 0;
        for (int validx = 0; validx < values.length; validx++) {
            if (values[validx] != null) {
                put(map, keys[keyidx], values[validx], append, newline);
                keyidx++;
            }
            else {
                putWithReplace(map, keys[keyidx], values[validx], append, newline);
                keyidx++;
            }
        }
    }

    /**
     * Returns false for every option name.
     */
    public boolean getOption(String optionName) {
        return false;
    }

    public I18n getI18n() {
        return i18n;
    }

    public void setI18n(I18n i18n) {
        FormatUtil.i18n = i18n;
    }

    public Date addDaysToDate(Date date, long days) {
        // days is cast to int before delegating, so only values within int range pass through
        // unchanged.
        return DateUtils.incDateByDays(date, (int) days);
    }
}
