package com.belvodex.ipb.base.formatting;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * The number formats of the locale: amounts with the currency symbol, and plain decimals with the currency's
 * fraction digits (two without a currency).
 */
public class DefaultDecimalFormatRegistry implements DecimalFormatRegistry {

    @Override
    public NumberFormat getCurrencyAmountFormat(Locale locale, Currency currency) {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        if (currency != null) {
            format.setCurrency(currency);
        }
        return format;
    }

    @Override
    public NumberFormat getDecimalAmountFormat(Locale locale, Currency currency) {
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        int digits = currency == null || currency.getDefaultFractionDigits() < 0 ? 2 : currency.getDefaultFractionDigits();
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format;
    }
}
