package com.belvodex.ipb.crm.dto.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

/**
 * An email contact with the customer's consent, for transfer.
 */
@CanInvoke
@CanExtend
public class EmailDTO extends ContactDTO {

    private static final long serialVersionUID = 1L;

    private String emailId;

    private String consentStatus;

    private Date consentDate;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getConsentStatus() {
        return consentStatus;
    }

    public void setConsentStatus(String consentStatus) {
        this.consentStatus = consentStatus;
    }

    public Date getConsentDate() {
        return consentDate;
    }

    public void setConsentDate(Date consentDate) {
        this.consentDate = consentDate;
    }
}
