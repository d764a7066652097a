/*
 * Persists a policy bundle with three extra fields: case number, proposal number and proposal
 * name. The proposal number is set only by the public constructor and has no setter, so it stays
 * fixed. The other two can be changed through setters.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyBundle;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * This class represents a <i>GroupPolicyBundle</i> object.<br>
 * It extends the <i>PolicyBundle</i> class and introduces few extra attributes.
 */
@Entity
@CanExtend
@CanInvoke
public class GroupPolicyBundle extends PolicyBundle {

	private static final long serialVersionUID = 8955009063441188655L;

	@Column(length = 20)
	private String caseNumber;
	/**
	 * The unique constraint makes the database reject a second bundle row with the same proposal
	 * number.
	 */
	@Column(length = 20, unique = true)
	private String proposalNumber;
	@Column(length = 50)
	private String proposalName;

	/**
	 * JPA needs this no-argument constructor, and protected access keeps application code on the
	 * public one.
	 */
	protected GroupPolicyBundle() { }

	public GroupPolicyBundle(String proposalNumber) {
		this.proposalNumber = proposalNumber;
	}

	public String getCaseNumber() {
		return caseNumber;
	}

	public void setCaseNumber(String caseNumber) {
		this.caseNumber = caseNumber;
	}

	public String getProposalNumber() {
		return proposalNumber;
	}

	public String getProposalName() {
		return proposalName;
	}

	public void setProposalName(String proposalName) {
		this.proposalName = proposalName;
	}
}
