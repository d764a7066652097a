/*
 * Stores the id of a customer's major account, as a string of up to 50 characters, in one
 * persisted revision row.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of the major account of a customer.
 */
@Entity
@CanInvoke
@CanExtend
public class MajorAccountRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
