/*
 * Mutable holder for an entity number, a transaction type string and a quote flag, filled through
 * the setters or the one-argument constructor.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class RuleErrorInfo {

    private String entityNumber;
    private String txType;
    /**
     * This is a primitive boolean, so it reads false until setIsQuote is called; its getter is
     * isIsQuote.
     */
    private boolean isQuote;

    public RuleErrorInfo() {
        // Do nothing default constructor
    }

    public RuleErrorInfo(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public String getTxType() {
        return txType;
    }

    public void setTxType(String txType) {
        this.txType = txType;
    }

    public boolean isIsQuote() {
        return isQuote;
    }

    public void setIsQuote(boolean isQuote) {
        this.isQuote = isQuote;
    }

}
