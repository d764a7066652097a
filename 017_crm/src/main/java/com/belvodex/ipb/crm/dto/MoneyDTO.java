package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount of money with its currency code, for transfer.
 */
@CanInvoke
@CanExtend
public class MoneyDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;

    private String currencyCd;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrencyCd() {
        return currencyCd;
    }

    public void setCurrencyCd(String currencyCd) {
        this.currencyCd = currencyCd;
    }
}
