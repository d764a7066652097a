/*
 * Abstract entity base for coverage options. LimitDefinition, DeductibleDefinition,
 * CreditDefinition and SurchargeDefinition extend it without adding fields, so the entity type
 * alone tells the kinds apart. It holds the option's code, name and description, primary and
 * required flags, two lookup references and optional minimum and maximum net premium amounts.
 * Instances are owned and cascaded by CoverageDefinition through its coverageOptions list.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@Internal
public abstract class CoverageOptionDefinition extends BaseEntity {

	@Column(length = 255)
	private String optionCd;

	@Column(length = 255)
	private String name;

	@Column(length = 255)
	private String description;

	/**
	 * A primitive flag, so it reads false until set and can never be null.
	 */
	private boolean primaryInd;

	/**
	 * Both lookup references are plain strings; nothing in this class resolves or checks them.
	 */
	@Column(length = 255)
	private String valueLookupRef;

	@Column(length = 255)
	private String appliesToLookupRef;
	
	private boolean requiredInd;
	
	/**
	 * Boxed, so either bound may be null. Nothing here checks that min is not above max.
	 */
	private Integer minNetPremiumAmt;
	
	private Integer maxNetPremiumAmt;

	public String getAppliesToLookupRef() {
		return appliesToLookupRef;
	}

	public void setAppliesToLookupRef(String appliesToLookupRef) {
		this.appliesToLookupRef = appliesToLookupRef;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOptionCd() {
		return optionCd;
	}

	public void setOptionCd(String optionCd) {
		this.optionCd = optionCd;
	}

	public boolean isPrimaryInd() {
		return primaryInd;
	}

	public void setPrimaryInd(boolean primaryInd) {
		this.primaryInd = primaryInd;
	}

	public boolean isRequiredInd() {
		return requiredInd;
	}

	public void setRequiredInd(boolean requiredInd) {
		this.requiredInd = requiredInd;
	}

	public String getValueLookupRef() {
		return valueLookupRef;
	}

	public void setValueLookupRef(String valueLookupRef) {
		this.valueLookupRef = valueLookupRef;
	}

	public Integer getMaxNetPremiumAmt() {
		return maxNetPremiumAmt;
	}

	public void setMaxNetPremiumAmt(Integer maxNetPremiumAmt) {
		this.maxNetPremiumAmt = maxNetPremiumAmt;
	}

	public Integer getMinNetPremiumAmt() {
		return minNetPremiumAmt;
	}

	public void setMinNetPremiumAmt(Integer minNetPremiumAmt) {
		this.minNetPremiumAmt = minNetPremiumAmt;
	}

}
