/*
 * Serializable row of policy search results, one instance per matching policy, holding
 * identifiers, dates, product and producer codes, status values and indicator flags that the
 * search fills through the setters. Most accessors store and return the field as given, but
 * insuredName and insuredAddress are created empty on first read so callers can set their parts
 * without a null check. Three read-only methods derive values from the pair policyStatusCd and
 * timedPolicyStatusCd: a combined display code and the isCancelled and isExpired tests.
 */
package com.belvodex.ipb.policy.api.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.io.Serializable;
import java.util.Date;

@CanInvoke
@CanExtend
public class PolicySearchResult implements Serializable {
	/**
	 * Fixed serialization identifier; altering it breaks deserialization of instances written with
	 * the current value.
	 */
	private static final long serialVersionUID = -2237768870709332523L;
	private Long policyId;
	private Long bundleId;
	private String currencyCode;
	private Money actualPremium;
	private String policyNumber;
	private NameInfo insuredName;
	private Address insuredAddress;
	private Date effectiveDate;
	private Date expirationDate;
	private Date transactionEffectiveDate;
	private String customerNumber;
	private String productCode;
	/**
	 * Held as a Double, so a version may be fractional and is null when not set.
	 */
	private Double productVersion;
	/**
	 * Upper-case field name; the JavaBeans property derived from getLOB and setLOB is LOB, because
	 * a name whose first two letters are capitals is not lower-cased.
	 */
	private String LOB;
	private String countryCode;
	private String riskStateCode;
	private String policyTitle;
	private String producerCode;
	private Integer revisionNumber;
	private Integer pendingRevisionNumber;
	private PolicyStatus policyStatusCd;
	/**
	 * Second status value read together with policyStatusCd by getPolicyStatusDisplayCd,
	 * isCancelled and isExpired; isExpired consults only this one.
	 */
	private PolicyStatus timedPolicyStatusCd;
	private PolicyTransactionType txType;
	/**
	 * Indicator flags are boxed Booleans, so null, never set, is kept apart from false.
	 */
	private Boolean cancelNoticeInd;
	private Boolean manualRenewInd;
	private Boolean doNotRenewInd;
	private String subProducerCd;
	private Date inceptionDate;
	private Date renewalHandlingInceptionDate;
	private String brand;
	private String groupId;
	private String instanceName;
	private RootEntityType rootEntityType;
	private String contractTermTypeCd;
	private String underwriterCd;
	/**
	 * Two separate tax-exempt flags, one for the customer and one for the policy, each with its
	 * own accessor pair; the class never combines them.
	 */
	private Boolean taxExemptCustomerInd;
	private Boolean taxExemptPolicyInd;
	private String packageCd;
	private Date packageEffectiveDate;

	public RootEntityType getRootEntityType() {
		return rootEntityType;
	}

