/*
 * Holds, for one overridable attribute of a BusinessRuleExtension, the status that decides whether
 * the extension's value or the original rule's is read.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

@CanInvoke
public class BusinessRuleExtensionEntry extends BaseEntity {

	private static final long serialVersionUID = 1L;
	private String attributeName;
	/**
	 * Moved by the extension's setters; safeGetEntry starts it at none.
	 */
	private ExtensionEntryChangeStatus changeStatus;

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public ExtensionEntryChangeStatus getChangeStatus() {
		return changeStatus;
	}

	public void setChangeStatus(ExtensionEntryChangeStatus changeStatus) {
		this.changeStatus = changeStatus;
	}

}
