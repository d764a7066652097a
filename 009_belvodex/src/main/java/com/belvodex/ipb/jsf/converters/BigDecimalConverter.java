/*
 * Parses amounts that users enter into BigDecimal and formats BigDecimal back to text. On each
 * call it reads the locale and currency from context beans through BeanLookupUtil. Input is
 * cleaned first, then parsed with the currency format, with a plain decimal parse as the fallback,
 * and then the length of its integer part is checked. Formatting always uses the currency amount
 * format, and the static format methods can be called without a converter instance.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.formatting.DecimalFormatRegistry;
import com.belvodex.ipb.base.formatting.DecimalFormatter;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.ConverterUtil;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class BigDecimalConverter implements Converter, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Maximum number of characters in the string form of the integer part; for a negative value,
	 * the minus sign counts too.
	 */
	private static final int MAX_NUMBER_LENGTH = 17;

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String input) {
		// Null, empty or all-whitespace input means no value, so null is returned rather than an
		// error.
		if (Strings.isNullOrEmpty(input) ||
			CharMatcher.WHITESPACE.matchesAllOf(input)) {
			return null;
		}

		try {
			String validInputValue = convertToValidValue(context, input);
			return parseCurrencyOrDecimal(context, validInputValue);
		} catch (ParseException e) {
			// A ParseException reaches here only when the decimal fallback also failed; it is
			// reported with the invalidValue message.
			throw new ConverterException(ConverterUtil.getMessage(context, this.getClass(), "invalidValue", input), e);
		}
	}

	private String convertToValidValue(FacesContext context, String input) {
		String validInputValue = input.replaceAll("[^\\x20-\\x7e]", ""); // keep only printable ASCII characters
		// Input made up only of removed characters or spaces is rejected with invalidValue before
		// any parsing.
		if (StringUtils.isBlank(validInputValue)) {
			throw new ConverterException(ConverterUtil.getMessage(context, this.getClass(), "invalidValue", input));
		}
		return validInputValue;
	}

	private BigDecimal parseCurrencyOrDecimal(FacesContext context, String input) throws ParseException, ConverterException {
		Locale locale = userLocale();
		Currency currency = transactionalCurrency();
		DecimalFormatRegistry registry = BeanLookupUtil.getDecimalFormatRegistry();
		BigDecimal bd;

		// If the currency parse fails, the decimal parse runs, and its own ParseException
		// propagates to getAsObject.
		try {
			// first try parsing with currency
			bd = DecimalFormatter.using(registry.getCurrencyAmountFormat(locale, currency)).parse(input);
		} catch (ParseException e) {
			// then try to parse without currency symbol
			bd = DecimalFormatter.using(registry.getDecimalAmountFormat(locale, currency)).parse(input);
		}

		// For example, 123456789012345678.5 has an 18-digit integer part and is rejected as
		// valueTooLong. Fractional digits are not counted.
		if (bd != null && bd.toBigInteger().toString().length() > MAX_NUMBER_LENGTH) {
			throw new ConverterException(ConverterUtil.getMessage(context, this.getClass(), "valueTooLong", input));
		}
		return bd;
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		if (value == null) {
			return null;
		}

		if (value instanceof BigDecimal) {
			return format((BigDecimal) value);
		} else {
			// Values of any other type are rejected rather than converted.
			throw new ConverterException("Can format only BigDecimal values.");
		}
	}

	public static String format(BigDecimal amount) {
		return format(amount, transactionalCurrency());
	}

	/**
	 * A null amount gives null. Otherwise the text uses the user's locale and the given currency.
	 */
	protected static String format(BigDecimal amount, Currency currency) {
		if (amount == null) {
			return null;
		}

		DecimalFormatRegistry registry = BeanLookupUtil.getDecimalFormatRegistry();
		NumberFormat numberFormat = registry.getCurrencyAmountFormat(userLocale(), currency);

		return DecimalFormatter.using(numberFormat).format(amount);
	}

	protected static Currency transactionalCurrency() {
		return BeanLookupUtil.getCurrencyContext().getCurrency();
	}

	private static Locale userLocale() {
		return BeanLookupUtil.getLocaleContext().getLocale();
	}

}
