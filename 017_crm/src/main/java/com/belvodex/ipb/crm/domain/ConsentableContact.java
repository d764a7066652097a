package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

/**
 * A contact for which the customer gives or denies consent to be contacted.
 */
@CanInvoke
@CanExtend
public interface ConsentableContact {

    String getConsentStatus();

    void setConsentStatus(String consentStatus);

    Date getConsentDate();

    void setConsentDate(Date consentDate);
}
