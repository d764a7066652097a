/*
 * Describes one manageable component for a root entity page by reference name, key and
 * description, plus a mandatory flag and a second reference name that is set separately. Its only
 * constructor takes three arguments, so every instance starts with those three values.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
/**
 * DTO used as data structure for Managable components on Root Entity Page
 */
public class ManageableComponentDto {

    private String componentRefName;

    private String key;

    private String description;

    private Boolean mandatoryInd;
    
    private String realComponentReferenceName;

    /**
     * Sets mandatoryInd to FALSE so the flag is not null on a fresh instance.
     * realComponentReferenceName stays null until its setter is called.
     */
    public ManageableComponentDto(String refName, String key, String description) {
        this.componentRefName = refName;
        this.key = key;
        this.description = description;
        this.mandatoryInd = Boolean.FALSE;
    }

    public String getComponentRefName() {
        return componentRefName;
    }

    public void setComponentRefName(String componentRefName) {
        this.componentRefName = componentRefName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getMandatoryInd() {
        return mandatoryInd;
    }

    /**
     * Accepts null, so after this call getMandatoryInd may return null despite the constructor
     * default.
     */
    public void setMandatoryInd(Boolean mandatoryInd) {
		this.mandatoryInd = mandatoryInd;
	}

	public String getRealComponentReferenceName() {
	    return realComponentReferenceName;
	}

	public void setRealComponentReferenceName(String realComponentReferenceName) {
	    this.realComponentReferenceName = realComponentReferenceName;
	}    
}
