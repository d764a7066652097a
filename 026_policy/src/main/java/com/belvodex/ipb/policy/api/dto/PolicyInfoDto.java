/*
 * Serializable bean that groups customer, insured name, contact, address, producer, currency, term
 * and risk-location values about a policy so they can be passed between components as one object.
 * Every member is a plain field with a getter and setter; no accessor derives, defaults or
 * validates anything, so any field a caller leaves unset reads back as null.
 */
package com.belvodex.ipb.policy.api.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.Phone;

import java.io.Serializable;
import java.util.Currency;
import java.util.Date;

/**
 * Data transfer object for policy related information.
 *
 */
@CanInvoke
public class PolicyInfoDto implements Serializable {
	/**
	 * Fixed serialization identifier; changing it makes previously serialized instances fail to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = -5040907033929439896L;

	private String customerNumber;

	private NameInfo insuredNameInfo;

	/**
	 * Plain-string phone number kept alongside the deprecated Phone field below; the two are
	 * stored separately and setting one does not update the other.
	 */
	private String phoneNumber;

	@Deprecated
	private Phone phone;

	private Address primaryAddress;

	/**
	 * Holds a second Address independent of primaryAddress; the class never copies between them,
	 * so callers must fill whichever one the reading side expects.
	 */
	private Address primaryAddressEntity;

	private String producerCd;

	private String subProducerCd;

	/**
	 * A java.util.Currency rather than a free-form string, so only currencies that the Currency
	 * class recognises by ISO 4217 code can be stored here.
	 */
	private Currency policyCurrency;

	private Date termEffectiveDate;

	private String riskStateCd;

	private String riskPostalCode;
	
	private String underwriterCd;
	
	private String brandCd;

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public NameInfo getInsuredNameInfo() {
		return insuredNameInfo;
	}

	public void setInsuredNameInfo(NameInfo insuredNameInfo) {
		this.insuredNameInfo = insuredNameInfo;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@Deprecated
	public Phone getPhone() {
		return phone;
	}

	@Deprecated
	public void setPhone(Phone phone) {
		this.phone = phone;
	}

	public Address getPrimaryAddress() {
		return primaryAddress;
	}

	public void setPrimaryAddress(Address primaryAddress) {
		this.primaryAddress = primaryAddress;
	}

	public Address getPrimaryAddressEntity() {
		return primaryAddressEntity;
	}

	public void setPrimaryAddressEntity(Address primaryAddressEntity) {
		this.primaryAddressEntity = primaryAddressEntity;
	}

	public String getProducerCd() {
		return producerCd;
	}

	public void setProducerCd(String producerCd) {
		this.producerCd = producerCd;
	}

	public Currency getPolicyCurrency() {
		return policyCurrency;
	}

	public void setPolicyCurrency(Currency policyCurrency) {
		this.policyCurrency = policyCurrency;
	}

	public Date getTermEffectiveDate() {
		return termEffectiveDate;
	}

	public void setTermEffectiveDate(Date termEffectiveDate) {
		this.termEffectiveDate = termEffectiveDate;
	}

	public String getSubProducerCd() {
		return subProducerCd;
	}

	public void setSubProducerCd(String subProducerCd) {
		this.subProducerCd = subProducerCd;
	}

	public String getRiskStateCd() {
		return riskStateCd;
	}

	public void setRiskStateCd(String riskStateCd) {
		this.riskStateCd = riskStateCd;
	}

	public String getRiskPostalCode() {
		return riskPostalCode;
	}

	public void setRiskPostalCode(String riskPostalCode) {
		this.riskPostalCode = riskPostalCode;
	}

	public String getUnderwriterCd() {
		return underwriterCd;
	}

	public void setUnderwriterCd(String underwriterCd) {
		this.underwriterCd = underwriterCd;
	}
	
	public String getBrandCd() {
		return brandCd;
	}
	
	public void setBrandCd(String brandCd) {
		this.brandCd = brandCd;
	}
}
