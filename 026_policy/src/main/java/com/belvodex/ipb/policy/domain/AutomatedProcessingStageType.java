/*
 * Four automated-processing stages, declared in the order init, reportsServices, rate, offerIssue,
 * each with an English description.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

@Internal
public enum AutomatedProcessingStageType {
	init("Initiate Quote"), reportsServices("Run Reports/Services"), rate("Rate"), offerIssue("Offer/Issue");
	
	private final static String RESOURCE_NAME = "com/belvodex/ipb/policy/domain/AutomatedProcessingStageType";
	private String description;
	
	private AutomatedProcessingStageType(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		// Uses the same lookup as the other description enums: for rate, the key "rate" and the
		// text "Rate" go to ResourceBundleUtils.getString with this enum's bundle path.
		return ResourceBundleUtils.getString(RESOURCE_NAME,name(), description);
	}
}
