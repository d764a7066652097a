/*
 * Stores one contact as a type code and a value string, so every contact kind shares the same two
 * columns in a revision row.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of a contact (phone, email, chat, social network or web address).
 */
@Entity
@CanInvoke
@CanExtend
public class ContactRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    @Column(length = 20)
    private String contactType;

    /**
     * The value is kept as text of up to 255 characters, and its form is not checked against the
     * type here.
     */
    @Column(length = 255)
    private String contactValue;

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactValue() {
        return contactValue;
    }

    public void setContactValue(String contactValue) {
        this.contactValue = contactValue;
    }
}
