/*
 * Describes a participant's employment with the sponsor through job, status, type, pay and
 * membership attributes, all optional. Employee classifications read these values to decide
 * eligibility: the eligibility test accepts an employment only when its job code, pay type and
 * union flag match what the classification lists.
 */
package com.belvodex.ipb.policy.group.domain.participant.relationship;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

/**
 * The participant is employed by the sponsor.
 */
@Entity
@CanInvoke
@CanExtend
public class Employment extends RelationshipToSponsor {

    private static final long serialVersionUID = 1L;

    /**
     * Matched against a classification's job codes: J2 passes a classification that lists J1 and
     * J2, and J3 does not.
     */
    @Column(length = 50)
    private String jobCode;

    @Column(length = 20)
    private String employmentStatus;

    @Column(length = 20)
    private String employmentType;

    /**
     * Stored by constant name, so renaming SALARY or HOURLY would leave existing rows unreadable;
     * classifications list these same names as strings.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private PayType payType;

    @Column(length = 20)
    private String payClass;

    /**
     * Boolean rather than boolean, so unset stays null and is distinct from false.
     */
    private Boolean expatriate;

    /**
     * A null value does not meet a classification that requires union members to be TRUE, as the
     * eligibility test checks.
     */
    private Boolean unionMember;

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public String getPayClass() {
        return payClass;
    }

    public void setPayClass(String payClass) {
        this.payClass = payClass;
    }

    public Boolean getExpatriate() {
        return expatriate;
    }

    public void setExpatriate(Boolean expatriate) {
        this.expatriate = expatriate;
    }

    public Boolean getUnionMember() {
        return unionMember;
    }

    public void setUnionMember(Boolean unionMember) {
        this.unionMember = unionMember;
    }
}
