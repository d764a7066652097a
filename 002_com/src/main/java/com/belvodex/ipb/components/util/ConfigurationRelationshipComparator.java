/*
 * Sorts component configurations by ancestry, using the configuration map passed to the
 * constructor for both the direct descendant checks and the ancestor counts.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders configurations so ancestors come before their descendants. Pairs with no ancestry
 * relation are ordered by their number of ancestors, and compare as equal when those match.
 */
@Internal
public class ConfigurationRelationshipComparator implements Comparator<ComponentConfiguration> {
	
	private Map<String, ComponentConfiguration> componentConfigurationsMap;
	
	public ConfigurationRelationshipComparator(Map<String, ComponentConfiguration> componentConfigurationsMap) {
		this.componentConfigurationsMap = componentConfigurationsMap;
	}
	
	@Override
	public int compare(ComponentConfiguration left, ComponentConfiguration right) {		
		// Equal reference names count as the same configuration before any ancestry lookup is
		// made.
		if(left.getReferenceName().equals(right.getReferenceName())) {
			return 0;
		} else if (Configurations.isDescendantOf(left, right, componentConfigurationsMap)) {
			return 1;
		} else if (Configurations.isDescendantOf(right, left, componentConfigurationsMap)) {
			return -1;
		}
		
		// Example: for unrelated configurations where left has 1 ancestor and right has 3, the
		// result is negative, so left sorts first.
		return Integer.compare(countAncestors(left), countAncestors(right));
	}
	
	/**
	 * Counts every configuration in the map that this one descends from, so each call scans the
	 * whole map.
	 */
	private int countAncestors(ComponentConfiguration configuration) {
		int count = 0;
		for (ComponentConfiguration candidate : componentConfigurationsMap.values()) {
			if (Configurations.isDescendantOf(configuration, candidate, componentConfigurationsMap)) {
				count++;
			}
		}
		return count;
	}
}
