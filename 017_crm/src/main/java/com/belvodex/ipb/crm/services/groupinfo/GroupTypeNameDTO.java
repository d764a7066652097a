/*
 * Plain data carrier for a group's id, name and type and their code values, all held as strings
 * and exposed through getters and setters that do no validation.
 */
package com.belvodex.ipb.crm.services.groupinfo;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class GroupTypeNameDTO {

    /**
     * Held as a String here, while GroupInfoService looks groups up by a Long groupId.
     */
    private String groupId;
    private String groupName;
    private String groupType;
    /**
     * The code forms of name and type sit beside their display values, and the setters store
     * whatever they are given, including null.
     */
    private String groupNameCode;
    private String groupTypeCode;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupNameCode() {
        return groupNameCode;
    }

    public void setGroupNameCode(String groupNameCode) {
        this.groupNameCode = groupNameCode;
    }

    public String getGroupTypeCode() {
        return groupTypeCode;
    }

    public void setGroupTypeCode(String groupTypeCode) {
        this.groupTypeCode = groupTypeCode;
    }
}
