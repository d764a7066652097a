/*
 * Mutable reference to a quote number and the date it was added to a bundle; both start null and
 * have plain getters and setters.
 */
package com.belvodex.ipb.policy.integration.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

@CanInvoke
@CanExtend
public class PolicyBundleInfoQuoteRef {

    private String quoteNumber;
    private Date addToBundleDate;

    public String getQuoteNumber() {
        return quoteNumber;
    }

    public void setQuoteNumber(String quoteNumber) {
        this.quoteNumber = quoteNumber;
    }

    public Date getAddToBundleDate() {
        return addToBundleDate;
    }

    /**
     * Keeps the given Date object, not a copy.
     */
    public void setAddToBundleDate(Date addToBundleDate) {
        this.addToBundleDate = addToBundleDate;
    }
}
