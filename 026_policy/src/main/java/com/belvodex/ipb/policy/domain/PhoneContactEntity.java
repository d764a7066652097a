/*
 * Stores a phone contact of a party, discriminated as "Phone", with its phone type code and an
 * embedded phone value. The generic contact type code it exposes is the phone type code.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.Phone;
import com.belvodex.ipb.base.datatypes.contact.PhoneContact;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Embedded;
import javax.persistence.Entity;

/**
 * A phone contact of a party.
 */
@Entity
@DiscriminatorValue("Phone")
public class PhoneContactEntity extends ContactEntity implements PhoneContact {

    private static final long serialVersionUID = 1L;

    @Column(length = 20)
    private String phoneTypeCd;

    /**
     * The phone's own columns are stored in the contact's row.
     */
    @Embedded
    private Phone phone;

    public String getPhoneTypeCd() {
        return phoneTypeCd;
    }

    public void setPhoneTypeCd(String phoneTypeCd) {
        this.phoneTypeCd = phoneTypeCd;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    @Override
    public String getTypeCd() {
        return getPhoneTypeCd();
    }
}
