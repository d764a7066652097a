/*
 * Embeddable monetary value holding a BigDecimal amount and a currency code, either of which may
 * be null. Constructors given a currency round the amount half-up to that currency's fraction
 * digits, while paths without one use MONEY_SCALE, read once from the money-default resource
 * bundle. Arithmetic methods treat a null amount as zero and return new instances. Equality
 * ignores the amount's scale. Text output goes through NumberFormat in a given locale or I18n's
 * default one.
 */
package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Embeddable
@CanInvoke
public class Money implements Serializable, Displayable, Observable {

	private static final long serialVersionUID = -9118665796243089239L;

	private static final String MONEY_CONFIG = "money-default";
	private static final String MONEY_SCALE_PROP = "scale";

	private static final String DEFAULT_SCALE = "2";

	/**
	 * Computed during class initialisation, so a missing bundle or a non-numeric scale entry stops
	 * the class from loading.
	 */
	@Deprecated
	public static final int MONEY_SCALE = initMoneyScale();

	@Deprecated
	private static final int initMoneyScale() {
		// An empty scale entry falls back to "2", the same as a missing one.
		String scale = ResourceBundleUtils.getString(
				ResourceBundle.getBundle(MONEY_CONFIG), MONEY_SCALE_PROP, DEFAULT_SCALE);
		return Integer.valueOf(StringUtils.isEmpty(scale) ? DEFAULT_SCALE : scale);
	}


	/**
	 * Null means no amount is set: formatting then returns null and arithmetic counts it as zero.
	 */
	@com.belvodex.ipb.base.annotations.Money
	private BigDecimal amount;

	@Column(length = 3)
	private String currencyCd;


	public Money() {
		this(Currency.getInstance(Locale.getDefault()));
	}

	@Deprecated
	public Money(Locale locale) {
		this(Currency.getInstance(locale).getCurrencyCode());
	}

	public Money(Currency currency) {
		this(currency.getCurrencyCode());
	}

	public Money(String currencyCd) {
		this.currencyCd = currencyCd;
	}

	public Money(BigDecimal amount, String currencyCd) {
		// A null code gives a null Currency, so the amount is rounded to MONEY_SCALE and
		// currencyCd stays null; an unknown code makes Currency.getInstance throw.
		this(amount, currencyCd != null ? Currency.getInstance(currencyCd) : null);
	}

	public Money(BigDecimal amount, Currency currency) {
		this.amount = fixScale(amount, currency);
		if (currency != null) {
			this.currencyCd = currency.getCurrencyCode();
		}
	}

	@Deprecated
	public Money(Double amount, String currencyCd) {
		// BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 stays 0.1 rather
		// than its binary expansion; a null amount throws on unboxing.
		this(BigDecimal.valueOf(amount), currencyCd);
	}

