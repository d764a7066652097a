/*
 * Persistent entity pairing a country code with a currency code as plain strings, with no lookup
 * or check, so any text is stored as given.
 */
package com.belvodex.ipb.base.parties.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * A currency used in a country.
 */
@Entity
public class CurrencyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String countryCd;

    private String currencyCd;

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    public String getCurrencyCd() {
        return currencyCd;
    }

    public void setCurrencyCd(String currencyCd) {
        this.currencyCd = currencyCd;
    }
}
