/*
 * Contract that maps a component, given by name, version, root entity type and instance id, to
 * string keys with sets of strings.
 */
package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.Map;
import java.util.Set;

@Internal
public interface DependencyMapper {

	Map<String, Set<String>> getDependencyMap(String componentName, Double componentVersion, RootEntityType rootEntityType, String instanceId);

}
