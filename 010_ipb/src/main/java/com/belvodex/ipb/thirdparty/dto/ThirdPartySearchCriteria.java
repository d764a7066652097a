package com.belvodex.ipb.thirdparty.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;

import java.io.Serializable;
import java.util.List;

import org.springframework.util.StringUtils;

/**
 * This object contains search criteria for third parties
 */
@CanInvoke
@CanExtend
public class ThirdPartySearchCriteria implements Serializable {

	private static final long serialVersionUID = -5246220316786329756L;
	/** The maximum result count */
	private int maxFetchResult = -1;

	/** Third party code */
	private String code;

	/** Third party taxIdentity */
	private String taxIdentity;

	/** Third party name */
	private String name;

	/** Third party relationship type */
	private ThirdPartyAgencyType relationshipType;

	/** City of third party location */
	private String city;

	/** Postal code of third party location */
	private String postalCode;

	/** StateProvCd of third party location */
	private String stateProvCd;

	/** The country contains third party location */
	private String countryCd;

	/**
	 * The third party channel (domain)
	 */
	private String channelCd;

	/**
	 * If this parameter is set to true includes the third parties which have no
	 * active(reinstated, active) statuses
	 */
	private Boolean includeInactiveBl;

	/**
	 * Primary flag of the third party
	 */
	private Boolean isPrimary;

	/** Third party statuses */
	private String status;
	
	private List<String> locationTypeCds;

	/**
	 * @return includeInactiveBl, false if not set
	 */
	public Boolean getIncludeInactiveBl() {
	    	// The getter writes false back into the field, so after the first call the criteria no
	    	// longer holds null; reset() puts it back to null.
	    	if (includeInactiveBl == null) {
	    		includeInactiveBl = false;
	    	}
		return this.includeInactiveBl;
	}

	/**
	 * Sets includeInactiveBl
	 * 
	 * @param includeInactiveBl
	 */
	public void setIncludeInactiveBl(Boolean includeInactiveBl) {
		this.includeInactiveBl = includeInactiveBl;
	}

	/**
	 * @return postalCode
	 */
	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * Sets postalCode
	 * 
	 * @param postalCode
	 */
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	/**
	 * @return stateProvCd
	 */
	public String getStateProvCd() {
		return stateProvCd;
	}

	/**
	 * Sets stateProvCd
	 * 
	 * @param stateProvCd
	 */
	public void setStateProvCd(String stateProvCd) {
		this.stateProvCd = stateProvCd;
	}

	/**
	 * @return third party code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return third party taxIdentity
	 */
	public String getTaxIdentity() {
		return taxIdentity;
	}

	/**
	 * @param taxIdentity
	 */
	public void setTaxIdentity(String taxIdentity) {
		this.taxIdentity = taxIdentity;
	}

	/**
	 * @return third party name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return third party relationship type
	 */
	public ThirdPartyAgencyType getRelationshipType() {
		return relationshipType;
	}

	/**
	 * @param relationshipType
	 */
	public void setRelationshipType(ThirdPartyAgencyType relationshipType) {
		this.relationshipType = relationshipType;
	}

	/**
	 * @return third party location city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @param city
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @return third party location country
	 */
	@Lookup("Country")
	public String getCountryCd() {
		return countryCd;
	}

	/**
	 * @param countryCd
	 */
	public void setCountryCd(String countryCd) {
		this.countryCd = countryCd;
	}

	/**
	 * 
	 * @param channelCd
	 */
	public void setChannelCd(String channelCd) {
		this.channelCd = channelCd;
	}

	/**
	 * 
	 * @return channelCd
	 */
	@Lookup("Domain")
	public String getChannelCd() {
		return channelCd;
	}

	/**
	 * 
	 * @return isPrimary
	 */
	public Boolean getIsPrimary() {
		return isPrimary;
	}

	/**
	 * 
	 * @param primary
	 */
	public void setIsPrimary(Boolean primary) {
		this.isPrimary = primary;
	}

	/**
	 * 
	 * @return status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 
	 * @param status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Checks whether no search criterion parameters are set
	 * 
	 * @return return true when ThirdPartySearchCriteria don't contain search
	 *         criterion parameters
	 */
	public boolean isEmpty() {
		// relationshipType, includeInactiveBl and maxFetchResult are not checked, so criteria with
		// only those set still count as empty. Strings count only with non-whitespace text, so " "
		// is unset. isPrimary counts even when false, and locationTypeCds counts when non-null,
		// even as an empty list.
		return !StringUtils.hasText(code) && !StringUtils.hasText(taxIdentity)
				&& !StringUtils.hasText(name) && !StringUtils.hasText(city)
				&& !StringUtils.hasText(postalCode)
				&& !StringUtils.hasText(stateProvCd)
				&& !StringUtils.hasText(countryCd)
				&& !StringUtils.hasText(channelCd) && isPrimary == null
				&& !StringUtils.hasText(status)
				&& locationTypeCds == null;
	}

	/**
	 * Reset all search criterion parameters
	 */
	public void reset() {
		// Clears every criterion, including relationshipType and includeInactiveBl, but keeps
		// maxFetchResult as it was.
		this.code = null;
		this.taxIdentity = null;
		this.name = null;
		this.relationshipType = null;
		this.city = null;
		this.postalCode = null;
		this.stateProvCd = null;
		this.countryCd = null;
		this.channelCd = null;
		this.isPrimary = null;
		this.includeInactiveBl = null;
		this.status = null;
		this.locationTypeCds = null;
	}

	/**
	 * @return the maxFetchResult
	 */
	public int getMaxFetchResult() {
		return maxFetchResult;
	}

	/**
	 * @param maxFetchResult the maxFetchResult to set
	 */
	public void setMaxFetchResult(int maxFetchResult) {
		// Starts at -1 until set and survives reset().
		this.maxFetchResult = maxFetchResult;
	}

	public List<String> getLocationTypeCds() {
		return locationTypeCds;
	}

	/**
	 * Stored as given. An empty list is not treated as unset by isEmpty().
	 */
	public void setLocationTypeCds(List<String> locationTypeCd) {
		this.locationTypeCds = locationTypeCd;
	}

}
