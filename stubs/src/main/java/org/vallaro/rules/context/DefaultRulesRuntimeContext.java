/*
 * Replacement (stand-in) for the rules engine's default runtime context (org.vallaro, not served by any registry).
 */
package org.vallaro.rules.context;

import java.util.Date;

public class DefaultRulesRuntimeContext implements IRulesRuntimeContext {

    private Date currentDate;

    private Date requestDate;

    private String lob;

    private String country;

    private String currency;

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public String getLob() {
        return lob;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
