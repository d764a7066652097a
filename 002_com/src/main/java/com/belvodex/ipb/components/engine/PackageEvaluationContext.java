/*
 * Gathers what package evaluation needs: the current component instance, the entity configuration,
 * all instances grouped under string keys in insertion-ordered maps, a mutable context map and an
 * effective date. Everything is set once in the constructor and exposed only through getters. The
 * maps returned are the same ones that were passed in, so changes made through them are shared.
 */
package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@Internal
public class PackageEvaluationContext {
    private EntityConfiguration entityConfiguration;
    private Map<String, LinkedHashMap<String, ComponentInfo>> instances;
    private ComponentInfo instance;
    private Map<String, Object> context;
    private Date effectiveDate;

    public PackageEvaluationContext(ComponentInfo instance, EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> instances, Map<String, Object> context, Date effectiveDate) {
        this.entityConfiguration = entityConfiguration;
        // A null context is replaced by a fresh HashMap, so getContext never returns null and
        // callers can put values into it.
        this.context = context == null ? new HashMap<String, Object>() : context;
        this.instance = instance;
        this.instances = instances;
        this.effectiveDate = effectiveDate;
    }

    public EntityConfiguration getEntityConfiguration() {
        return entityConfiguration;
    }

    public Map<String, Object> getContext() {
        return context;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public Map<String, LinkedHashMap<String, ComponentInfo>> getInstances() {
        return instances;
    }

    public ComponentInfo getInstance() {
        return instance;
    }
}
