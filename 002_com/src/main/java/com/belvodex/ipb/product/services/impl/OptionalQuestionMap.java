/*
 * Holds optional question answers as a map from component context to Boolean, stored internally
 * under InstanceNode keys made of the component reference name and the parent's active runtime
 * instance name. Each key lookup resolves the parent through the current data gather context, so
 * get, put and remove only work where a DataGatherContext or a JSF FacesContext is available. Only
 * the inner map is serialized; the context reference is transient and is fetched again on every
 * key lookup.
 */
package com.belvodex.ipb.product.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.dto.InstanceNode;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.faces.context.FacesContext;

import org.apache.commons.lang3.BooleanUtils;

@Internal
public class OptionalQuestionMap extends AbstractMap<ComponentContext, Boolean> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<InstanceNode, Boolean> optionalQuestionMap = new HashMap<>();
    private transient DataGatherContext dataGather;

    private static final String DATAGATHER_CONTEXT_BINDING = "#{flowScope.pfViewApi.dataGather}";

    /**
     * Keeps the given map itself, so later changes show up in the caller's map and through asMap.
     */
    public OptionalQuestionMap(Map<InstanceNode, Boolean> optionalQuestionMap) {
        super();
        this.optionalQuestionMap = optionalQuestionMap;
    }

    /**
     * Starts from the empty HashMap set by the field initializer.
     */
    public OptionalQuestionMap() {

    }

    @Override
    public Boolean remove(Object ctx) {
        final ComponentContext componentContext = (ComponentContext) ctx;
        return optionalQuestionMap.remove(keyFor(componentContext));
    }

    @Override
    public Boolean get(Object ctx) {
        // A context already backed by a runtime instance counts as answered yes, and the map is
        // neither read nor changed.
        final ComponentContext componentContext = (ComponentContext) ctx;
        if (componentContext.getRuntimeInstance() != null) {
            return true;
        }
        String componentRefName = componentContext.getComponentConfig().getReferenceName();
        InstanceNode key = keyFor(componentContext);
        // An entry keyed with a null parent name acts as a pending yes, and on the first lookup
        // whose parent-specific key has no entry it is moved to that key. For example, with
        // (Driver, null)=true and a parent whose active instance is named V1, the key (Driver, V1)
        // becomes true and the null entry is dropped.
        if (BooleanUtils.isTrue(optionalQuestionMap.get(new InstanceNode(componentRefName,null)))) {
            if (optionalQuestionMap.get(key) == null) {
                optionalQuestionMap.put(key, true);
                optionalQuestionMap.remove(new InstanceNode(componentRefName,null));
            }
        }
        return optionalQuestionMap.get(key);
    }

    @Override
    public Boolean put(ComponentContext ctx, Boolean value) {
        return optionalQuestionMap.put(keyFor(ctx), value);
    }

    private InstanceNode keyFor(ComponentContext ctx) {
        ContextPathInfo parent = getDataGather().getPathContext().get
                (ctx.getComponentConfig().getConnectionRefName());
        return new InstanceNode(ctx.getComponentConfig().getReferenceName(),parent != null ? parent.getActiveRuntimeInstanceName() : null);
    }

    private DataGatherContext getDataGather() {
        // Looked up again on every call, then falls back to evaluating the flow-scope EL binding
        // through the JSF application; with neither context present a RuntimeException is thrown.
        dataGather = DataGatherContext.getCurrentInstance();
        if (dataGather == null) {
            final FacesContext facesContext = FacesContext.getCurrentInstance();
            if (facesContext == null)
                throw new RuntimeException("No data gather context is present");
            dataGather = facesContext.getApplication()
                    .evaluateExpressionGet(facesContext, DATAGATHER_CONTEXT_BINDING, DataGatherContext.class);
        }
        return dataGather;
    }

    @Override
    public Set<java.util.Map.Entry<ComponentContext, Boolean>> entrySet() {
        // AbstractMap builds containsKey, keySet, values, iteration and toString on entrySet, so
        // those throw as well; asMap exposes the stored entries instead.
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the live inner map, not a copy.
     */
    public Map<InstanceNode, Boolean> asMap() {
        return optionalQuestionMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OptionalQuestionMap that = (OptionalQuestionMap)o;
        return Objects.equals(this.optionalQuestionMap, that.optionalQuestionMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(optionalQuestionMap);
    }

    @Override
    public int size() {
        return optionalQuestionMap.size();
    }

}
