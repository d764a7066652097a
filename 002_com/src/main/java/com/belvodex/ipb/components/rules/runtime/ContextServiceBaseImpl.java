/*
 * Implements ContextService without reading any argument. Each context-building, extraction and
 * lookup-binding method returns a new, empty, mutable HashMap or ArrayList. The tab visibility,
 * grouping marker and effective date methods return null. Each call allocates its own empty
 * collection, so a caller may add entries without affecting other calls.
 */
package com.belvodex.ipb.components.rules.runtime;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.GroupingMarker;
import com.belvodex.ipb.components.domain.TabVisibilityRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base implementation of {@link ContextService} returning empty or null results.
 */
@Internal
public class ContextServiceBaseImpl implements ContextService {

	@Override
	public Map<String, Object> extractSingleContext(Map<String, Object> sourceDataContext, 
				String sourceContextDescriptor, String targetContextDescriptor) {
		// A fresh HashMap per call, so entries one caller adds never appear in another caller's
		// context.
		return new HashMap<String, Object>();
	}

	@Override
	public Collection<Map<String, Object>> extractMultipleContexts(Map<String, Object> sourceDataContext, String sourceContextDescriptor, String targetContextDescriptor) {
		// An empty list, so any loop over the extracted contexts runs zero times.
		return new ArrayList<Map<String,Object>>();
	}

	@Override
	public Map<String, Object> buildContext(String contextDescriptor, ComponentInfo contextComponent, EntityConfiguration entityConfiguration,
			Map<String, LinkedHashMap<String, ComponentInfo>> allOtherInstances) {
		// No parent context is merged in; the result is empty whatever contextComponent and
		// allOtherInstances hold.
		return new HashMap<String, Object>();
	}

	@Override
	public Map<String, Object> buildComponentVisibilityContext(ComponentInfo parentComponent, String componentRefName,
                                                               EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
                                                               Collection<BusinessRuleReference> sourceReferencesList) {
		// Stays empty even when sourceReferencesList has entries, so no referenced values reach
		// the caller.
		return new HashMap<String, Object>();
	}

	@Override
	public Map<String, Object> buildViewModelContext(ComponentInfo parentInstance,
			EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
			Collection<BusinessRuleReference> references) {
		// Empty regardless of the parent instance or references passed in.
		return new HashMap<String, Object>();
	}
	
	@Override
	public Map<String, Object> buildInstanceContext(ComponentInfo parentInstance,
			EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
			Collection<BusinessRuleReference> references) {
		// Same empty result as the view model builder, whatever instance is given.
		return new HashMap<String, Object>();
	}

	@Override
	public Map<String, Object> buildTabVisibilityContext(TabVisibilityRule rule, DataGatherContext dataGatherContext, EntityConfiguration entityConfiguration) {
		// Null, not an empty map, so callers must check before reading keys.
		return null;
	}

	@Override
	public Map<String, Object> buildTabVisibilityContext(TabVisibilityRule rule, Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap, LinkedHashMap<String, ContextPathInfo> pathContext, EntityConfiguration entityConfiguration) {
		// Returns the same null result as the DataGatherContext overload.
		return null;
	}

	@Override
	public GroupingMarker resolveGroupingMarker(ComponentInfo currentInstance, Map<String, LinkedHashMap<String, ComponentInfo>> allComponentInstances, EntityConfiguration entityConfiguration) {
		// No marker is resolved, so callers get null for every instance.
		return null;
	}

	@Override
	public Date resolveRulesEffectiveDate(ComponentInfo runtimeInstance) {
		// Null rather than a date, so callers must supply their own fallback.
		return null;
	}

	@Override
	public Date resolveRulesEffectiveDate(ComponentInfo runtimeInstance, EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> allInstances) {
		// Null as well, matching the single-argument overload.
		return null;
	}

	@Override
	public Map<String, Object> evaluateAttributeLookupBindings(Map<String, Map<String, ComponentInfo>> allInstances, Object currentComponent, AttributeMetadata attribute, EntityConfiguration entityConfiguration) {
		// Uses diamond inference to build the same empty HashMap type as the other builders.
		return new HashMap<>();
	}
}
