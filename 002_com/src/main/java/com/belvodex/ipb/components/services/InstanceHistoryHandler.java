/*
 * Declares seven operations on component contexts, and each one is also handed a flat map of
 * component infos keyed by string. Building a clone comes in a single-context form and a
 * collection form, and the other methods accept, discard, rebuild or synchronize state for one
 * context. All of them return nothing, so their results show up as changes to the passed objects
 * or to other state.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.Collection;
import java.util.Map;

@Internal
public interface InstanceHistoryHandler {

    void buildFormInstanceClone(ComponentContext context, Map<String, ComponentInfo> components);

    void buildFormInstanceClones(Collection<ComponentContext> allContexts, Map<String, ComponentInfo> components);

    void rebuildFormInstanceClone(ComponentContext context, Map<String, ComponentInfo> components);

    void acceptState(ComponentContext context, Map<String, ComponentInfo> components);

    void discardState(ComponentContext context, Map<String, ComponentInfo> components);

    void deepSynchronization(ComponentContext context, Map<String, ComponentInfo> components);

    void deepDiscard(ComponentContext context, Map<String, ComponentInfo> components);
}
