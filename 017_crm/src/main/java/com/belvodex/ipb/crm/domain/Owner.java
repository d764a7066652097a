package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * The owner of a customer record within the carrier (the user or unit responsible for it).
 */
@Entity
@CanInvoke
@CanExtend
public class Owner extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String ownerCd;

    public String getOwnerCd() {
        return ownerCd;
    }

    public void setOwnerCd(String ownerCd) {
        this.ownerCd = ownerCd;
    }
}
