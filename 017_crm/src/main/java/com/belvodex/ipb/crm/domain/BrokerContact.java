/*
 * Persistent broker contact of an account: a first and a last name of up to 50 characters each,
 * and an embedded Phone whose columns sit in the same row. It has only getters and setters and no
 * equality of its own.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Phone;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;

/**
 * A broker contact of a customer account: a named person with a phone.
 */
@Entity
@CanInvoke
@CanExtend
public class BrokerContact extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String firstName;

    @Column(length = 50)
    private String lastName;

    /**
     * Not initialized, so getPhone returns null until a phone is set or loaded.
     */
    @Embedded
    private Phone phone;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }
}
