/*
 * Deprecated JavaBeans property editor converting between text and Money. Parsing removes every
 * character other than digits, dots, commas and minus signs and reads the rest with numberFormat.
 * The result is stored as a double rounded to MONEY_SCALE on a Money in the locale's currency.
 * Output formats the amount through currencyFormat.
 */
package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.beans.PropertyEditorSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
@CanInvoke
public class MoneyEditor extends PropertyEditorSupport implements Serializable {

	private static final String NOT_NUMBER_ONLY_REGEX = "[^0-9\\.\\,\\-]";
	private static final Pattern NOT_NUMBER_ONLY = Pattern.compile(NOT_NUMBER_ONLY_REGEX);

	private NumberFormat numberFormat;
	private DecimalFormat currencyFormat;
	private Locale locale;

	@Deprecated
	public MoneyEditor() {
		locale = Locale.getDefault();
		numberFormat = NumberFormat.getNumberInstance(locale);
		numberFormat.setCurrency(Currency.getInstance(locale));
		currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
	}

	public MoneyEditor(NumberFormat numberFormat, DecimalFormat currencyFormat, Locale locale) {
		this.numberFormat = numberFormat;
		this.currencyFormat = currencyFormat;
		this.locale = locale;
	}

	@Override
	public void setAsText(String text) {
		setValue(getMoneyObject(text));
	}

	@Override
	public String getAsText() {
		Money money = (Money) getValue();
		if (money != null && Money.class.isAssignableFrom(money.getClass())) {
			return getMoneyString(money);
		}
		return null;
	}

	public String getMoneyString(Money money) {
		double doubleAmount;
		BigDecimal amount = money.getAmount();

		if (amount != null) {
			doubleAmount = money.getAmount().setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP).doubleValue();
		} else {
			// A null amount is shown as a formatted zero rather than as empty text.
			doubleAmount = 0.0;
		}
		return currencyFormat.format(doubleAmount);
	}

	public Money getMoneyObject(String moneyString) {
		// new Money(locale) throws if the locale has no currency; a null string returns this
		// amountless Money.
		Money currency = new Money(locale);

		if (moneyString == null) {
			return currency;
		}

		String strAmount = moneyString.trim();

		Matcher matcher = NOT_NUMBER_ONLY.matcher(strAmount);
		// "$1,234.50" becomes "1,234.50" before parsing; letters and spaces vanish too, so "12 abc
		// 3" reads as 123.
		if (matcher.find()) {
			strAmount = strAmount.replaceAll(NOT_NUMBER_ONLY_REGEX, "");
		}

		double amount;
		try {
			amount = numberFormat.parse(strAmount).doubleValue();
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}

		currency.setDoubleAmount(amount);
		return currency;
	}
}
