/*
 * Serializable, display-oriented summary of one ShortRateRule for search result lists. The
 * constructor copies id, code, dates and the rule's state/province selections, and derives an
 * Active or Expired status from the expiration date at that moment. Country, product and
 * cancellation reason start as empty strings and are filled afterwards through the add methods,
 * each joining entries with ", "; callers resolve product names and lookup values and pass them
 * in. The setters replace a whole joined string, discarding anything the add methods built.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.policy.domain.ShortRateRule;
import com.belvodex.ipb.policy.domain.ShortRateValueSelection;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@CanExtend
@CanInvoke
public class ShortRateSearchResult  implements Serializable  {

	private static final long serialVersionUID = -6214067436933273143L;
	private static final String SELECTION_SEPPARATOR = ", ";

	private Long id;
	private String code;
	protected String country;
	protected String stateProvinceCode;
	protected String productCode;
	/**
	 * Starts empty here, not in the constructor, so the first addCancellationReason call adds no
	 * leading separator.
	 */
	protected String cancellationReason = "";
	protected Date effectiveDate;
	private Date expirationDate;
	private ShortRateSearchCriteria.ShorRateRuleStatus status;

	/**
	 * Status is computed only here; later calls to setExpirationDate do not change it.
	 */
	public ShortRateSearchResult(ShortRateRule rule) {
		id = rule.getId();
		code = rule.getCode();
		country = "";
		stateProvinceCode = constructSelectionList(rule.getStateProvince());
		productCode = "";
		effectiveDate = rule.getEffectiveDate();
		expirationDate = rule.getExpirationDate();
		
		Date today = DateUtils.getCurrentDate();
		
		// A null expiration date gives Active; otherwise a compareTime result of zero, not only a
		// negative one, already gives Expired.
		if (expirationDate != null && DateUtils.compareTime(expirationDate, today) <= 0) { 
			status = ShortRateSearchCriteria.ShorRateRuleStatus.Expired;
		} else {
			status = ShortRateSearchCriteria.ShorRateRuleStatus.Active;
		}
	}
	
	/**
	 * Example: starting from "", addProduct("Auto", "A1") gives "Auto(A1)", and then
	 * addProduct("Home", "H2") gives "Auto(A1), Home(H2)".
	 */
	public void addProduct(String productName, String productCd) {
		if (StringUtils.isNotBlank(productCode)) { 
			productCode += SELECTION_SEPPARATOR;
		}
		productCode += productName + '(' + productCd + ')';
	}
	
	/**
	 * Same joining as addProduct but with the bare code, e.g. "US" then "CA" gives "US, CA".
	 */
	public void addCountry(String countryCd) {
		if (StringUtils.isNotBlank(country)) { 
			country += SELECTION_SEPPARATOR;
		}
		country += countryCd;
	}

	/**
	 * Duplicates are not filtered, so adding the same lookup value twice lists it twice.
	 */
	public void addCancellationReason(String lookupValue) {
		if (StringUtils.isNotBlank(cancellationReason)) { 
			cancellationReason += SELECTION_SEPPARATOR;
		}
		cancellationReason += lookupValue;
	}

	/**
	 * Returns an empty string for a null or empty set; value codes follow the set's iteration
	 * order, e.g. NY and NJ give "NY, NJ".
	 */
	private String constructSelectionList(Set<? extends ShortRateValueSelection> selectionList) {
		StringBuilder result = new StringBuilder();
		if (selectionList != null) {
			for (ShortRateValueSelection selection : selectionList) {
				if (result.length() != 0) { 
					result.append(SELECTION_SEPPARATOR);
				}
				result.append(selection.getValueCd());
			}
		}
		return result.toString();
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	@Lookup("Country")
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
	
	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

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

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public void setStatus(ShortRateSearchCriteria.ShorRateRuleStatus status) {
		this.status = status;
	}

	public ShortRateSearchCriteria.ShorRateRuleStatus getStatus() {
		return status;
	}

}
