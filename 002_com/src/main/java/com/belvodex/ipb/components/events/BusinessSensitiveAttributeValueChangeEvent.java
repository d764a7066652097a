/*
 * Runtime event with the root entity as its source, carrying a component reference name, an
 * attribute name and a component instance name.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;

@CanInvoke
public class BusinessSensitiveAttributeValueChangeEvent extends ProductFactoryEvent {
    private static final long serialVersionUID = 1L;
    private String componentRefName;
    private String attributeName;
    private String componentInstanceName;

    /**
     * Leaves all three names null; they are filled through the setters.
     */
    public BusinessSensitiveAttributeValueChangeEvent(IEntityInfo source) {
        super(source);
    }
    
	/**
	 * Sets the reference and attribute names only; the component instance name stays null until
	 * setComponentInstanceName is called.
	 */
	public BusinessSensitiveAttributeValueChangeEvent(
			IEntityInfo source, 
			String componentRefName, 
			String attributeName 
			) {
		super(source);
		this.componentRefName = componentRefName;
		this.attributeName = attributeName;
	}
	
	public String getComponentRefName() {
	    return componentRefName;
	}

    public void setComponentRefName(String componentRefName) {
        this.componentRefName = componentRefName;
    }

    public String getComponentInstanceName() {
        return componentInstanceName;
    }

    public void setComponentInstanceName(String componentInstanceName) {
        this.componentInstanceName = componentInstanceName;
    }

    public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String componentAttributeName) {
		this.attributeName = componentAttributeName;
	}
}
