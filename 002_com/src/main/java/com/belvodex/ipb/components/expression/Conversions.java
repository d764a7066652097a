/*
 * Turns raw values into display forms for expressions, which reach the four public functions
 * through the name-to-method map built by getMethodImports. Dates, Money and BigDecimal values
 * come back as a ComparableWrapper that sorts and compares by the original value, while its
 * toString gives the formatted text. Phone numbers come back formatted and card numbers masked, as
 * plain strings. Helper beans are looked up by name on each call, and a value of an unexpected
 * type is returned as it came in.
 */
package com.belvodex.ipb.components.expression;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.base.datatypes.PhoneFormatter;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.security.SecureMaskingService;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.base.util.PhoneFormatsHolder;
import com.belvodex.ipb.components.util.Param;
import com.belvodex.ipb.jsf.converters.BigDecimalConverter;
import com.belvodex.ipb.jsf.converters.MoneyConverter;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.base.Strings;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides default conversion functions for displaying data
 *
 */
@Internal
public class Conversions {

    /**
     * A Date is returned as-is when no i18n bean is found; otherwise a fresh SimpleDateFormat per
     * call takes the current pattern and locale, so no formatter is shared between calls.
     */
    public static Object fromDate(@Param("date") Object date) {
        if (date instanceof Date) {
            I18n i18n = (I18n) BeanFactoryAccess.getBean("i18n");
            if (i18n != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(i18n.getDateFormatPattern(), i18n.getLocale());
                return new ComparableWrapper<Date>((Date) date, dateFormat.format(date));
            }
        }
        return date;
    }

    /**
     * Formatting happens only when all three arguments are Strings; a null or non-String type or
     * country code returns the number unchanged.
     */
    public static Object fromPhone(@Param("phoneNumber") Object phoneNumber, @Param("phoneType") Object phoneType,
            @Param("countryCd") Object countryCd) {
        if (phoneNumber instanceof String && phoneType instanceof String && countryCd instanceof String) {
            PhoneFormatsHolder holder = (PhoneFormatsHolder) BeanFactoryAccess.getBean("phoneFormatsHolder");
            return getPhoneNumberFromFormatsHolder(holder, phoneNumber, phoneType, countryCd);
        }
        return phoneNumber;
    }

    /**
     * Returns null, not the input, when the holder or its formatter for the country and phone type
     * is missing, so a string number can become null; a null formatted value becomes an empty
     * string.
     */
    private static String getPhoneNumberFromFormatsHolder(PhoneFormatsHolder holder, Object phoneNumber,
            Object phoneType, Object countryCd) {

        if (holder != null) {
            PhoneFormatter phoneContext = holder.getPhoneFormatterForCountry((String) countryCd, (String) phoneType);
            if (phoneContext != null) {
                return Strings.nullToEmpty(phoneContext.toFormattedValue((String) phoneNumber));
            }
        }
        return null;
    }

    /**
     * Money is checked first and wraps its amount, so sorting compares amounts; a null formatted
     * string from either converter becomes empty text.
     */
    public static Object fromMoney(@Param("money") Object money) {
        if (money instanceof Money)
            return new ComparableWrapper<BigDecimal>(((Money) money).getAmount(), Strings.nullToEmpty(MoneyConverter
                    .format((Money) money)));
        if (money instanceof BigDecimal) {
            return new ComparableWrapper<BigDecimal>(((BigDecimal) money), Strings.nullToEmpty(BigDecimalConverter
                    .format((BigDecimal) money)));
        }
        return money;
    }

    public static Object mask(@Param("creditCardNumber") Object creditCardNumber) {
        if (creditCardNumber instanceof String) {
            SecureMaskingService secureMaskingService = (SecureMaskingService) BeanFactoryAccess
                    .getBean("secureMaskingService");
            return secureMaskingService.maskCreditCardNumber((String) creditCardNumber);
        }
        return creditCardNumber;
    }

    /**
     * Builds a new map on each call, keyed by the names expressions use; each lookup must give the
     * method's exact Object parameter count, or the NoSuchMethodException is rethrown as a
     * ProcessingException.
     */
    public static Map<String, Method> getMethodImports() {
        Map<String, Method> importedMethods = new HashMap<String, Method>();
        try {
            importedMethods.put("FromDate", Conversions.class.getMethod("fromDate", Object.class));
            importedMethods.put("FromMoney", Conversions.class.getMethod("fromMoney", Object.class));
            importedMethods.put("FromPhone", Conversions.class.getMethod("fromPhone", Object.class, Object.class,
                    Object.class));
            importedMethods.put("Mask", Conversions.class.getMethod("mask", Object.class));
        } catch (NoSuchMethodException ex) {
            throw new ProcessingException("Exception when importing Methods", ex);
        }
        return importedMethods;
    }

    /**
     * Equality and hash use only the wrapped value and ignore the text, while ordering uses its
     * compareTo; for BigDecimal these can disagree, as 1.0 and 1.00 compare as 0 yet are not
     * equal.
     */
    @Internal
    @VisibleForTesting
    static final class ComparableWrapper<T extends Comparable<? super T>> implements Comparable<ComparableWrapper<T>> {

        private T comparableObject;
        private String stringRepresentation;

        ComparableWrapper(T comparableObject, String stringRepresentation) {
            this.comparableObject = comparableObject;
            this.stringRepresentation = stringRepresentation;
        }

        public int compareTo(ComparableWrapper<T> o) {
            return comparableObject.compareTo(o.comparableObject);
        }

        @Override
        public String toString() {
            return stringRepresentation;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            ComparableWrapper<?> that = (ComparableWrapper<?>) o;

            return Objects.equal(comparableObject, that.comparableObject);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(comparableObject);
        }
    }
}
