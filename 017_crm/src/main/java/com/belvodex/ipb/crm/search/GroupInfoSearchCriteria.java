package com.belvodex.ipb.crm.search;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * What to search groups by: the group number or a part of the name; an empty criterion does not restrict.
 */
@CanInvoke
@CanExtend
public class GroupInfoSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupNumber;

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
