/*
 * Extends a business rule with the rule it extends, held both as an object and by name, plus a
 * flag to deactivate that original and string-keyed extension entries.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanInvoke
public interface BusinessRuleExtension extends BusinessRule {
	
	boolean getDeactivateOriginal();
	
	void setDeactivateOriginal(boolean deactivateOriginal);
	
	BusinessRule getOriginalRule();
	
	void setOriginalRule(BusinessRule originalRule);

	String getOriginalRuleName();

	void setOriginalRuleName(String originalRuleName);

	/**
	 * Read-only wildcard map; each entry pairs an attribute name with a change status.
	 */
	Map<String, ? extends BusinessRuleExtensionEntry> getExtensionEntries();
}
