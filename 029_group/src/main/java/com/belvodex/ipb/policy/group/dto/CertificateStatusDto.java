/*
 * Carries a snapshot of one certificate's status: id and policy numbers, two status values, the
 * transaction type, the effective and transaction dates, a current-revision flag and the last
 * cancellation date. Everything is set in the constructor and exposed only through getters, and no
 * method here reassigns a field afterwards.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.util.Date;

@Internal
public class CertificateStatusDto {

	private Long id;
	private String masterPolicyNumber;
	private String policyNumber;
	private PolicyStatus policyStatusCd;
	private PolicyStatus timedPolicyStatusCd;
	private PolicyTransactionType txType;
	private Date effective;
	private Date transactionEffectiveDate;
	private Boolean currentRevisionInd;
	private Date lastCancellationDate;
	
	/**
	 * Arguments are positional, and several neighbouring ones share a type, such as the two
	 * PolicyStatus values and the two dates after txType. A swapped call therefore still compiles,
	 * so callers must keep this exact order.
	 */
	public CertificateStatusDto(Long id, String masterPolicyNumber, String policyNumber, PolicyStatus policyStatusCd, PolicyStatus timedPolicyStatusCd, 
			PolicyTransactionType txType, Date effective, Date transactionEffectiveDate, Boolean currentRevisionInd, Date lastCancellationDate) {
		this.id = id;
		this.masterPolicyNumber = masterPolicyNumber;
		this.policyNumber = policyNumber;
		this.policyStatusCd = policyStatusCd;
		this.timedPolicyStatusCd = timedPolicyStatusCd;
		this.txType = txType;
		this.effective = effective;
		this.transactionEffectiveDate = transactionEffectiveDate;
		this.currentRevisionInd = currentRevisionInd;
		this.lastCancellationDate = lastCancellationDate;
	}

	public Date getLastCancellationDate() {
		return lastCancellationDate;
	}
	
	public Date getEffective() {
		return effective;
	}

	public Long getId() {
		return id;
	}

	public String getMasterPolicyNumber() {
		return masterPolicyNumber;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public PolicyStatus getPolicyStatusCd() {
		return policyStatusCd;
	}
	
	public PolicyStatus getTimedPolicyStatusCd() {
		return timedPolicyStatusCd;
	}

	public Date getTransactionEffectiveDate() {
		return transactionEffectiveDate;
	}

	public PolicyTransactionType getTxType() {
		return txType;
	}

	/**
	 * Returns a Boolean that may be null, so unboxing it without a check can throw.
	 */
	public Boolean isCurrentRevisionInd() {
		return currentRevisionInd;
	}
	
}