	public Money(Money m) {
		// The code is looked up again, so the amount is re-rounded to that currency's fraction
		// digits; a source with no code is rounded to MONEY_SCALE.
		this(m.getAmount(), m.getCurrencyCd());
	}


	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Money) {
			Money money = (Money) obj;
			// compareTo ignores scale, so 1.5 and 1.50 match here although BigDecimal.equals would
			// not; two null amounts also match.
			if ((amount == null ? money.amount == null : (money.amount != null && amount.compareTo(money.amount) == 0)) &&
					Objects.equal(currencyCd, money.currencyCd)) {
				return true;
			}
		} else {
			// For a non-Money argument this is Object identity, which cannot hold.
			return super.equals(obj);
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Stripping trailing zeros keeps the hash in line with the scale-blind equals: 1.50 and
		// 1.5 both hash as 1.5, and every zero maps to BigDecimal.ZERO whatever its scale.
		return Objects.hashCode(amount == null ? null
				: (amount.signum() == 0 ? BigDecimal.ZERO : amount.stripTrailingZeros()), currencyCd);
	}



	public Double getDoubleAmount() {
		return (amount == null ? null : amount.doubleValue());
	}

	public void setDoubleAmount(Double amount) {
		if (amount != null) {
			// Rounds to MONEY_SCALE half-up whatever currencyCd is; with the default scale of 2,
			// 2.345 becomes 2.35.
			this.amount = BigDecimal.valueOf(amount).setScale(MONEY_SCALE, RoundingMode.HALF_UP);
		} else {
			this.amount = null;
		}
	}

	public String getCurrencyCd() {
		return currencyCd;
	}

	public void setCurrencyCd(String currencyCd) {
		this.currencyCd = currencyCd;
	}

	public Currency getCurrency() {
		return currencyCd != null ? Currency.getInstance(currencyCd) : null;
	}

	public boolean hasCurrency() {
		return currencyCd != null ? true : false;
	}

	@Override
	@Deprecated
	public String getDisplayValue() {
		return toString();
	}

	@Deprecated
	public String getDisplayValue(Locale locale) {
		Preconditions.checkNotNull(locale, "locale");
		if (amount == null) {
			return null;
		}

		NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
		// Falls back to the locale's own currency when the code is null or empty.
		formatter.setCurrency(Strings.isNullOrEmpty(currencyCd) ? Currency.getInstance(locale) :
				Currency.getInstance(currencyCd));

		return formatter.format(amount);
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		// No currency is passed, so the amount is rounded to MONEY_SCALE even when currencyCd
		// names a currency with a different number of fraction digits.
		this.amount = fixScale(amount, null);
	}

	@Deprecated
	private static BigDecimal fixScale(BigDecimal amount, Currency currency) {
		if (amount == null) {
			return null;
		}

		// With a two-digit currency, 1.005 rounds half-up to 1.01; with JPY, which has zero
		// digits, 1.5 becomes 2.
		int scale = currency != null ? currency.getDefaultFractionDigits() : MONEY_SCALE;

		return amount.setScale(scale, RoundingMode.HALF_UP);
	}

	public Money add(Money money) {
		if (money == null) {
			return new Money(this);
		}

		String currencyCd = getCurrencyCd();
		// Keeps this object's code, else takes the other's, else the default locale's currency;
		// when both codes are set and differ, this one wins and no conversion happens.
		if (getCurrencyCd() == null || money.getCurrencyCd() == null) {
			if (getCurrencyCd() != null) {
				currencyCd = getCurrencyCd();
			} else if (money.getCurrencyCd() != null) {
				currencyCd = money.getCurrencyCd();
			} else {
				currencyCd = Currency.getInstance(I18n.getDefaultLocale()).getCurrencyCode();
			}
		}

		BigDecimal amt;

		// Null amounts count as zero, so null plus 3.00 gives 3.00 rather than null.
		if (getAmount() == null && money.getAmount() == null) {
			amt = BigDecimal.ZERO;
		} else if (getAmount() == null && money.getAmount() != null) {
			amt = BigDecimal.ZERO.add(money.getAmount());
		} else if (getAmount() != null && money.getAmount() == null) {
			amt = BigDecimal.ZERO.add(getAmount());
		} else {
			amt = getAmount().add(money.getAmount());
		}

		return new Money(amt, currencyCd);
	}

	public Money substract(Money money) {
		BigDecimal val = BigDecimal.ZERO;
		if (money != null && money.amount != null) {
			val = money.amount;
		}

		// Mutates this object: a null amount becomes zero before the subtraction.
		if (amount == null) {
			amount = BigDecimal.ZERO;
		}

		val = getAmount().subtract(val);
		// The result keeps this object's currency code; a null argument or a null argument amount
		// subtracts zero.
		return new Money(val, getCurrencyCd());
	}

	public Money abs() {
		if (getAmount() == null) {
			return new Money(this);
		}
		return new Money(getAmount().abs(), getCurrencyCd());
	}

	@Deprecated
	public static Money add(Money m1, Money m2) {
		// Unlike the instance method, this returns null when both arguments are null.
		return MoneyUtils.add(m1, m2);
	}

	@Override
	public String toString() {
		// Formats in I18n's default locale and yields null when the amount is null.
		return getDisplayValue(I18n.getDefaultLocale());
	}

}
