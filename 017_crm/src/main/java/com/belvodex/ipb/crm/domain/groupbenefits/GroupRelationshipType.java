/*
 * Maps each group relationship kind to a three-letter code and to the ParticipationDetails
 * subclass that holds its data. Lookups run both ways, from code or from class back to the
 * constant, by scanning values().
 */
package com.belvodex.ipb.crm.domain.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public enum GroupRelationshipType {
    EMPLOYMENT("EMP", EmploymentDetails.class),
    MEMBERSHIP("MEM", MembershipDetails.class),
    STUDENT("STU", SchoolDetails.class);
    
    private String value;
    
    private Class<? extends ParticipationDetails > clazz;
    
    GroupRelationshipType(String value, Class<? extends ParticipationDetails > clazz) {
        this.value = value;
        this.clazz = clazz;
    }
    
    public String getValue() {
        return value;
    }
    
    public Class<? extends ParticipationDetails> getClazz() {
        return clazz;
    }
    
    /**
     * Matches case-sensitively, and an unknown or null code returns null instead of throwing;
     * "emp", for example, returns null.
     */
    public static GroupRelationshipType getByValue(String value) {
        for (GroupRelationshipType groupRelationshipType : GroupRelationshipType.values()) {
            if (groupRelationshipType.getValue().equals(value)) {
                return groupRelationshipType;
            }
        }
        return null;
    }
    
    /**
     * Compares classes exactly, so a subclass of EmploymentDetails matches no constant and returns
     * null.
     */
    public static GroupRelationshipType getByType(Class<? extends ParticipationDetails> clazz) {
        for (GroupRelationshipType groupRelationshipType : GroupRelationshipType.values()) {
            if (groupRelationshipType.getClazz().equals(clazz)) {
                return groupRelationshipType;
            }
        }
        return null;
    }
}
