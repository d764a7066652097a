/*
 * Configures how a referenced component appears in a detail view: toggles for controls, label,
 * sort and filter, a table row count, and the attributes to display.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface DetailViewComponentReference extends ComponentReference, Identifiable {
	
	boolean getShowControls();
	
	void setShowControls(boolean showControls);
	
	boolean getShowLabel();
	
	void setShowLabel(boolean showLabel);
	
	boolean getShowSort();
	
	void setShowSort(boolean showSort);
	
	boolean getShowFilter();
	
	void setShowFilter(boolean showFilter);
	
	List<? extends DetailViewAttributeReference> getDisplayedAttributes();

	/**
	 * The row count is a primitive int and cannot be null, unlike rowsPerPage in
	 * ComponentPresentationConfiguration.
	 */
	int getTableRowCount();

	void setTableRowCount(int tableRowCount);
	
}
