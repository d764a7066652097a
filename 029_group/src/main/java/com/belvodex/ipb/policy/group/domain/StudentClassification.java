/*
 * Decides which sponsor relationships fall into a student participant class, and whether two
 * student classes can overlap. isEligible accepts only a Student relationship whose status,
 * athlete flag and type all pass this class's filters. An empty set or a null flag places no limit
 * on that attribute. isIntersection compares the athlete flag and all three code sets of two
 * student classes, so field of study counts only there. clearRelatedEntities empties the three
 * code collections.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.participant.relationship.RelationshipToSponsor;
import com.belvodex.ipb.policy.group.domain.participant.relationship.Student;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;

import org.springframework.util.Assert;

/**
 *
 * A participant classification that matches student relationships to sponsor.
 *
 */
@Entity
@CanInvoke
@CanExtend
public class StudentClassification extends ParticipantClassification {

    private static final long serialVersionUID = -8814931107334289403L;

    /**
     * Null means athletes and non-athletes both qualify; TRUE or FALSE requires a student with
     * exactly that flag.
     */
    private Boolean studentAthlete;

    /**
     * Each code set is stored in its own table keyed by participantClass_id; an empty set means
     * the attribute is unrestricted.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "ParticipantClass_StudentStatus", joinColumns = @JoinColumn(name = "participantClass_id"))
    @Column(name = "studentStatusCd")
    private Set<String> studentStatuses = new HashSet<String>();

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "ParticipantClass_StudentType", joinColumns = @JoinColumn(name = "participantClass_id"))
    @Column(name = "studentTypeCd")
    private Set<String> studentTypes = new HashSet<String>();

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "ParticipantClass_FieldOfStudy", joinColumns = @JoinColumn(name = "participantClass_id"))
    @Column(name = "fieldOfStudyCd")
    private Set<String> fieldsOfStudy = new HashSet<String>();

    public Boolean getStudentAthlete() { return this.studentAthlete; }
    public void setStudentAthlete(Boolean studentAthlete) { this.studentAthlete = studentAthlete; }


    public Set<String> getStudentStatuses() { return this.studentStatuses; }
    public void setStudentStatuses(Set<String> studentStatuses) { this.studentStatuses = studentStatuses; }

    public Set<String> getStudentTypes() { return this.studentTypes; }
    public void setStudentTypes(Set<String> studentTypes) { this.studentTypes = studentTypes; }

    public Set<String> getFieldsOfStudy() { return this.fieldsOfStudy; }
    public void setFieldsOfStudy(Set<String> fieldsOfStudy) { this.fieldsOfStudy = fieldsOfStudy; }


    @Override
    public boolean isEligible(RelationshipToSponsor relationship) {
        // A null relationship, or any relationship that is not a Student, is never eligible.
        if (relationship != null && relationship instanceof Student && isEligible((Student) relationship)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isIntersection(ParticipantClassification participantClassification) {
        // Spring's Assert throws IllegalArgumentException when the argument is null.
        Assert.notNull(participantClassification, "Participant classification should not be null");

        // A classification of any other subtype is never treated as overlapping a student class.
        if (participantClassification instanceof StudentClassification == false) {
            return false;
        }

        StudentClassification studentClassification = (StudentClassification) participantClassification;

        // All four checks must pass, so a single disjoint attribute is enough to rule out overlap.
        if (studentAthleteIntersects(studentClassification.getStudentAthlete()) && setsIntersection(this.studentStatuses,
                studentClassification.getStudentStatuses()) && setsIntersection(this.studentTypes, studentClassification
                .getStudentTypes()) && setsIntersection(this.fieldsOfStudy, studentClassification.getFieldsOfStudy())) {
            return true;
        }
        return false;
    }

    /**
     * Example: with statuses {"FT"}, athlete flag null and no types, a student with status "FT"
     * passes whatever its athlete flag and type are, while a student with a null status fails.
     */
    protected boolean isEligible(Student student) {
        if (studentStatusMatches(student.getStudentStatus()) && studentAthleteMatches(student.getStudentAthlete()) && studentTypeMatches
                (student.getStudentType())) {
            return true;
        }
        return false;
    }

    /**
     * Once the set has codes, a student with no status is rejected, since it cannot be shown to
     * match.
     */
    protected boolean studentStatusMatches(String studentStatus) {
        if (!this.studentStatuses.isEmpty()) {
            if (studentStatus == null || !this.studentStatuses.contains(studentStatus)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Boolean.equals compares values, so two separate TRUE objects still match.
     */
    protected boolean studentAthleteMatches(Boolean studentAthlete) {
        if (this.studentAthlete != null) {
            if (studentAthlete == null || !this.studentAthlete.equals(studentAthlete)) {
                return false;
            }
        }
        return true;
    }

    protected boolean studentTypeMatches(String studentType) {
        if (!this.studentTypes.isEmpty()) {
            if (studentType == null || !this.studentTypes.contains(studentType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * If either side leaves the flag open the two classes can share students; for example TRUE
     * against FALSE returns false, while TRUE against null returns true.
     */
    protected boolean studentAthleteIntersects(Boolean studentAthlete) {
        if ((this.studentAthlete == null) || (studentAthlete == null)) {
            return true;
        }
        if (!this.studentAthlete.equals(studentAthlete)) {
            return false;
        }
        return true;
    }

    @Override
    public void clearRelatedEntities() {
        studentTypes.clear();
        studentStatuses.clear();
        fieldsOfStudy.clear();
    }
}
