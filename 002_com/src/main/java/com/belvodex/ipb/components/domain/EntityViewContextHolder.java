/*
 * Mutable holder bundling a view context with a context type and a root entity type.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class EntityViewContextHolder {
    private EntityViewContext context;

    /**
     * Stored apart from the context and never checked against its getViewContextType, so the two
     * can differ.
     */
    private EntityViewContextType type;

    private RootEntityType rootEntityType;

    public EntityViewContext getContext() {
        return context;
    }

    public void setContext(EntityViewContext context) {
        this.context = context;
    }

    public EntityViewContextType getType() {
        return type;
    }

    public void setType(EntityViewContextType type) {
        this.type = type;
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }
}
