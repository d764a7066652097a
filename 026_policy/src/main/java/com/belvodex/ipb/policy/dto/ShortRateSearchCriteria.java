/*
 * Serializable search filter for short-rate rules, holding a description, country, state/province,
 * product and cancellation-reason codes, an effective and expiration date and an Active/Expired
 * status. The getters marked with Lookup name the lookup list each code belongs to. setCountry
 * keeps a state/province code only for country "US", so the country has to be set before the state
 * or province. getShortRatePolicyDTO turns part of the filter into a ShortRatePolicy.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;

import java.io.Serializable;
import java.util.Date;

@CanExtend
@CanInvoke
public class ShortRateSearchCriteria implements Serializable {
	
	private static final long serialVersionUID = -6214067436933273143L;
	private String description;
	protected String country;
	protected String stateProvinceCode;
	protected String productCode;
	protected String cancellationReason;
	protected Date effectiveDate;
	private Date expirationDate;
	private ShorRateRuleStatus status;
	
	/**
	 * Also used by ShortRateSearchResult, which picks one of these values from a rule's expiration
	 * date.
	 */
	@CanInvoke
	public  enum  ShorRateRuleStatus { Active, Expired }
	
	/**
	 * Copies only cancellation reason, product code and state/province code; country, effective
	 * date and every other field of the returned policy stay null or zero.
	 */
	public ShortRatePolicy getShortRatePolicyDTO() {
		ShortRatePolicy result = new ShortRatePolicy();
		result.setCancellationReason(cancellationReason);
		result.setProductCode(productCode);
		result.setStateProvinceCode(stateProvinceCode);
		return result;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Lookup("Country")
	public String getCountry() {
		return country;
	}

	/**
	 * Example: setStateProvinceCode("CA") then setCountry("CA") leaves the state code null, while
	 * setCountry("US") keeps it; a null country also clears it, since equals is called on the
	 * constant.
	 */
	public void setCountry(String country) {
		this.country = country;
		if (!"US".equals(country)) {
			stateProvinceCode = null;
		}
	}

	public String getStateProvinceCode() {
		return stateProvinceCode;
	}
	
	public void setStateProvinceCode(String stateProvinceCode) {
		this.stateProvinceCode = stateProvinceCode;
	}
	
	@Lookup("Product")
	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	@Lookup("CancellationReason")
	public String getCancellationReason() {
		return cancellationReason;
	}

	public void setCancellationReason(String cancellationReason) {
		this.cancellationReason = cancellationReason;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date policyEffectiveDate) {
		effectiveDate = policyEffectiveDate;
	}

	public void setStatus(ShorRateRuleStatus status) {
		this.status = status;
	}

	public ShorRateRuleStatus getStatus() {
		return status;
	}	
}
