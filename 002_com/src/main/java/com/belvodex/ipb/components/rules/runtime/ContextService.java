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

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Contract for building the key-value evaluation contexts that rule expressions run against, in
 * the form of maps from name to value.
 */
@Internal
public interface ContextService {

	/** 
	 * 	based on source context data (map of keys-values) extracts new (target context data) - map of keys and values
	 *  
	 *  sourceDataContext is either actual context data or a context which is somewhere on root-parent path
	 */
	public Map<String, Object> extractSingleContext(Map<String, Object> sourceDataContext, String sourceContextDescriptor, String targetContextDescriptor);

	/** 
	 * 	extracts multiple context data records out of single source data
	 *  targetContextDescriptor is a descriptor of mapping source to target data context and is in form for example: 
	 *  	C(ContextListSource1, TargetList1)
	 *  	C((ContextListSource1, TargetList1), (ContextListSource2, TargetList2))
	 *  
	 *  @param 	sourceDataContext
	 *  @param sourceContextDescriptor 			a descriptor indicating location of source context data within sourceDataContext 
	 *  @param targetContextDescriptor instructions how to build resulting context data
	 *  <pre>
	 *  			if sourceContextDescriptor represents collection (it is a collection)
	 *  		extract equivalent collection with respective mapping
	 *  	if sourceContextDescriptor represents single object
	 *  		create collection of single element, based on targetContextDescriptor 
	 *  	if targetContextDescriptor represents multiple properties (it is a map itself)
	 *  		take the fields from sourceDataContext and create element for each field  
	 * </pre>
	 *   	        
	 * @return
	 */
	public Collection<Map<String, Object>> extractMultipleContexts(Map<String, Object> sourceDataContext, String sourceContextDescriptor, String targetContextDescriptor);
	
	/**
	 * Builds context map from context data retrieved from contextComponent including it's parents.
	 * Parent context data is included only if it isn't already included in child context.
	 *  
	 * @param contextDescriptor rules execution event
	 * @param contextComponent component instance where rule execution is initiated (e.g. value change triggers project component auto-properties rules)
	 * @param entityConfiguration
	 * @param allOtherInstances collection of instances to which rule context-related source references might be pointing at but which are not the same as contextComponent
	 * 		this is mostly needed during component creation, when contextComponent is not yet a part of entityConfiguration
	 * @return
	 */
	public Map<String, Object> buildContext(String contextDescriptor,
			ComponentInfo contextComponent, EntityConfiguration entityConfiguration,
			Map<String, LinkedHashMap<String, ComponentInfo>> allOtherInstances);
	
	
	/**
	 * For component specified, builds data context based on component's SourceReferences, entityConfiguration
	 * and componentsMap
	 * @param parentComponent
	 * @param componentRefName
	 * @param entityConfiguration
	 * @param componentsMap
	 * @param sourceReferencesList - source references from component applicability rule, 
	 * 				since component itself might not yet be a part of entityConfiguration
	 * @return
	 */
	Map<String, Object> buildComponentVisibilityContext(ComponentInfo parentComponent, String componentRefName,
														EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
														Collection<BusinessRuleReference> sourceReferencesList);

	/**
	 * Builds instance context
	 * @param instance
	 * @param entityConfiguration
	 * @param componentsMap
	 * @param references
	 * @return
	 */
	Map<String, Object> buildInstanceContext(ComponentInfo instance, EntityConfiguration entityConfiguration,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap, Collection<BusinessRuleReference> references);
	
	/**
	 * Builds view model data context based on component instance and component references map
	 * @param parentInstance
	 * @param entityConfiguration
	 * @param componentsMap
	 * @param references
	 * @return data context
	 */
	Map<String, Object> buildViewModelContext(ComponentInfo parentInstance, EntityConfiguration entityConfiguration,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
			Collection<BusinessRuleReference> references);

	/**
	 * Builds tab visibility data context based on instances contained in data gather context
	 * as well as on entity configuration
	 * @param rule tab visibility rule holding descriptions of instances
	 * @param dataGatherContext data gather context
	 * @param entityConfiguration
	 * @return eval context
	 */
	public Map<String, Object> buildTabVisibilityContext(TabVisibilityRule rule, DataGatherContext dataGatherContext, EntityConfiguration entityConfiguration);

	/**
	 * Builds tab visibility data context based on instances and context paths contained in data gather context
	 * as well as on entity configuration
	 * @param rule
	 * @param componentsMap
	 * @param pathContext
	 * @param entityConfiguration
	 * @return
	 */
	public Map<String, Object> buildTabVisibilityContext(TabVisibilityRule rule, Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
			LinkedHashMap<String, ContextPathInfo> pathContext, EntityConfiguration entityConfiguration);

	/**
	 * resolve {@link GroupingMarker} object for current runtime instance 
	 * @param currentInstance the instance for which the grouping marker may be resolved
	 * @param allComponentInstances - all available instances
	 * @param entityConfiguration 
	 * @return the actual grouping marker instance
	 */
	GroupingMarker resolveGroupingMarker(ComponentInfo currentInstance,
			Map<String, LinkedHashMap<String, ComponentInfo>> allComponentInstances,
			EntityConfiguration entityConfiguration);

	/**
	 * for given component instance attempts to resolve temporal component holding the effective date for component's rules
	 * if there is no temporal component found -  effective date is set to current system/ date time
	 * @param runtimeInstance
	 * @return effective date for component's rules execution
	 */
	Date resolveRulesEffectiveDate(ComponentInfo runtimeInstance);

	/**
	 * for given component instance attempts to resolve temporal component holding the effective date for component's rules
	 * if there is no temporal component found -  effective date is set to current system/ date time
	 * @param runtimeInstance
	 * @return effective date for component's rules execution
	 */
	public Date resolveRulesEffectiveDate(ComponentInfo runtimeInstance, EntityConfiguration entityConfiguration,
			Map<String, LinkedHashMap<String, ComponentInfo>> allInstances);
	
	
	/**
	 * builds expression evaluation context for attribute's lookups
	 * 
	 * @param allInstances
	 * @param currentComponent
	 * @param attribute
	 * @param entityConfiguration
	 * @return
	 */
	Map<String, Object> evaluateAttributeLookupBindings(
			Map<String, Map<String, ComponentInfo>> allInstances,
			Object currentComponent,
			AttributeMetadata attribute, EntityConfiguration entityConfiguration);

	
}
