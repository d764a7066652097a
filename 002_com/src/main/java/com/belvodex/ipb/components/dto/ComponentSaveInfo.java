package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * DTO to be used to save component instance
 */
@CanExtend
@CanInvoke
public class ComponentSaveInfo {

    /**
     * Component instance to be saved in database
     */
    private ComponentInfo componentInstance;

    /**
     * @return component instance to be saved
     */
    public ComponentInfo getComponentInstance() {
        return componentInstance;
    }

    /**
     * Set component instance to be saved
     * @param componentInstance to be saved
     */
    public void setComponentInstance(ComponentInfo componentInstance) {
        // There is no null check. The instance is held by reference, so later changes to it are
        // visible through this DTO.
        this.componentInstance = componentInstance;
    }
}
