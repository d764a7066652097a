/*
 * Keeps a third party's address as an embedded Address, stored in the columns of this entity's own
 * table.
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Embedded;
import javax.persistence.Entity;

/**
 * The address of a third party.
 */
@Entity
public class ThirdPartyAddress extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty rather than null, so parts can be set on a new instance at once.
     */
    @Embedded
    private Address address = new Address();

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
