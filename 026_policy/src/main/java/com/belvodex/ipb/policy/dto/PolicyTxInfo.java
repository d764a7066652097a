/*
 * Holds the options a caller supplies for a policy transaction: its date and reason, notice
 * settings, transaction type and subtype, and flags for rating, automation and out-of-sequence
 * handling. Instances start empty and are filled through setters, or duplicated by the protected
 * copy constructor available to subclasses. Several readers turn an unset (null) Boolean into a
 * definite answer, but with different defaults. isRatable treats null as true, while
 * isAutomatedRequest, getIsCte, isCalculatePremiumVariations and
 * isDisableVariationsRatingOptimization treat it as false.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyTransactionSubtype;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.io.Serializable;
import java.util.Date;

@CanExtend
@CanInvoke
public class PolicyTxInfo implements Serializable {

	private static final long serialVersionUID = 1459269964047600030L;

	@Deprecated
	private Date cancellationDate;
	
	private Date txDate;
	
	private String txReasonCd;
	
	private String txReasonOther;
	
	private Boolean useOriginalPolicyNumber;
	
	private Boolean printNotice;
	
	private Integer daysOfNotice;
	
	private String supportingData;
	
	private Boolean isFollowUpRequired;
	
	private Boolean calculatePremiumVariations;
	
	private Boolean disableVariationsRatingOptimization;
	
	private Boolean ratable;
	
	private Boolean automatedRequestInd;
	
	private Boolean isCte;
	
	/**
	 * Starts as false, so getInitiatedByUserInd returns false rather than null unless the setter
	 * is given null.
	 */
	private Boolean initiatedByUserInd = false;

	private PolicyTransactionType policyTxType;
	
	private PolicyTransactionSubtype policyTxSubtype;
	
	/**
	 * Returned as it is by isOOSE, so readers can see null.
	 */
	private Boolean isOOSE;
	
	/**
	 * Leaves every field null except initiatedByUserInd, which starts false.
	 */
	public PolicyTxInfo() {
	}
	
	/**
	 * Copy constructor
	 * 
	 * @param txInfo Information to be copied
	 */
	protected PolicyTxInfo(PolicyTxInfo txInfo) {
		// Shallow copy: both Date fields share the source's Date objects.
		// calculatePremiumVariations and disableVariationsRatingOptimization are not copied, so
		// the copy reports false for both until they are set. txInfo must not be null.
		this.txDate = txInfo.txDate;
		this.cancellationDate = txInfo.cancellationDate;
		this.txReasonCd = txInfo.txReasonCd;
		this.txReasonOther = txInfo.txReasonOther;
		this.useOriginalPolicyNumber = txInfo.useOriginalPolicyNumber;
		this.printNotice = txInfo.printNotice;
		this.daysOfNotice = txInfo.daysOfNotice;
		this.supportingData = txInfo.supportingData;
		this.isFollowUpRequired = txInfo.isFollowUpRequired;
		this.ratable = txInfo.ratable;
		this.automatedRequestInd = txInfo.automatedRequestInd;
		this.isCte = txInfo.isCte;
		this.initiatedByUserInd = txInfo.initiatedByUserInd;
		this.policyTxType = txInfo.policyTxType;
		this.policyTxSubtype = txInfo.policyTxSubtype;
		this.isOOSE = txInfo.isOOSE;
	}

	public Boolean getPrintNotice() {
		return printNotice;
	}

	public void setPrintNotice(Boolean printNotice) {
		this.printNotice = printNotice;
	}

	public Integer getDaysOfNotice() {
		return daysOfNotice;
	}

	public void setDaysOfNotice(Integer daysOfNotice) {
		this.daysOfNotice = daysOfNotice;
	}

	public String getSupportingData() {
		return supportingData;
	}

	public void setSupportingData(String supportingData) {
		this.supportingData = supportingData;
	}

	public Date getTxDate() {
		return txDate;
	}

	public void setTxDate(Date txDate) {
		this.txDate = txDate;
	}

	public String getTxReasonCd() {
		return txReasonCd;
	}

	public void setTxReasonCd(String txReasonCd) {
		this.txReasonCd = txReasonCd;
	}

	public String getTxReasonOther() {
		return txReasonOther;
	}

	public void setTxReasonOther(String txReasonOther) {
		this.txReasonOther = txReasonOther;
	}

	public Boolean getUseOriginalPolicyNumber() {
		return useOriginalPolicyNumber;
	}

	public void setUseOriginalPolicyNumber(Boolean useOriginalPolicyNumber) {
		this.useOriginalPolicyNumber = useOriginalPolicyNumber;
	}

	public Boolean getIsFollowUpRequired() {
		return isFollowUpRequired;
	}

	public void setIsFollowUpRequired(Boolean isFollowUpRequired) {
		this.isFollowUpRequired = isFollowUpRequired;
	}

	/**
	 * Only an explicit TRUE counts; null and FALSE both give false.
	 */
	public boolean isAutomatedRequest() {
		if ( Boolean.TRUE.equals(automatedRequestInd) ) {
			return true;
		}
		return false;
	}

	public void setAutomatedRequestInd(Boolean automatedTxInd) {
		this.automatedRequestInd = automatedTxInd;
	}

	public void setIsCte(Boolean isCte) {
		this.isCte = isCte;
	}

	/**
	 * The return type is boxed but the value is never null: an unset flag reads as false.
	 */
	public Boolean getIsCte() {
		if ( Boolean.TRUE.equals(isCte) ) {
			return true;
		}
		return false;
	}

	public Boolean getInitiatedByUserInd() {
		return initiatedByUserInd;
	}

	public void setInitiatedByUserInd(Boolean initiatedByUserInd) {
		this.initiatedByUserInd = initiatedByUserInd;
	}
	
	public PolicyTransactionType getPolicyTxType() {
		return policyTxType;
	}
	
	/**
	 * Sets the policy transaction type.
	 * @param policyTxType the policy transaction type
	 */
	public void setPolicyTxType(PolicyTransactionType policyTxType) {
		this.policyTxType = policyTxType;
	}

	@Deprecated
	public Date getCancellationDate() {
		return cancellationDate;
	}

	@Deprecated
	public void setCancellationDate(Date cancellationDate) {
		this.cancellationDate = cancellationDate;
	}
	
	/**
	 * Opposite default: a transaction is ratable unless explicitly FALSE. Example: a fresh
	 * instance returns true, and after setRatable(false) it returns false.
	 */
	public Boolean isRatable() {
		if (!Boolean.FALSE.equals(ratable)) {
			return true;
		}
		return false;
	}

	public void setRatable(Boolean ratable) {
		this.ratable = ratable;
	}

	public boolean isCalculatePremiumVariations() {
		return Boolean.TRUE.equals(calculatePremiumVariations);
	}
	
	public void setCalculatePremiumVariations(Boolean calculatePremiumVariations) {
		this.calculatePremiumVariations = calculatePremiumVariations;
	}
	
	public boolean isDisableVariationsRatingOptimization() {
		return Boolean.TRUE.equals(disableVariationsRatingOptimization);
	}
	
	public void setDisableVariationsRatingOptimization(Boolean disableVariationsRatingOptimization) {
		this.disableVariationsRatingOptimization = disableVariationsRatingOptimization;
	}
	/**
	 * Unlike the other flag readers, this returns the raw value, so callers must handle null.
	 */
	public  Boolean isOOSE() {
		return isOOSE;
	}

	public void setOOSE(Boolean isOOSE) {
		this.isOOSE = isOOSE;
	}

	public PolicyTransactionSubtype getPolicyTxSubtype() {
		return policyTxSubtype;
	}

	public void setPolicyTxSubtype(PolicyTransactionSubtype policyTxSubtype) {
		this.policyTxSubtype = policyTxSubtype;
	}
	
}
