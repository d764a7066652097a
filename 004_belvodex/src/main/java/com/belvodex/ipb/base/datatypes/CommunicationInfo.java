/*
 * Holds a party's contact details as an embeddable value: one structured Phone, plus the fax
 * number and e-mail as plain strings that the setters store exactly as given, with no format
 * check.
 */
package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * How to reach a party: phone numbers, fax and e-mail.
 */
@Embeddable
public class CommunicationInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A Phone object rather than a string, so the number, extension and type all travel with the
     * owner.
     */
    private Phone phoneNumber1;

    private String faxNumber;

    private String email;

    public Phone getPhoneNumber1() {
        return phoneNumber1;
    }

    public void setPhoneNumber1(Phone phoneNumber1) {
        this.phoneNumber1 = phoneNumber1;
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
