/*
 * Stores one additional name of a customer, as a single string of up to 255 characters, in a
 * persisted revision row.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of an additional name of a customer.
 */
@Entity
@CanInvoke
@CanExtend
public class CustomerAdditionalNameRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    @Column(length = 255)
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
