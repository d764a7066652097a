/*
 * Entity for a major account with an id of up to 50 characters and a name of up to 255. Its
 * constraints run when validation is done with the MajorAccountGroup group. The class-level
 * unique-id check reports the message key crm00111, and the not-blank check on the id reports
 * crm00112.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.validation.MajorAccountUniqueId;
import com.belvodex.ipb.crm.domain.validation.NotBlank;
import com.belvodex.ipb.crm.domain.validation.group.MajorAccountGroup;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A major account that groups customers of one large client. The account id is unique among
 * major accounts.
 */
@Entity
@MajorAccountUniqueId(groups = MajorAccountGroup.class, message = "{crm00111}")
@CanInvoke
@CanExtend
public class MajorAccount extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    @NotBlank(groups = MajorAccountGroup.class, message = "{crm00112}")
    private String accountId;

    @Column(length = 255)
    private String accountName;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