	public void setRootEntityType(RootEntityType rootEntityType) {
		this.rootEntityType = rootEntityType;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	/**
	 * Lazily creates and stores an empty NameInfo when none was set, so this getter never returns
	 * null and changes made to the returned object stay in this result; a serializer that calls
	 * the getter will therefore see a non-null name.
	 */
	public NameInfo getInsuredName() {
		if (insuredName == null) {
			insuredName = new NameInfo();
		}
		return insuredName;
	}

	public void setInsuredName(NameInfo insured) {
		this.insuredName = insured;
	}

	/**
	 * Same lazy default as getInsuredName: an empty Address is created, kept in the field and
	 * returned, so repeated calls return the same instance.
	 */
	public Address getInsuredAddress() {
		if (insuredAddress == null) {
			insuredAddress = new Address();
		}
		return insuredAddress;
	}

	public void setInsuredAddress(Address insuredAddress) {
		this.insuredAddress = insuredAddress;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Date getTransactionEffectiveDate() {
		return transactionEffectiveDate;
	}

	public void setTransactionEffectiveDate(Date transactionEffectiveDate) {
		this.transactionEffectiveDate = transactionEffectiveDate;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Double getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(Double productVersion) {
		this.productVersion = productVersion;
	}

	public String getLOB() {
		return LOB;
	}

	public void setLOB(String lOB) {
		LOB = lOB;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getRiskStateCode() {
		return riskStateCode;
	}

	public void setRiskStateCode(String riskStateCode) {
		this.riskStateCode = riskStateCode;
	}

	public String getPolicyTitle() {
		return policyTitle;
	}

	public void setPolicyTitle(String policyTitle) {
		this.policyTitle = policyTitle;
	}

	public String getProducerCode() {
		return producerCode;
	}

	public void setProducerCode(String producerCode) {
		this.producerCode = producerCode;
	}

	public Integer getRevisionNumber() {
		return revisionNumber;
	}

	public void setRevisionNumber(Integer revisionNumber) {
		this.revisionNumber = revisionNumber;
	}

	public Integer getPendingRevisionNumber() {
		return pendingRevisionNumber;
	}

	public void setPendingRevisionNumber(Integer pendingRevisionNumber) {
		this.pendingRevisionNumber = pendingRevisionNumber;
	}

	public PolicyStatus getPolicyStatusCd() {
		return policyStatusCd;
	}

	public void setPolicyStatusCd(PolicyStatus policyStatusCd) {
		this.policyStatusCd = policyStatusCd;
	}

	public PolicyStatus getTimedPolicyStatusCd() {
		return timedPolicyStatusCd;
	}

	public void setTimedPolicyStatusCd(PolicyStatus timedPolicyStatusCd) {
		this.timedPolicyStatusCd = timedPolicyStatusCd;
	}

	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public Money getActualPremium() {
		return actualPremium;
	}

	public void setActualPremium(Money actualPremium) {
		this.actualPremium = actualPremium;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public PolicyTransactionType getTxType() {
		return txType;
	}

	public void setTxType(PolicyTransactionType txType) {
		this.txType = txType;
	}

	public Boolean getCancelNoticeInd() {
		return cancelNoticeInd;
	}

	public void setCancelNoticeInd(Boolean cancelNoticeInd) {
		this.cancelNoticeInd = cancelNoticeInd;
	}

	public Boolean getManualRenewInd() {
		return manualRenewInd;
	}

	public void setManualRenewInd(Boolean manualRenewInd) {
		this.manualRenewInd = manualRenewInd;
	}

	public Boolean getDoNotRenewInd() {
		return doNotRenewInd;
	}

	public void setDoNotRenewInd(Boolean doNotRenewInd) {
		this.doNotRenewInd = doNotRenewInd;
	}

	public Long getBundleId() {
		return bundleId;
	}

	public void setBundleId(Long bundleId) {
		this.bundleId = bundleId;
	}

	/**
	 * Builds a display code by appending policyStatusCd, a hyphen and timedPolicyStatusCd.
	 * StringBuilder.append(Object) uses each value's toString and writes the text null for a null
	 * field, so with only policyStatusCd set the result ends in -null, and with neither set it is
	 * null-null. There is no setter and no backing field.
	 */
	public String getPolicyStatusDisplayCd() {
		StringBuilder policyStatusDisplayCd = new StringBuilder();
		policyStatusDisplayCd.append(policyStatusCd);
		policyStatusDisplayCd.append("-");
		policyStatusDisplayCd.append(timedPolicyStatusCd);
		return policyStatusDisplayCd.toString();
	}

	public String getSubProducerCd() {
		return subProducerCd;
	}

	public void setSubProducerCd(String subProducerCd) {
		this.subProducerCd = subProducerCd;
	}

	public Date getInceptionDate() {
		return inceptionDate;
	}

	public void setInceptionDate(Date inceptionDate) {
		this.inceptionDate = inceptionDate;
	}

	public Date getRenewalHandlingInceptionDate() {
		return renewalHandlingInceptionDate;
	}

	public void setRenewalHandlingInceptionDate(Date renewalHandlingInceptionDate) {
		this.renewalHandlingInceptionDate = renewalHandlingInceptionDate;
	}

	/**
	 * True only for the combination policyStatusCd cancelled with timedPolicyStatusCd inForce;
	 * cancelled with any other timed status, including null, gives false. Calling equals on the
	 * enum constants keeps null fields from throwing.
	 */
	public boolean isCancelled() {
		if (PolicyStatus.cancelled.equals(policyStatusCd) && PolicyStatus.inForce.equals(timedPolicyStatusCd)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Looks only at timedPolicyStatusCd, so policyStatusCd is ignored; a null timed status gives
	 * false without throwing because equals is called on the constant.
	 */
	public boolean isExpired() {
		return PolicyStatus.expired.equals(timedPolicyStatusCd);
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setContractTermTypeCd(String contractTermTypeCd) {
		this.contractTermTypeCd = contractTermTypeCd;
	}

	public String getContractTermTypeCd() {
		return contractTermTypeCd;
	}

	public void setUnderwriterCd(String underwriterCd) {
		this.underwriterCd = underwriterCd;
	}

	public String getUnderwriterCd() {
		return underwriterCd;
	}

	public void setTaxExemptPolicyInd(Boolean taxExemptPolicyInd) {
		this.taxExemptPolicyInd = taxExemptPolicyInd;
	}

	public Boolean getTaxExemptPolicyInd() {
		return taxExemptPolicyInd;
	}

	public void setTaxExemptCustomerInd(Boolean taxExemptCustomerInd) {
		this.taxExemptCustomerInd = taxExemptCustomerInd;
	}

	public Boolean getTaxExemptCustomerInd() {
		return taxExemptCustomerInd;
	}

	public void setPackageCd(String packageCd) {
		this.packageCd = packageCd;
	}

	public String getPackageCd() {
		return packageCd;
	}

	/**
	 * packageEffectiveDate is stored independently of effectiveDate and packageCd; nothing here
	 * checks that a package date is set only together with a package code.
	 */
	public void setPackageEffectiveDate(Date packageEffectiveDate) {
		this.packageEffectiveDate = packageEffectiveDate;
	}

	public Date getPackageEffectiveDate() {
		return packageEffectiveDate;
	}
}
