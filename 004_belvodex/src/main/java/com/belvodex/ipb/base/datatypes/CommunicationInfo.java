package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * How to reach a party: phone numbers, fax and e-mail.
 */
@Embeddable
public class CommunicationInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phoneNumber;

    private String faxNumber;

    private String email;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
