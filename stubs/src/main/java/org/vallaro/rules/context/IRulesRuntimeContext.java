/*
 * Replacement (stand-in) for the rules engine's runtime context (org.vallaro, not served by any registry): the
 * properties a rule call is dispatched by. Written for the calls of 001, 030, 031 and 032.
 */
package org.vallaro.rules.context;

import java.util.Date;

public interface IRulesRuntimeContext {

    Date getCurrentDate();

    void setCurrentDate(Date currentDate);

    Date getRequestDate();

    void setRequestDate(Date requestDate);

    String getLob();

    void setLob(String lob);

    String getCountry();

    void setCountry(String country);

    String getCurrency();

    void setCurrency(String currency);
}
