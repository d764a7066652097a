/*
 * Entity for a group with a number of up to 50 characters and a name of up to 255.
 * CustomerGroupInfo refers to it many-to-one, so one row is shared by all memberships in that
 * group and every one of them sees a change to it.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A group (such as an association or affinity group) that customers can be members of.
 */
@Entity
@CanInvoke
@CanExtend
public class GroupInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String groupNumber;

    @Column(length = 255)
    private String groupName;

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
