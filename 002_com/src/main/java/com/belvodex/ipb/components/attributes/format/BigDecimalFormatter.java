package com.belvodex.ipb.components.attributes.format;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Money;

import java.math.BigDecimal;

import javax.faces.convert.ConverterException;

import org.apache.commons.lang3.StringUtils;

@Internal
public class BigDecimalFormatter {

	/**
	 * Ties the number of fraction digits to the money scale, so formatted values line up with
	 * Money amounts.
	 */
	public static final int FRACTION_DIGITS = Money.MONEY_SCALE;

	public static BigDecimal parse(String value) {
		// Null, empty or whitespace-only input yields null rather than zero.
		if (StringUtils.isBlank(value)) {
			return null;
		}

		try {
			// Non-numeric text is rethrown as a ConverterException that carries the original
			// input.
			return roundIfNecessary(new BigDecimal(value));
		} catch (NumberFormatException e) {
			throw new ConverterException("Can only convert BigDecimal values. Passed string: " + value, e);
		}
	}

	public static String format(Object value) {
		// The empty string is checked before the type test, so it formats to null instead of
		// throwing.
		if (value == null || "".equals(value)) {
			return null;
		}

		if (value instanceof BigDecimal) {
			return roundIfNecessary((BigDecimal) value).toPlainString();
		}

		// Any other type, including Double or String, is rejected.
		throw new ConverterException("Can only convert BigDecimal values.");
	}

	/**
	 * Sets the scale of the number to <code>FRACTION_DIGITS</code>. Numbers with
	 * a larger scale are rounded half up; others are only extended
	 * (ROUND_UNNECESSARY).
	 * @param number {@link BigDecimal}
	 * @return number with scale <code>FRACTION_DIGITS</code>
	 */
	private static BigDecimal roundIfNecessary(BigDecimal number) {
		// Scale only ever grows under ROUND_UNNECESSARY, so it never throws. For example, with a
		// scale of 2, 1.005 becomes 1.01 and 7 becomes 7.00.
		int roundingMode = number.scale() > FRACTION_DIGITS ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_UNNECESSARY;
		return number.setScale(FRACTION_DIGITS, roundingMode);
	}
}
