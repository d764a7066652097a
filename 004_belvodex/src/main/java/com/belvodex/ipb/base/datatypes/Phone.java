/*
 * Stores a phone number, an optional extension and the kind of phone as an embeddable value, and
 * joins the number and extension into one display string.
 */
package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

/**
 * A phone number and its kind.
 */
@Embeddable
public class Phone implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phoneNumber;

    private String phoneExtension;

    /**
     * Stored by constant name, so renaming a PhoneType constant breaks the match with values
     * already stored.
     */
    @Enumerated(EnumType.STRING)
    private PhoneType phoneType;

    /** The number, followed by " ext. " and the extension when there is one. */
    public String getFormattedValue() {
        // A null or empty extension gives the number alone, for example "5551234"; with extension
        // "42" the result is "5551234 ext. 42".
        if (phoneExtension == null || phoneExtension.isEmpty()) {
            return phoneNumber;
        }
        return phoneNumber + " ext. " + phoneExtension;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    public PhoneType getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(PhoneType phoneType) {
        this.phoneType = phoneType;
    }
}
