package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.google.common.base.Preconditions;

/**
 * DTO for component instance
 */
@CanInvoke
public class ComponentInfoValidationDTO {

    /**
     * Component instance tree root
     */
    private IEntityInfo rootComponent;

    /**
     * Validated component instance
     */
    private ComponentInfo componentInstance;

    /**
     * @return component instance tree root
     */
    public IEntityInfo getRootComponent() {
        return rootComponent;
    }

    /**
     * Set component (tree) instance root
     *
     * @param rootComponent
     * Can be ProductInstance or ComponentInstance
     */
    @Deprecated
    public void setRootComponent(ComponentInfo rootComponent) {
        // The deprecated overload accepts a ComponentInfo but stores an IEntityInfo. It throws
        // IllegalArgumentException when the argument does not also implement IEntityInfo. A null
        // argument fails too, because instanceof is false for null.
        Preconditions.checkArgument(rootComponent instanceof IEntityInfo, "Root component must implement IEntityInfo");
        this.rootComponent = (IEntityInfo)rootComponent;
    }

    /**
     * Set component instance (tree) ( component instance can have parents) root
     *
     * @param rootComponent
     * Can be ProductInstance or ComponentInstance
     */
    public void setRootComponent(IEntityInfo rootComponent) {
        // Unlike the deprecated overload, this one has no check, so null is stored as is.
        this.rootComponent = rootComponent;
    }

    /**
     * @return component instance
     */
    public ComponentInfo getComponentInstance() {
        return componentInstance;
    }

    /**
     * Set component instance
     */
    public void setComponentInstance(ComponentInfo componentInstnace) {
        this.componentInstance = componentInstnace;
    }
}
