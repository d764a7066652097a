/*
 * Spring application event announcing an attribute value change, identified by component reference
 * name and attribute name. The current user name and a data gather context are attached through
 * setters.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataGatherContext;

import org.springframework.context.ApplicationEvent;

@Internal
public class AttributeValueChangeEvent extends ApplicationEvent {
	private static final long serialVersionUID = 1L;
	
	private String componentRefName;
	private String attributeName;
	private String currentUserName;
	private DataGatherContext dataGatherContext;
	
	/**
	 * The reference name becomes the event source, so it must be non-null, because
	 * ApplicationEvent rejects a null source. A later setComponentRefName changes only the field,
	 * not getSource.
	 */
	public AttributeValueChangeEvent(String componentRefName) {
		super(componentRefName);
		this.componentRefName = componentRefName;
	}
	
	public String getComponentRefName() {
		return componentRefName;
	}
	
	public void setComponentRefName(String componentRefName) {
		this.componentRefName = componentRefName;
	}
	
	public String getAttributeName() {
		return attributeName;
	}
	
	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public String getCurrentUserName() {
		return currentUserName;
	}

	public void setCurrentUserName(String currentUserName) {
		this.currentUserName = currentUserName;
	}

	public DataGatherContext getDataGatherContext() {
		return dataGatherContext;
	}

	public void setDataGatherContext(DataGatherContext dataGatherContext) {
		this.dataGatherContext = dataGatherContext;
	}

}
