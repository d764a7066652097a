package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Currency;
import java.util.Locale;

/**
 * The currency amounts are shown and entered in: the configured currency code, else the currency of
 * the default locale's country, else (a locale without country) the US dollar.
 */
@CanInvoke
public class CurrencyContext {

    private String currencyCode;

    public Currency getCurrency() {
        if (currencyCode != null) {
            return Currency.getInstance(currencyCode);
        }
        Locale locale = Locale.getDefault();
        return Currency.getInstance(locale.getCountry().isEmpty() ? Locale.US : locale);
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

}
