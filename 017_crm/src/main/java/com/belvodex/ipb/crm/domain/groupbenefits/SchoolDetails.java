/*
 * Persists one participant's study details as a JPA entity that extends ParticipationDetails. Each
 * row adds student and division identifiers, a field of study, a type and status, a start date and
 * an athlete flag to the participation data. Every member is a plain getter or setter with no
 * checks or conversions.
 */
package com.belvodex.ipb.crm.domain.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The studies of a participant at the sponsoring school.
 */
@Entity
@CanInvoke
@CanExtend
public class SchoolDetails extends ParticipationDetails {

    private static final long serialVersionUID = 1L;

    /**
     * The length values set the column sizes JPA uses when it generates the schema: 50 characters
     * for the two identifiers, 255 for the field of study, and 20 for type and status.
     */
    @Column(length = 50)
    private String studentId;

    @Column(length = 50)
    private String divisionId;

    @Column(length = 255)
    private String fieldOfStudy;

    @Column(length = 20)
    private String studentType;

    @Column(length = 20)
    private String studentStatus;

    /**
     * Mapped as DATE, so only the calendar day is persisted and any time of day set here is gone
     * after a reload.
     */
    @Temporal(TemporalType.DATE)
    private Date studentStartDate;

    /**
     * A Boolean rather than boolean, so null is kept and stays distinct from false.
     */
    private Boolean athlete;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getFieldOfStudy() {
        return fieldOfStudy;
    }

    public void setFieldOfStudy(String fieldOfStudy) {
        this.fieldOfStudy = fieldOfStudy;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public Date getStudentStartDate() {
        return studentStartDate;
    }

    public void setStudentStartDate(Date studentStartDate) {
        this.studentStartDate = studentStartDate;
    }

    public Boolean getAthlete() {
        return athlete;
    }

    public void setAthlete(Boolean athlete) {
        this.athlete = athlete;
    }
}
