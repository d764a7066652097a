/*
 * Stores a division's number and name as one persisted revision row.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of a division of a business customer.
 */
@Entity
@CanInvoke
@CanExtend
public class DivisionRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    /**
     * The division number is a string of up to 50 characters, so non-numeric or zero-padded
     * numbers are kept exactly as given.
     */
    @Column(length = 50)
    private String divisionNumber;

    @Column(length = 255)
    private String divisionName;

    public String getDivisionNumber() {
        return divisionNumber;
    }

    public void setDivisionNumber(String divisionNumber) {
        this.divisionNumber = divisionNumber;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }
}
