package com.belvodex.ipb.components.expression;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.MultiViewOnlyComponentInfo;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.dtables.DecisionTableExecutor;
import com.belvodex.ipb.components.packaging.PackageExecutorFactory;
import com.belvodex.ipb.components.rules.runtime.ContextService;
import com.belvodex.ipb.components.util.BusinessRuleReferences;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This bean is used for caching context.
 * <ul>
 * <li>For {@link #buildViewModelContext(ComponentInfo, Collection)} it stores all previous results of building View Model context.
 * </li>
 * <li>For {@link #buildInstanceContext(ComponentInfo, Collection)} there is no caching now.</li>
 * </ul>
 */
@Internal
public class ExpressionContextBuilder {

    private ContextService contextService;

    private EntityConfiguration entityConfiguration;

    private PackageExecutorFactory packageExecutorFactory;

    private Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances;

    /**
     * Field 'cache' is used to remember earlier result of building View Model context.
     */
    private Map<String, Object> cache = new HashMap<>();

    private Map<String, Object> initialContext;

    /**
     * @param initialContext - context which is copied into every built context
     */
    public ExpressionContextBuilder(
            ContextService contextService
            , PackageExecutorFactory packageExecutorFactory
            , EntityConfiguration entityConfiguration
            , Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances
            , Map<String, Object> initialContext) {

        this.contextService = contextService;
        this.packageExecutorFactory = packageExecutorFactory;
        this.entityConfiguration = entityConfiguration;
        this.componentAllInstances = componentAllInstances;
        this.initialContext = initialContext;
    }

    /**
     * @param parentInstance Instance used to build the package executor and to refresh the decision table executor.
     * @param references Names of context variables with expression String.
     * @return Context for the view model, or an empty map if any reference is cached as null
     */
    public Map<String, Object> buildViewModelContext(ComponentInfo parentInstance, Collection<BusinessRuleReference> references) {
        // A single reference already loaded as null makes the whole result an empty map, before
        // any loading and without "pkg".
        if (cacheContainsNullValue(cache, references)) {
            return Collections.emptyMap();
        }
        // This is a live filtered view. Its contents depend on the cache's key set at the moment
        // it is iterated, so names added later drop out of it.
        Collection<BusinessRuleReference> uncachedReferences = Collections2.filter(references, Predicates.compose(Predicates.not(Predicates.in(cache.keySet())), BusinessRuleReferences
                .toReferenceName()));
        // Only references not yet in the cache are requested from contextService.
        Map<String, Object> dataContext = contextService.buildViewModelContext(
                parentInstance, entityConfiguration, componentAllInstances, uncachedReferences);
        putToCache(cache, uncachedReferences, dataContext);
        // Each call copies initialContext. A reference whose name matches an initial key overrides
        // that key in the copy only.
        Map<String, Object> context = Maps.newHashMap(initialContext);
        for (BusinessRuleReference reference : references) {
            String name = reference.getComponentReferenceName();
            context.put(name, cache.containsKey(name) || dataContext == null ? cache.get(name) : dataContext.get(name));
        }
        // Runs last so the package executor is built from the fully filled context.
        refreshContext(context, parentInstance);
        return context;
    }

    /**
     * Builds a new PackageExecutor and refreshes the DecisionTableExecutor if it exists in context.
     */
    private void refreshContext(Map<String, Object> context, ComponentInfo instance) {
        // Without a factory there is no "pkg" entry. With one, it replaces any "pkg" value taken
        // from initialContext or the references.
        if (packageExecutorFactory != null) {
            context.put("pkg", packageExecutorFactory.createPackageExecutor(entityConfiguration, instance, componentAllInstances, context));
        }
        // Any value stored under "decisionTable" must be a DecisionTableExecutor.
        if (context.containsKey("decisionTable")) {
            ((DecisionTableExecutor)(context.get("decisionTable"))).refreshContext(instance);
        }
    }

    /**
     * @param instance Instance used to build the package executor and to refresh the decision table executor.
     * @param references References needed to build the context.
     * @return Context for the instance of the component
     */
    public Map<String, Object> buildInstanceContext(ComponentInfo instance, Collection<BusinessRuleReference> references) {
        // Nothing is cached here: every call loads all references. Names missing from the result
        // are put as null.
        Map<String, Object> dataContext = contextService.buildInstanceContext(instance, entityConfiguration,
                componentAllInstances, references);
        Map<String, Object> context = Maps.newHashMap(initialContext);
        for (BusinessRuleReference reference : references) {
            context.put(reference.getComponentReferenceName(), dataContext.get(reference.getComponentReferenceName()));
        }
        refreshContext(context, instance);
        return context;
    }

    /**
     * Overwrites directly and returns the previous value. Storing null marks the name as
     * loaded-null, and buildViewModelContext then returns an empty map.
     */
    @VisibleForTesting
    public Object putToCache(String key, Object value) {
        return cache.put(key, value);
    }

    /**
     * A null dataContext caches nothing. A name missing from dataContext is cached as null.
     */
    private void putToCache(Map<String, Object> viewModelCache, Collection<BusinessRuleReference> filteredReferences,
            Map<String, Object> dataContext) {
        if (dataContext != null) {
            for (BusinessRuleReference reference : filteredReferences) {
                Object viewModel = dataContext.get(reference.getComponentReferenceName());
                if (!(viewModel instanceof MultiViewOnlyComponentInfo)) {
                    // multi-view-only view models are not cached
                    putToCache(reference.getComponentReferenceName(), viewModel);
                }
            }
        }
    }

    /**
     * Only a key present with a null value counts. A missing key just means the name has not been
     * loaded yet.
     */
    private boolean cacheContainsNullValue(Map<String, Object> cache, Collection<BusinessRuleReference> references) {
        for (BusinessRuleReference reference : references) {
            // cache contains info which is already loaded
            if (cache.containsKey(reference.getComponentReferenceName())
                    // loaded info is null
                    && cache.get(reference.getComponentReferenceName()) == null) {

                return true;
            }
        }
        return false;
    }
}
