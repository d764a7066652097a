/*
 * Records a participant's student relationship with the sponsoring school: status, type and an
 * athlete flag, all optional, which student classifications check for eligibility.
 */
package com.belvodex.ipb.policy.group.domain.participant.relationship;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * The participant studies at the sponsoring school.
 */
@Entity
@CanInvoke
@CanExtend
public class Student extends RelationshipToSponsor {

    private static final long serialVersionUID = 1L;

    /**
     * Free text capped at 20 characters in the column.
     */
    @Column(length = 20)
    private String studentStatus;

    @Column(length = 20)
    private String studentType;

    /**
     * Nullable; a classification that requires athletes accepts TRUE but rejects a Student whose
     * flag is still null.
     */
    private Boolean studentAthlete;

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public Boolean getStudentAthlete() {
        return studentAthlete;
    }

    public void setStudentAthlete(Boolean studentAthlete) {
        this.studentAthlete = studentAthlete;
    }
}
