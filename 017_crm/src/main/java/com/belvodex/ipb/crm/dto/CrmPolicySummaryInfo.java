/*
 * Holds one policy or quote row for an account view: ids, bundle id, contract term, product,
 * actual premium, three separate status codes, renewal and cancellation flags, transaction type,
 * quote flag, broker name and phone, line of business, pending revision number, and customer,
 * brand and group identifiers. Only getters and setters are present, so nothing here checks or
 * derives one value from another. Every field starts null except isQuote, which starts false, and
 * pendingRevisionNo, which starts at 0.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Phone;
import com.belvodex.ipb.base.datatypes.CodeListInfo;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.base.datatypes.Term;

import java.io.Serializable;

@CanExtend
@CanInvoke
public class CrmPolicySummaryInfo implements Serializable {

	/**
	 * The fixed version 1L has to change only if the serialized form must stop matching older
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;

	private String policyNumber;

	private Long bundleId;

	private Term contractTerm;

	private CodeListInfo productCd;

	private Money actualPremium;

	/**
	 * policyStatusCd, timedPolicyStatusCd and policyStatusDisplayCd are set and read
	 * independently; none is computed from another here.
	 */
	private CodeListInfo policyStatusCd;

	private CodeListInfo timedPolicyStatusCd;
	
	private CodeListInfo policyStatusDisplayCd;
	
	/**
	 * These three flags are Boolean wrappers, so null means not set and differs from false;
	 * callers that unbox the getters' results fail on null.
	 */
	private Boolean doNotRenewInd;
	
	private Boolean manualRenewInd;
	
	private Boolean cancelNoticeInd;
	
	private CodeListInfo txType;
	
	/**
	 * A primitive boolean, so an unset row reads as false, not as unknown.
	 */
	private boolean isQuote;

	private String broker;

	private String brokerPhoneNumber;
	
	/**
	 * Unlike productCd, the line of business is kept as a plain String code, not as CodeListInfo.
	 */
	private String lobCd;
	
	/**
	 * An int, so 0 is returned both when no revision is pending and when the value was never set.
	 */
	private int pendingRevisionNo;

	private String customerNumber;
	
	private String brand;
	
	private String externalCustomerNumber;
	
	private String groupId;
	
	/**
	 * Because the accessors are named getIsQuote and setIsQuote, bean tools see a property called
	 * "isQuote", not "quote".
	 */
	public boolean getIsQuote() {
		return isQuote;
	}

	public void setIsQuote(boolean isQuote) {
		this.isQuote = isQuote;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public void setBundleId(Long bundleId) {
		this.bundleId = bundleId;
	}

	public Long getBundleId() {
		return bundleId;
	}

	public Term getContractTerm() {
		return contractTerm;
	}

	public void setContractTerm(Term contractTerm) {
		this.contractTerm = contractTerm;
	}

	public CodeListInfo getProductCd() {
		return productCd;
	}

	public void setProductCd(CodeListInfo productCd) {
		this.productCd = productCd;
	}

	public Money getActualPremium() {
		return actualPremium;
	}

	public void setActualPremium(Money actualPremium) {
		this.actualPremium = actualPremium;
	}

	public CodeListInfo getPolicyStatusCd() {
		return policyStatusCd;
	}

	public void setPolicyStatusCd(CodeListInfo policyStatusCd) {
		this.policyStatusCd = policyStatusCd;
	}

	public CodeListInfo getTimedPolicyStatusCd() {
		return timedPolicyStatusCd;
	}

	public void setTimedPolicyStatusCd(CodeListInfo timedPolicyStatusCd) {
		this.timedPolicyStatusCd = timedPolicyStatusCd;
	}

	public CodeListInfo getPolicyStatusDisplayCd() {
		return policyStatusDisplayCd;
	}

	public void setPolicyStatusDisplayCd(CodeListInfo policyStatusDisplayCd) {
		this.policyStatusDisplayCd = policyStatusDisplayCd;
	}

	public CodeListInfo getTxType() {
		return txType;
	}

	public void setTxType(CodeListInfo txType) {
		this.txType = txType;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBroker() {
		return broker;
	}

	public void setBroker(String broker) {
		this.broker = broker;
	}

	@Phone
	public String getBrokerPhoneNumber() {
		return brokerPhoneNumber;
	}

	public void setBrokerPhoneNumber(String brokerPhoneNumber) {
		this.brokerPhoneNumber = brokerPhoneNumber;
	}

	public String getLobCd() {
		return lobCd;
	}

	public void setLobCd(String lobCd) {
		this.lobCd = lobCd;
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

	public int getPendingRevisionNo() {
		return pendingRevisionNo;
	}

	public void setPendingRevisionNo(int pendingRevisionNo) {
		this.pendingRevisionNo = pendingRevisionNo;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}
	
	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}
	
	public String getExternalCustomerNumber() {
		return externalCustomerNumber;
	}

	public void setExternalCustomerNumber(String externalCustomerNumber) {
		this.externalCustomerNumber = externalCustomerNumber;
	}
	
	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
