/*
 * Export settings that extend the component export configuration with a parent column name and the
 * reference names of connected components, kept as plain bean properties.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanExtend
@CanInvoke
public class ConnectedExportConfiguration extends ComponentExportConfiguration {

	private String parentColumnName;
	private List<String> connectedComponentReferenceNames;

	public String getParentColumnName() {
		return parentColumnName;
	}

	public void setParentColumnName(String parentColumnName) {
		this.parentColumnName = parentColumnName;
	}	
	
	public List<String> getConnectedComponentReferenceNames() {
		return connectedComponentReferenceNames;
	}

	public void setConnectedComponentReferenceNames(
			List<String> connectedComponentReferenceNames) {
		// Stores the caller's list itself rather than a copy, so later changes to that list show
		// through here.
		this.connectedComponentReferenceNames = connectedComponentReferenceNames;
	}
}
