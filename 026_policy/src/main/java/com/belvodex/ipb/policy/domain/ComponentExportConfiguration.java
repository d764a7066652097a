/*
 * Holds one component's export settings for a policy record, keyed by its reference name. Two
 * separate flags say whether the component itself is exported and whether its computed field data
 * is exported. Nothing here links them, so either can be set alone. The accessors only store and
 * return values, so both flags default to false.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;

/**
 * Used to configure Export for each component of the policy record.<br />
 * Exported computed fields data and exported component itself are distinguished here.
 */
@CanInvoke
@CanExtend
public class ComponentExportConfiguration extends UniversalUnpersistentEntity {
    /**
     * Names the component these settings apply to; nothing here checks it for null or duplicates.
     */
    private String componentReferenceName;
    private boolean componentExported;
    private boolean componentDataExported;
    private String displayValue;

    public String getComponentReferenceName() {
        return componentReferenceName;
    }

    public void setComponentReferenceName(String componentReferenceName) {
        this.componentReferenceName = componentReferenceName;
    }

    public boolean getComponentExported() {
        return componentExported;
    }

    public void setComponentExported(boolean componentExported) {
        this.componentExported = componentExported;
    }

    public boolean getComponentDataExported() {
        return componentDataExported;
    }

    public void setComponentDataExported(boolean componentDataExported) {
        this.componentDataExported = componentDataExported;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }
}
