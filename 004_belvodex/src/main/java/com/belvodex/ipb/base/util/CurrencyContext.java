package com.belvodex.ipb.base.util;

import java.io.Serializable;
import java.util.Currency;

/**
 * The currency amounts are entered and shown in, and the scale (fraction digits) they are kept with.
 */
public class CurrencyContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private Currency currency;

    private int scale = 2;

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
