/*
 * Pairs an attribute name with an ExtensionEntryChangeStatus; BusinessRuleExtension holds these
 * entries in a string-keyed map.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface BusinessRuleExtensionEntry extends Identifiable {

	String getAttributeName();
	
	void setAttributeName(String attributeName);
	
	ExtensionEntryChangeStatus getChangeStatus();
	
	void setChangeStatus(ExtensionEntryChangeStatus changeStatus);
	
}
