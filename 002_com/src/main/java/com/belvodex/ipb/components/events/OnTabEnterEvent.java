/*
 * Runtime event on the root entity carrying the full paths of the current and next tab, both null
 * until set through their setters.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;

@CanInvoke
public class OnTabEnterEvent extends ComponentRuntimeEvent {

	private static final long serialVersionUID = 1L;
	
	private String fullPathToCurrentTab;
	private String fullPathToNextTab;
	
	/**
	 * Only the root entity is required; the tab paths and the data gather context are filled in
	 * after construction.
	 */
	public OnTabEnterEvent(IEntityInfo rootEntity) {
		super(rootEntity);
	}
	
	public String getFullPathToCurrentTab() {
		return fullPathToCurrentTab;
	}
	
	public void setFullPathToCurrentTab(String fullPathToCurrentTab) {
		this.fullPathToCurrentTab = fullPathToCurrentTab;
	}
	
	public void setFullPathToNextTab(String fullPathToNextTab) {
		this.fullPathToNextTab = fullPathToNextTab;
	}
	
	public String getFullPathToNextTab() {
		return fullPathToNextTab;
	}	
}
