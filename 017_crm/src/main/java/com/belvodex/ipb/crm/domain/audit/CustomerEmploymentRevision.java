/*
 * Stores the employer name and occupation of one customer employment as a persisted revision row.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of an employment of a customer.
 */
@Entity
@CanInvoke
@CanExtend
public class CustomerEmploymentRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    @Column(length = 255)
    private String employerName;

    /**
     * Occupation is free text of up to 255 characters, not a lookup code.
     */
    @Column(length = 255)
    private String occupation;

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }
}
