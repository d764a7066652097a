package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Currency settings of the deployment (bean "currencyConfigContext"): the scale, i.e. the number of
 * fraction digits, of amounts.
 */
@CanInvoke
public class CurrencyConfigContext {

    private int scale = 2;

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
