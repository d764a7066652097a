/*
 * Wraps a Moneta amount whose currency is read from settings once, when the class loads. Every
 * operation builds a new Currency and never changes the wrapped amount. Because the public
 * constructor always uses CURRENCY_CODE, subtraction and comparison never mix two currencies.
 */
package com.belvodex.ipb.eisa.utils;

import com.belvodex.istf.config.PropertyProvider;
import org.javamoney.moneta.Money;

import javax.money.MonetaryAmount;

/**
 * An amount of money in the run's currency (setting currency.code, default USD).
 */
public class Currency {
    private static final String CURRENCY_CODE = PropertyProvider.getProperty("currency.code", "USD");
    private final MonetaryAmount value;

    public Currency(Double amount) {
        this(Money.of(amount, CURRENCY_CODE));
    }

    private Currency(MonetaryAmount value) {
        this.value = value;
    }

    public MonetaryAmount getValue() {
        return value;
    }

    public Currency subtract(Currency other) {
        return new Currency(value.subtract(other.value));
    }

    public Currency abs() {
        return new Currency(value.abs());
    }

    public boolean moreThan(Currency other) {
        return value.isGreaterThan(other.value);
    }

    public boolean lessThan(Currency other) {
        return value.isLessThan(other.value);
    }

    public boolean isZero() {
        return value.isZero();
    }

    public boolean isNegative() {
        return value.isNegative();
    }

    public boolean isPositive() {
        return value.isPositive();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Currency && value.isEqualTo(((Currency) o).value);
    }

    @Override
    public int hashCode() {
        // Zero maps to 0 explicitly because -0.0 and 0.0 have different Double hashes, yet both
        // count as zero. Without this, equal currencies could hash differently.
        return value.getNumber().doubleValue() == 0 ? 0 : Double.hashCode(value.getNumber().doubleValue());
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
