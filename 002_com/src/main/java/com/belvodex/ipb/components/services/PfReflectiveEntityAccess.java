package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * PF component access via Reflection API.
 * Use with cares: not all components supported by this class. 
 */
@Internal
public interface PfReflectiveEntityAccess {
    /**
     * Returns value through PF component.
     * 
     * @param attributeConf
     * @param object
     * 
     * @return value or null if object is null
     */
    Object getValue(AttributeConfiguration attributeConf, Object object);

    /**
     * Set attribute value via PF component
     * @param attributeConf
     * @param object
     * @param value
     */
    void setValue(AttributeConfiguration attributeConf, Object object, Object value);

    /**
     * Iteration through object child components.
     * Inner components ignored, 
     * So only directly mapped components and groupings will be visited.
     * 
     * @param component
     * @param visitor
     */
    void forEachChild(ComponentInfo component, ComponentChildrenVisitor visitor);

    /**
     * Never use this class as implementer, it is here only for invocation handler
     */
    @Internal
    interface ComponentChildrenVisitor {
        /**
         * Each child is passed typed only as Object, so a visitor must check its type before use.
         */
        void visit(Object childObject);
    }
}
