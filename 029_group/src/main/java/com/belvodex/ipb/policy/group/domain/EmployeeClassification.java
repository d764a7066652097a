/*
 * Holds the employment criteria that a participant class uses to admit employees and to check for
 * overlap with another class. Each criterion is either a set of accepted codes, where an empty set
 * accepts any value, or a Boolean flag, where null accepts any value. The final
 * isEligible(RelationshipToSponsor) narrows the relationship to Employment and hands it to the
 * protected isEligible, which ANDs the per-field match methods together. isIntersection instead
 * compares two classifications criterion by criterion, using the Intersects methods for the flags
 * and the inherited setsIntersection for the sets.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.participant.relationship.Employment;
import com.belvodex.ipb.policy.group.domain.participant.relationship.PayType;
import com.belvodex.ipb.policy.group.domain.participant.relationship.RelationshipToSponsor;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;

import org.springframework.util.Assert;

@Entity
@CanInvoke
@CanExtend
public class EmployeeClassification extends ParticipantClassification {
	
	private static final long serialVersionUID = -2876549520905242375L;
	/**
	 * Null means the class does not restrict on expatriate status; true or false requires that
	 * exact value.
	 */
	private Boolean expatriate;
	private Boolean unionMember;
	/**
	 * Each set below is loaded eagerly from its own collection table keyed by participantClass_id,
	 * so the match methods can read it without a further fetch; an empty set places no restriction
	 * on that attribute.
	 */
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "ParticipantClass_JobCodes", joinColumns = @JoinColumn(name="participantClass_id"))
	@Column(name = "jobCodeCd")
	private Set<String> jobCodes = new HashSet<String>();
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "ParticipantClass_EmplStatus", joinColumns = @JoinColumn(name="participantClass_id"))
	@Column(name = "employmentStatusCd")
	private Set<String> employmentStatuses = new HashSet<String>();
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "ParticipantClass_EmplType", joinColumns = @JoinColumn(name="participantClass_id"))
	@Column(name = "employmentTypeCd")
	private Set<String> employmentTypes = new HashSet<String>();
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "ParticipantClass_PayClass", joinColumns = @JoinColumn(name="participantClass_id"))
	@Column(name = "payClassCd")
	private Set<String> payClasses = new HashSet<String>();
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "ParticipantClass_PayType", joinColumns = @JoinColumn(name="participantClass_id"))
	@Column(name = "payTypeCd")
	private Set<String> payTypes = new HashSet<String>();
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "ParticipantClass_Departments", joinColumns = @JoinColumn(name="participantClass_id"))
	@Column(name = "departmentId")
	private Set<String> departments = new HashSet<String>();
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "ParticipantClass_Divisions", joinColumns = @JoinColumn(name="participantClass_id"))
	@Column(name = "divisionId")
	private Set<String> divisions = new HashSet<String>();
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "ParticipantClass_Locations", joinColumns = @JoinColumn(name="participantClass_id"))
	@Column(name = "locationId")
	private Set<String> locations = new HashSet<String>();
	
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

	/**
	 * Returns the stored set itself, so adding to or removing from it changes this class's
	 * criteria directly.
	 */
	public Set<String> getJobCodes() {
		return jobCodes;
	}

	/**
	 * Replaces the set reference rather than copying into it; the match methods call isEmpty on
	 * these fields, so each set must be non-null.
	 */
	public void setJobCodes(Set<String> jobCodes) {
		this.jobCodes = jobCodes;
	}

	public Set<String> getEmploymentStatuses() {
		return employmentStatuses;
	}

	public void setEmploymentStatuses(Set<String> employmentStatuses) {
		this.employmentStatuses = employmentStatuses;
	}

	public Set<String> getEmploymentTypes() {
		return employmentTypes;
	}

	public void setEmploymentTypes(Set<String> employmentTypes) {
		this.employmentTypes = employmentTypes;
	}

	public Set<String> getPayClasses() {
		return payClasses;
	}

	public void setPayClasses(Set<String> payClasses) {
		this.payClasses = payClasses;
	}

	public Set<String> getPayTypes() {
		return payTypes;
	}

	public void setPayTypes(Set<String> payTypes) {
		this.payTypes = payTypes;
	}

	public Set<String> getDepartments() {
		return departments;
	}

	public void setDepartments(Set<String> departments) {
		this.departments = departments;
	}
	
	public Set<String> getDivisions() {
		return divisions;
	}

	public void setDivisions(Set<String> divisions) {
		this.divisions = divisions;
	}

	public Set<String> getLocations() {
		return locations;
	}

	public void setLocations(Set<String> locations) {
		this.locations = locations;
	}

	/**
	 * Final, so subclasses change eligibility only through the protected isEligible(Employment)
	 * and the match methods it calls.
	 */
	@Override
	public final boolean isEligible(RelationshipToSponsor relationship) {
		// Null and any relationship that is not an Employment are never eligible, and they return
		// false without checking any criterion.
		if (relationship != null && relationship instanceof Employment && isEligible((Employment) relationship)) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean isIntersection(ParticipantClassification participantClassification) {
		// A null argument fails fast with IllegalArgumentException from Spring's Assert, while a
		// classification of another type simply does not intersect.
		Assert.notNull(participantClassification, "Participant Classification should not be null");
		if (!(participantClassification instanceof EmployeeClassification)) {
			return false;
		}
		EmployeeClassification employeeClassification = (EmployeeClassification)participantClassification;
		
		// All ten criteria must overlap for the two classes to intersect; the flags use the
		// lenient Intersects rules rather than the stricter Matches rules used for eligibility.
		if (expatriateIntersects(employeeClassification.getExpatriate()) && unionMemberIntersects(employeeClassification.getUnionMember())
				&& setsIntersection(jobCodes, employeeClassification.getJobCodes())
				&& setsIntersection(employmentStatuses, employeeClassification.getEmploymentStatuses())
				&& setsIntersection(employmentTypes, employeeClassification.getEmploymentTypes())
				&& setsIntersection(payClasses, employeeClassification.getPayClasses())
				&& setsIntersection(payTypes, employeeClassification.getPayTypes())
				&& setsIntersection(departments, employeeClassification.getDepartments())
				&& setsIntersection(divisions, employeeClassification.getDivisions())
				&& setsIntersection(locations, employeeClassification.getLocations())) {
			return true;
		}
		return false;
	}
	
	protected boolean isEligible(Employment employment) {
		// Checks job code, employment status, expatriate, pay type, union member, pay class and
		// employment type in that order; && stops at the first criterion that fails.
		if (jobCodeMatches(employment.getJobCode()) && employmentStatusMatches(employment.getEmploymentStatus())
				&& expatriateMatches(employment.getExpatriate()) && payTypeMatches(employment.getPayType())
				&& unionMemberMatches(employment.getUnionMember()) && payClassMatches(employment.getPayClass())
				&& employmentTypeMatches(employment.getEmploymentType())) {
			return true;
		}
		return false;
	}

	protected boolean jobCodeMatches(String jobCode) {
		// When codes are configured, an employee without a job code fails: for example, jobCodes
		// {A, B} rejects null and C but accepts A, while an empty set accepts anything including
		// null.
		if (!jobCodes.isEmpty() && (jobCode == null || !jobCodes.contains(jobCode))) {
			return false;
		}
		return true;
	}

	protected boolean employmentStatusMatches(String employmentStatus) {
		if (!employmentStatuses.isEmpty() && (employmentStatus == null || !employmentStatuses.contains(employmentStatus))) {
			return false;
		}
		return true;
	}

	protected boolean expatriateMatches(Boolean expatriate) {
		// Unlike expatriateIntersects, a configured flag rejects an employee whose flag is null:
		// with expatriate set to true, an employment value of null or false fails.
		if (this.expatriate != null && (expatriate == null || !this.expatriate.equals(expatriate))) {
			return false;
		}
		return true;
	}

	protected boolean payTypeMatches(PayType payType) {
		// Pay types are stored as enum constant names, so the employee's PayType is compared by
		// name(); renaming a constant would stop existing stored codes from matching.
		if (!payTypes.isEmpty() && (payType == null || !payTypes.contains(payType.name()))) {
			return false;
		}
		return true;
	}

	protected boolean unionMemberMatches(Boolean unionMember) {
		// Same rule as expatriateMatches: a configured union flag requires an equal, non-null
		// value on the employment.
		if (this.unionMember != null && (unionMember == null || !this.unionMember.equals(unionMember))) {
			return false;
		}
		return true;
	}

	protected boolean payClassMatches(String payClass) {
		if (!payClasses.isEmpty() && (payClass == null || !payClasses.contains(payClass))) {
			return false;
		}
		return true;
	}

	protected boolean employmentTypeMatches(String employmentType) {
		if (!employmentTypes.isEmpty() && (employmentType == null || !employmentTypes.contains(employmentType))) {
			return false;
		}
		return true;
	}
	
	/**
	 * An empty expatriate field on either side intersects with any value (null or true or false).
	 */
	protected boolean expatriateIntersects(Boolean expatriate) {
		// Only two non-null, unequal values fail: true against false returns false, while true
		// against null returns true.
		if (this.expatriate != null && expatriate != null && !this.expatriate.equals(expatriate)) {
			return false;
		}
		return true;
	}
	
	/**
	 * An empty union member field on either side intersects with any value; two set values intersect only when equal.
	 */
	protected boolean unionMemberIntersects(Boolean unionMember) {
		if (this.unionMember != null && unionMember != null && !this.unionMember.equals(unionMember)) {
			return false;
		}
		return true;
	}

	@Override
	public void clearRelatedEntities() {
		// Empties the sets in place rather than assigning new ones, so the entity keeps the same
		// collection instances it already holds.
		jobCodes.clear();
		employmentStatuses.clear();
		employmentTypes.clear();
		payClasses.clear();
		payTypes.clear();
	}

}
