/*
 * Snapshots form instances so that edits can be committed or rolled back. Each build copies the
 * context's runtime instance into a new object of the same class, stores that copy in the caller's
 * map under the instance's name, and also hands it to the context. Accepting rebuilds the copy
 * from the current values, while discarding copies the stored values back onto the live instance.
 * The deep variants apply the same step to a context and then, depth first, to each of its inner
 * contexts, all sharing one map, so two instances with the same instance name share a single slot.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.Collection;
import java.util.Map;

import org.springframework.beans.BeanUtils;

/**
 * Keeps a copy (clone) of each form instance, by instance name, so that the user's changes can be
 * accepted (the clone takes the current values) or discarded (the instance takes the clone's
 * values back). The copies are shallow: property values are shared.
 */
@Internal
public class InstanceHistoryHandlerImpl implements InstanceHistoryHandler {

    @Override
    public void buildFormInstanceClone(ComponentContext context, Map<String, ComponentInfo> components) {
        // A context whose runtime instance is not a ComponentInfo, including a null one, gets no
        // clone and leaves the map untouched.
        if (!(context.getRuntimeInstance() instanceof ComponentInfo)) {
            return;
        }
        ComponentInfo instance = (ComponentInfo) context.getRuntimeInstance();
        // The instance's class needs a no-argument constructor, or Spring's instantiateClass
        // throws. Only properties with a getter on the source and a setter on the target are
        // copied.
        ComponentInfo clone = BeanUtils.instantiateClass(instance.getClass());
        BeanUtils.copyProperties(instance, clone);
        // Replaces any clone already stored under this instance name.
        components.put(instance.getInstanceMetadata().getInstanceName(), clone);
        context.setInstanceClone(clone);
    }

    @Override
    public void buildFormInstanceClones(Collection<ComponentContext> allContexts, Map<String, ComponentInfo> components) {
        for (ComponentContext context : allContexts) {
            buildFormInstanceClone(context, components);
        }
    }

    @Override
    public void rebuildFormInstanceClone(ComponentContext context, Map<String, ComponentInfo> components) {
        if (context.getRuntimeInstance() instanceof ComponentInfo) {
            components.remove(((ComponentInfo) context.getRuntimeInstance()).getInstanceMetadata().getInstanceName());
        }
        buildFormInstanceClone(context, components);
    }

    @Override
    public void acceptState(ComponentContext context, Map<String, ComponentInfo> components) {
        // Taking a fresh clone makes the current values the point that a later discard returns to.
        rebuildFormInstanceClone(context, components);
    }

    /**
     * Without a clone the instance is left as it is.
     */
    @Override
    public void discardState(ComponentContext context, Map<String, ComponentInfo> components) {
        if (!(context.getRuntimeInstance() instanceof ComponentInfo)) {
            return;
        }
        ComponentInfo instance = (ComponentInfo) context.getRuntimeInstance();
        ComponentInfo clone = components.get(instance.getInstanceMetadata().getInstanceName());
        if (clone != null) {
            BeanUtils.copyProperties(clone, instance);
        }
    }

    @Override
    public void deepSynchronization(ComponentContext context, Map<String, ComponentInfo> components) {
        acceptState(context, components);
        // Leaf contexts may have no inner list at all; the parent is handled before its children.
        if (context.getInnerComponents() != null) {
            for (ComponentContext inner : context.getInnerComponents()) {
                deepSynchronization(inner, components);
            }
        }
    }

    @Override
    public void deepDiscard(ComponentContext context, Map<String, ComponentInfo> components) {
        discardState(context, components);
        if (context.getInnerComponents() != null) {
            for (ComponentContext inner : context.getInnerComponents()) {
                deepDiscard(inner, components);
            }
        }
    }
}
