/*
 * JPA entity carrying product, risk state and underwriter codes plus a renewal flag, filled in by
 * callers and handed to lookup DAOs as the query object. The renewal days value and every product
 * lookup context inherit these fields, and the getters for product and risk state codes carry
 * lookup names.
 */
package com.belvodex.ipb.product.lookups;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.lookups.TermBoundLookupValue;

import javax.persistence.Entity;

@Entity
@Internal
public class ProductCodeLookupValue extends TermBoundLookupValue {
	private String productCd;
	private String riskStateCd;
	private String underwriterCd;
	/**
	 * Boxed Boolean, so it may be null as well as true or false; callers must check for null
	 * before unboxing.
	 */
	private Boolean isRenewal;

	public Boolean getIsRenewal() {
		return isRenewal;
	}

	public void setIsRenewal(Boolean isRenewal) {
		this.isRenewal = isRenewal;
	}

	/**
	 * @return код продукта
	 */
	@Lookup("Product")
	public String getProductCd() {
		return productCd;
	}

	/**
	 * @param productCd
	 *            - код продукта
	 */
	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	/**
	 * @return код провинции
	 */
	@Lookup("StateProvCd")
	public String getRiskStateCd() {
		return riskStateCd;
	}

	/**
	 * @param riskStateProvCd
	 *            - код рисковой провинции
	 */
	public void setRiskStateCd(String riskStateProvCd) {
		// The parameter name differs from the field, but it sets the same riskStateCd that
		// getRiskStateCd returns.
		this.riskStateCd = riskStateProvCd;
	}

	/**
	 * @return the underwriterCd
	 */
	public String getUnderwriterCd() {
		return underwriterCd;
	}

	/**
	 * @param underwriterCd
	 *            the underwriterCd to set
	 */
	public void setUnderwriterCd(String underwriterCd) {
		this.underwriterCd = underwriterCd;
	}

}
