/*
 * Extends PolicyBundleDto with three read-only values for a group policy bundle: a creation date,
 * a proposal number and a proposal name.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.SubmissionStatus;
import com.belvodex.ipb.policy.dto.PolicyBundleDto;

import java.util.Date;

@CanExtend
@CanInvoke
public class GroupPolicyBundleDto extends PolicyBundleDto {
	
	private static final long serialVersionUID = 1849792837219281805L;
	private Date createdOn;
	private String proposalNumber;
	private String proposalName;

	/**
	 * The first five arguments go unchanged to the PolicyBundleDto constructor, and only the last
	 * three are kept here, with no setters to change them later.
	 */
	public GroupPolicyBundleDto(Long id, Date submissionDate, SubmissionStatus status, String broker,
			Date emptyBundleDate, Date createdOn, String proposalNumber, String proposalName) {
		super(id, submissionDate, status, broker, emptyBundleDate);
		this.createdOn = createdOn;
		this.proposalNumber = proposalNumber;
		this.proposalName = proposalName;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public String getProposalNumber() {
		return proposalNumber;
	}

	public String getProposalName() {
		return proposalName;
	}
}
