/*
 * Searches a tree of component contexts depth-first for the first one whose configuration
 * reference name matches.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentContext;

import java.util.List;

import org.springframework.util.CollectionUtils;

@Internal
public class ComponentContextUtils {

    /**
     * Finds component context by reference name
     * 
     * @param referenceName
     *            reference name
     * @param componentContextList
     *            component context list
     * @return component context or null
     */
    public static ComponentContext findComponentContext(String referenceName, List<ComponentContext> componentContextList) {
        // A null list gives null. Each context is checked before its inner contexts, and an
        // earlier sibling's whole subtree is searched before the next sibling.
        if (componentContextList != null) {
            for (ComponentContext componentContext : componentContextList) {
                // A null referenceName does not match any context, since String.equals(null) is
                // false.
                if (componentContext.getComponentConfig().getReferenceName().equals(referenceName)) {
                    return componentContext;
                } else if (!CollectionUtils.isEmpty(componentContext.getInnerComponents())) {
                    ComponentContext foundContext = findComponentContext(referenceName, componentContext.getInnerComponents());
                    if (foundContext != null) {
                        return foundContext;
                    }
                }
            }
        }

        return null;
    }
}
