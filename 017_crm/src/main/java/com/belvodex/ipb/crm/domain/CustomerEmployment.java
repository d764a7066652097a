/*
 * Entity with two free-text columns, employer name and occupation, each up to 255 characters. It
 * declares no reference to an owner, so any link to it must be mapped from the other side.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * An employment of an individual customer: the employer and the occupation.
 */
@Entity
@CanInvoke
@CanExtend
public class CustomerEmployment extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 255)
    private String employerName;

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
