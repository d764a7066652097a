package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Currency;
import java.util.Locale;

/**
 * The currency amounts are shown and entered in: the configured currency code, else the currency of
 * the default locale's country.
 */
@CanInvoke
public class CurrencyContext {

    private String currencyCode;

    public Currency getCurrency() {
        return currencyCode != null ? Currency.getInstance(currencyCode) : Currency.getInstance(Locale.getDefault());
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

}
