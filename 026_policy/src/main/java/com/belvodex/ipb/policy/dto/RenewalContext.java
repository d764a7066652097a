/*
 * Carries the data for a renewal: its type, the original and renewed policy ids, dates, amounts,
 * policy number, reason and a system-generated flag. The constructors set only the renewal type
 * and the renewed policy id; every other field stays null or false until its setter runs.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.policy.domain.RenewalType;

import java.math.BigDecimal;
import java.util.Date;

@CanExtend
public class RenewalContext {
	private RenewalType renewalType;
	private Date renewalEffectiveDate;
	private Date revisedEffectiveDate;
	private Long originalPolicyId;
	private Long renewedPolicyId;
	private BigDecimal renewedPolicyGWT;
	private BigDecimal totalPaidAmount;
	private String policyNo;
	/**
	 * Defaults to false until setSysGeneratedTxInd is called.
	 */
	private boolean sysGeneratedTxInd;
	private String reason;

	
	/**
	 * Type-only form: the renewed policy id stays null.
	 */
	public RenewalContext(RenewalType renewalType) {
		this(renewalType, null);
	}
	
	/**
	 * Id-only form: renewalType stays null, so getRenewalType returns null until setRenewalType is
	 * called.
	 */
	public RenewalContext(Long renewedPolicyId) {
		this(null, renewedPolicyId);
	}
	
	/**
	 * All constructors end here; only these two fields are set at construction.
	 */
	public RenewalContext(RenewalType renewalType, Long renewedPolicyId) {
		super();
		this.renewalType = renewalType;
		this.renewedPolicyId = renewedPolicyId;
	}
	
	public Date getRenewalEffectiveDate() {
		return renewalEffectiveDate;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in renewalEffectiveDate.
	 */
	public void setRenewalEffectiveDate(Date renewedPolicyEffectiveDate) {
		this.renewalEffectiveDate = renewedPolicyEffectiveDate;
	}

	public Long getRenewedPolicyId() {
		return renewedPolicyId;
	}

	public void setRenewedPolicyId(Long renewedPolicyId) {
		this.renewedPolicyId = renewedPolicyId;
	}
	
	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public Long getOriginalPolicyId() {
		return originalPolicyId;
	}

	public void setOriginalPolicyId(Long originalPolicyId) {
		this.originalPolicyId = originalPolicyId;
	}

	public BigDecimal getRenewedPolicyGWT() {
		return renewedPolicyGWT;
	}

	public void setRenewedPolicyGWT(BigDecimal renewedPolicyGWT) {
		this.renewedPolicyGWT = renewedPolicyGWT;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public BigDecimal getTotalPaidAmount() {
		return totalPaidAmount;
	}

	public void setTotalPaidAmount(BigDecimal totalPaidAmount) {
		this.totalPaidAmount = totalPaidAmount;
	}

	public RenewalType getRenewalType() {
		return renewalType;
	}

	public void setRenewalType(RenewalType renewalType) {
		this.renewalType = renewalType;
	}

	public Date getRevisedEffectiveDate() {
		return revisedEffectiveDate;
	}

	public void setRevisedEffectiveDate(Date revisedEffectiveDate) {
		this.revisedEffectiveDate = revisedEffectiveDate;
	}

	public boolean isSysGeneratedTxInd() {
		return sysGeneratedTxInd;
	}

	public void setSysGeneratedTxInd(boolean sysGeneratedTxInd) {
		this.sysGeneratedTxInd = sysGeneratedTxInd;
	}

}
