/*
 * Stores all group numbers of a customer in one string of up to 1024 characters, so a revision
 * captures the whole list at once rather than one row per group.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of the group memberships of a customer.
 */
@Entity
@CanInvoke
@CanExtend
public class CustomerGroupInfoRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    @Column(length = 1024)
    private String groupNumbers;

    public String getGroupNumbers() {
        return groupNumbers;
    }

    public void setGroupNumbers(String groupNumbers) {
        this.groupNumbers = groupNumbers;
    }
}
