/*
 * Audit revision entity that records an assignment's agency codes in one string and inherits its
 * RevisionInfo link from BaseEntityRevision. Single-table inheritance makes any subclasses share
 * this entity's table.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Audited revision of assignment info.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public class AssignmentInfoRevision extends BaseEntityRevision implements Observable {

    private static final long serialVersionUID = -3371325788731270686L;

    /**
     * Every agency code goes into this one column, capped at 1024 characters.
     */
    @Column(length = 1024)
    private String agencyCodes;

    /**
     * @return <code>String</code> agency codes
     */
    public String getAgencyCodes() {
        return agencyCodes;
    }

    /**
     * @param agencyCodes agency codes
     */
    public void setAgencyCodes(String agencyCodes) {
        this.agencyCodes = agencyCodes;
    }
}
