package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Currency;

/**
 * The currency amounts are shown and entered in: the configured currency code, else the currency of
 * the application default locale's country (bean i18n).
 */
@CanInvoke
public class CurrencyContext {

    private String currencyCode;

    public Currency getCurrency() {
        return currencyCode != null ? Currency.getInstance(currencyCode) : Currency.getInstance(I18n.getDefaultLocale());
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

}
