/*
 * Takes a snapshot of a DataGatherContext once, in the constructor, and exposes it through getters
 * only. Scalar values are copied directly. Collections are wrapped so callers cannot change them.
 * The outer instance map and the current-components list are new containers, so later additions to
 * the context do not appear here. Each inner instance map, however, is a view over the context's
 * own LinkedHashMap, so later changes to those maps remain visible.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@CanInvoke
public class PFContextView {

	private Map<String, Map<String, ComponentInfo>> componentAllInstances;
	private List<ComponentInfo> currentComponents;
	private Boolean inquiryMode;
	private String actionCode;
	private String workspaceName;
	private EntityConfiguration entityConfiguration;
	private String selectedTabName;
	private IEntityInfo rootComponentInfo;

	/**
	 * The context's current workspace configuration must not be null, because its name is read
	 * from it directly.
	 */
	public PFContextView(DataGatherContext context) {
		componentAllInstances = constructReadOnlyInstanceMap(context);
		currentComponents = constructReadOnlyCurrentComponentsList(context);
		inquiryMode = context.getInquiryIndicator();
		actionCode = context.getActionCode();
		workspaceName = context.getCurrentWorkspaceConfiguration().getWorkspaceName();
		entityConfiguration = context.getEntityConfig();
		selectedTabName = context.getSelectedLeafTabName();
		rootComponentInfo = context.getRootComponentInfo();
	}

	/**
	 * Constructs a read-only map.
	 */
	private Map<String, Map<String, ComponentInfo>> constructReadOnlyInstanceMap(DataGatherContext context) {
		Map<String, Map<String, ComponentInfo>> mapOfUnmodifiableMaps = new HashMap<>();

		// Every key from the context's instance map is kept. A null inner map stays null rather
		// than becoming an empty map, so callers must check for null before using it.
		for (Map.Entry<String, LinkedHashMap<String, ComponentInfo>> componentInstances : context
				.getComponentAllInstances().entrySet()) {
			Map<String, ComponentInfo> componentInstaceMap = componentInstances.getValue();
			if (componentInstaceMap != null) {
				// unmodifiableMap returns a read-only view, not a copy, so the context's insertion
				// order and any later changes to this inner map still show through.
				mapOfUnmodifiableMaps.put(componentInstances.getKey(),
						Collections.<String, ComponentInfo> unmodifiableMap(componentInstaceMap));
			} else {
				mapOfUnmodifiableMaps.put(componentInstances.getKey(), null);
			}
		}

		// The outer map is a fresh HashMap, so its key set is fixed here and its iteration order
		// does not follow the context's order.
		return Collections.unmodifiableMap(mapOfUnmodifiableMaps);
	}

	/**
	 * Constructs read-only list.
	 */
	private List<ComponentInfo> constructReadOnlyCurrentComponentsList(DataGatherContext context) {
		List<ComponentInfo> currentComponentsInfos = new ArrayList<>();
		for (ComponentContext componentContext : context.getCurrentComponents()) {
			// instanceof is false both for null and for runtime instances that are not
			// ComponentInfo, so those entries are skipped. The list can therefore be shorter than
			// the context's list, but it keeps the context's order.
			if (componentContext.getRuntimeInstance() instanceof ComponentInfo) {
				currentComponentsInfos.add((ComponentInfo) componentContext.getRuntimeInstance());
			}
		}
		return Collections.unmodifiableList(currentComponentsInfos);
	}

	/**
	 * Provides componentAllInstances.
	 * 
	 * @return componentAllInstances
	 */
	public Map<String, Map<String, ComponentInfo>> getComponentAllInstances() {
		return componentAllInstances;
	}

	/**
	 * Returns the current components in scope.
	 * 
	 * @return List<ComponentInfo>
	 */
	public List<ComponentInfo> getCurrentComponents() {
		return currentComponents;
	}

	/**
	 * Returns true if in inquiry mode.
	 * 
	 * @return Boolean
	 */
	public Boolean isInquiryMode() {
		// This is a Boolean copied from the context and may be null, so unboxing it directly in a
		// condition can throw.
		return inquiryMode;
	}

	/**
	 * Returns the action code for the case.
	 * 
	 * @return String
	 */
	public String getActionCode() {
		return actionCode;
	}

	/**
	 * Returns the name of the Workspace configuration.
	 * 
	 * @return String
	 */
	public String getWorkspaceName() {
		return workspaceName;
	}

	/**
	 * Returns the entity config.
	 * 
	 * @return EntityConfiguration
	 */
	public EntityConfiguration getEntityConfiguration() {
		return entityConfiguration;
	}

	/**
	 * Returns the selected leaf tab name.
	 * 
	 * @return String
	 */
	public String getSelectedTabName() {
		return selectedTabName;
	}

	/**
	 * Returns the root component.
	 * 
	 * @return the rootComponentInfo
	 */
	public IEntityInfo getRootComponentInfo() {
		return rootComponentInfo;
	}
}
