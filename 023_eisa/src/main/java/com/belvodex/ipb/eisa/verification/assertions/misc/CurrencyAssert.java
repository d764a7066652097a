/*
 * Fluent assertions over a Currency value. Every check tests the actual value with Currency's own
 * methods (equals, subtract, moreThan, isZero and so on), calls failWithMessage with both values
 * when the check does not hold, and returns getSelf(), so calls can be chained on one actual
 * value.
 */
package com.belvodex.ipb.eisa.verification.assertions.misc;

import com.belvodex.ipb.eisa.utils.Currency;
import com.belvodex.istf.verification.assertions.AbstractGenericAssert;

public class CurrencyAssert extends AbstractGenericAssert<CurrencyAssert, Currency> {
	public CurrencyAssert(Currency actual) {
		super(actual, CurrencyAssert.class);
	}

	public CurrencyAssert isEqualTo(Currency expected) {
		if (!getActual().equals(expected)) {
			failWithMessage("currency value \"%s\" not equals \"%s\"", getActual(), expected);
		}
		return getSelf();
	}

	/**
	 * Passes when the absolute difference is not greater than the precision wrapped as a Currency.
	 * For example, actual 10.00, expected 10.03 and precision 0.05 give a difference of 0.03,
	 * which is not greater than 0.05, so the check passes.
	 */
	public CurrencyAssert isEqualTo(Currency expected, double precision) {
		// The double is boxed with a cast so the Currency constructor that takes a Double is
		// chosen.
		if (getActual().subtract(expected).abs().getValue().isGreaterThan(new Currency((Double) precision).getValue())) {
			failWithMessage("currency value \"%s\" not equals than \"%s\" with precision \"%s\"", getActual(), expected, precision);
		}
		return getSelf();
	}

	public CurrencyAssert isNotEqualTo(Currency expected) {
		if (getActual().equals(expected)) {
			failWithMessage("currency value \"%s\" equals \"%s\"", getActual(), expected);
		}
		return getSelf();
	}

	public CurrencyAssert isMoreThan(Currency expected) {
		if (!getActual().moreThan(expected)) {
			failWithMessage("currency value \"%s\" less than \"%s\"", getActual(), expected);
		}
		return getSelf();
	}

	public CurrencyAssert isLessThan(Currency expected) {
		if (!getActual().lessThan(expected)) {
			failWithMessage("currency value \"%s\" more than \"%s\"", getActual(), expected);
		}
		return getSelf();
	}

	public CurrencyAssert isZero() {
		if (!getActual().isZero()) {
			failWithMessage("currency value \"%s\" is not equals zero", getActual());
		}
		return getSelf();
	}

	public CurrencyAssert isNegative() {
		if (!getActual().isNegative()) {
			failWithMessage("currency value \"%s\" is not negative", getActual());
		}
		return getSelf();
	}

	public CurrencyAssert isPositive() {
		if (!getActual().isPositive()) {
			failWithMessage("currency value \"%s\" is not positive", getActual());
		}
		return getSelf();
	}

}
