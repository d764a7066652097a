package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * Business rule tag
 * <p>
 *
 */
@CanInvoke
public class BusinessRuleTag extends BaseEntity {

	private static final long serialVersionUID = 6303408705275880471L;

	/**
	 * The tag string gets no validation, so null and empty values are stored exactly as given.
	 */
	private String businessRuleTag;

	public BusinessRuleTag() {
		super();
	}

	/**
	 * Business rule tag
	 * <p>
	 *
	 * @return business rule tag
	 */
	public String getBusinessRuleTag() {
		return businessRuleTag;
	}

	/**
	 * Setter for business rule tag
	 * <p>
	 *
	 * @param brTag business rule tag
	 */
	public void setBusinessRuleTag(String brTag) {
		this.businessRuleTag = brTag;
	}
}
