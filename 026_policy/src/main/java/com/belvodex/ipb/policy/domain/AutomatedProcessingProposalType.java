/*
 * Two proposal kinds, offer and issue, each storing an English description that getDescription
 * passes on to a resource-bundle lookup.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

@CanInvoke
public enum AutomatedProcessingProposalType {
	offer("Offer"), issue("Issue");
	
	private String description;
	
	private static final String RESOURCE_NAME = "com/belvodex/ipb/policy/domain/AutomatedProcessingProposalType";
	
	private AutomatedProcessingProposalType(String description) {
		this.description = description;
	}

    public String getDescription() {		
		// Passes the bundle path, the constant name (for example "offer") and the stored text
		// "Offer" to ResourceBundleUtils.getString.
		return ResourceBundleUtils.getString(RESOURCE_NAME,name(), description);
	}
}
