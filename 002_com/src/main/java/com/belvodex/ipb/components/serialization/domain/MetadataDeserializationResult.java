/*
 * Result of deserializing metadata, where T is ComponentInfo. On top of the base result, it sorts
 * instances into new, updated and removed lists, keeps a map of all existing instances by string
 * key, and holds string-to-string component relations. Every getter creates an empty collection
 * when the field is null, so callers can add entries without checking first.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Internal
public class MetadataDeserializationResult extends ConversionResult<ComponentInfo> {

	private List<ComponentInfo> newInstances;

	private List<ComponentInfo> updatedInstances;

	private List<ComponentInfo> removedInstances;

	/**
	 * Keyed by string, unlike the three lists, which hold the instances without keys.
	 */
	private Map<String, ComponentInfo> allExistingInstances;

	/**
	 * Maps one string to another, so it stores relations by key rather than by instance reference.
	 */
	private Map<String, String> componentRelations;

	public Map<String, String> getComponentRelations() {
		// After setComponentRelations(null), the next call creates a fresh empty map; the same
		// holds for each getter below.
		if (componentRelations == null) {
			componentRelations = new HashMap<>();
		}
		return componentRelations;
	}

	public void setComponentRelations(Map<String, String> componentRelations) {
		this.componentRelations = componentRelations;
	}

	public Map<String, ComponentInfo> getAllExistingInstances() {
		if (allExistingInstances == null) {
			allExistingInstances = new HashMap<>();
		}
		return allExistingInstances;
	}

	public void setAllExistingInstances(Map<String, ComponentInfo> allExistingInstances) {
		this.allExistingInstances = allExistingInstances;
	}

	public List<ComponentInfo> getNewInstances() {
		if (newInstances == null) {
			this.newInstances = new LinkedList<>();
		}
		return newInstances;
	}

	public void setNewInstances(List<ComponentInfo> newInstances) {
		this.newInstances = newInstances;
	}

	public List<ComponentInfo> getRemovedInstances() {
		if (removedInstances == null) {
			this.removedInstances = new LinkedList<>();
		}
		return removedInstances;
	}

	public void setRemovedInstances(List<ComponentInfo> removedInstances) {
		this.removedInstances = removedInstances;
	}

	public List<ComponentInfo> getUpdatedInstances() {
		if (updatedInstances == null) {
			this.updatedInstances = new LinkedList<>();
		}
		return updatedInstances;
	}

	public void setUpdatedInstances(List<ComponentInfo> updatedInstances) {
		this.updatedInstances = updatedInstances;
	}

}
