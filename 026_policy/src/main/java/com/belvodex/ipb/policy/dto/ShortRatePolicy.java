/*
 * Serializable value holder for a policy's short-rate inputs: policy and product codes, location,
 * cancellation reason, effective date, day counts, term premium and in-force amounts, term type
 * and underwriting company. Each plain field has its own getter and setter with no checks, so
 * nulls and any int value are stored as given. The product details required by PolicyProductAware
 * are not kept in plain fields; they are read through a separate policyProductInfo object that
 * only setPolicyProductInfo assigns. Until that setter has run, getProductVersion, getProductCd
 * and getLOB all return null.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;
import com.belvodex.ipb.policy.dto.product.PolicyProductInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@CanExtend
@CanInvoke
public class ShortRatePolicy implements PolicyProductAware, Serializable {


	private static final long serialVersionUID = -6215063436933273443L;
	private String policyNumber;
	private String productCode;
	private Date effectiveDate;
	private String cancellationReason;
	private String country;
	private String stateProvinceCode;
	private int daysInUse;	//No of Days of Active Coverage
	private int daysOfTerm; // No of days in Term
	private BigDecimal termInForce;
	private BigDecimal termPremium;
	private String termType;
	private String underwritingCompany;

    /**
     * Null until setPolicyProductInfo is called, which is why the three product getters test it
     * before delegating.
     */
    private PolicyProductAware policyProductInfo;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date policyEffectiveDate) {
		effectiveDate = policyEffectiveDate;
	}

	public String getCancellationReason() {
		return cancellationReason;
	}

	public void setCancellationReason(String cancellationReason) {
		this.cancellationReason = cancellationReason;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getStateProvinceCode() {
		return stateProvinceCode;
	}
	
	public void setStateProvinceCode(String stateProvinceCode) {
		this.stateProvinceCode = stateProvinceCode;
	}
	
	public int getDaysInUse() {
		return daysInUse;
	}
	
	public void setDaysInUse(int daysInUse) {
		this.daysInUse = daysInUse;
	}

	/**
	 * @return the daysOfTerm
	 */
	public int getDaysOfTerm() {
		return daysOfTerm;
	}

	/**
	 * @param daysOfTerm the daysOfTerm to set
	 */
	public void setDaysOfTerm(int daysOfTerm) {
		this.daysOfTerm = daysOfTerm;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	/**
	 * @return the termPremium
	 */
	public BigDecimal getTermPremium() {
		return termPremium;
	}

	/**
	 * @param termPremium the termPremium to set
	 */
	public void setTermPremium(BigDecimal termPremium) {
		this.termPremium = termPremium;
	}

	/**
	 * @return the termType
	 */
	public String getTermType() {
		return termType;
	}

	/**
	 * @param termType the termType to set
	 */
	public void setTermType(String termType) {
		this.termType = termType;
	}

	/**
	 * @return the underwritingCompany
	 */
	public String getUnderwritingCompany() {
		return underwritingCompany;
	}

	/**
	 * @param underwritingCompany the underwritingCompany to set
	 */
	public void setUnderwritingCompany(String underwritingCompany) {
		this.underwritingCompany = underwritingCompany;
	}

	/**
	 * @return the termInForce
	 */
	public BigDecimal getTermInForce() {
		return termInForce;
	}

	/**
	 * @param termInForce the termInForce to set
	 */
	public void setTermInForce(BigDecimal termInForce) {
		this.termInForce = termInForce;
	}

    /**
     * Stores a new PolicyProductInfo built from the argument rather than the caller's reference,
     * so once this has run the field always holds a PolicyProductInfo instance.
     */
    public void setPolicyProductInfo(PolicyProductAware policyProductInfo) {
        this.policyProductInfo = new PolicyProductInfo(policyProductInfo);
    }

    /**
     * Null-safe delegation used by all three overrides: a null policyProductInfo yields null,
     * otherwise the value comes from the stored object.
     */
    @Override
    public Double getProductVersion() {
        return policyProductInfo == null ? null : policyProductInfo.getProductVersion();
    }

    /**
     * Independent of the productCode field: setProductCode has no effect on this result, which
     * comes only from policyProductInfo.
     */
    @Override
    public String getProductCd() {
        return policyProductInfo == null ? null : policyProductInfo.getProductCd();
    }

    @Override
    public String getLOB() {
        return policyProductInfo == null ? null : policyProductInfo.getLOB();
    }
}
