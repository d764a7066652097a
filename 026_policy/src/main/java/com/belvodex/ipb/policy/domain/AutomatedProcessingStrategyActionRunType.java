/*
 * Two run-type constants, runPrior and runAfter, each holding an English description that is used
 * to build a localized label.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

@Internal
public enum AutomatedProcessingStrategyActionRunType {
	runPrior("Run Prior"), runAfter("Run After");
	
	private String description;
	private static final String RESOURCE_NAME = "com/belvodex/ipb/policy/domain/AutomatedProcessingStrategyActionRunType";
	
	private AutomatedProcessingStrategyActionRunType(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		// For runAfter, passes the key "runAfter" and the text "Run After" to
		// ResourceBundleUtils.getString, along with this enum's bundle path.
		return ResourceBundleUtils.getString(RESOURCE_NAME, name(), description);
	}
}
