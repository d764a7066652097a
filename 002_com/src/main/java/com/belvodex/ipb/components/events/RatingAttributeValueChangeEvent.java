/*
 * Runtime event carrying which rating attribute changed, identified by component reference name,
 * component instance name and attribute name. The constructors only set the event source. The
 * three names are filled in afterwards through setters, so a listener sees null for any name the
 * publisher did not set.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.google.common.base.Preconditions;

@CanInvoke
public class RatingAttributeValueChangeEvent extends ComponentRuntimeEvent {

    private static final long serialVersionUID = 1L;
    /**
     * Unset until setComponentRefName is called; the same holds for the two fields below.
     */
    private String componentRefName;
    private String attributeName;
    private String componentInstanceName;

    /**
     * @deprecated Use RatingAttributeValueChangeEvent(IEntityInfo) instead
     */
    @Deprecated
    public RatingAttributeValueChangeEvent(ComponentInfo source) {
        super(source);
        // Runs after super(source); a ComponentInfo that is not also an IEntityInfo is rejected
        // with IllegalArgumentException, matching the check in ProductFactoryEvent.
        Preconditions.checkArgument(source instanceof IEntityInfo, "Event source must root component");
    }

    public RatingAttributeValueChangeEvent(IEntityInfo source) {
        super(source);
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

    /**
     * The parameter name differs from the field, but the value is stored unchanged as the
     * attribute name.
     */
    public void setAttributeName(String componentAttributeName) {
        this.attributeName = componentAttributeName;
    }
}
