package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A named group of customer accounts; an account may belong to several groups.
 */
@Entity
@CanInvoke
@CanExtend
public class CustomerAccountGroup extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 255)
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
