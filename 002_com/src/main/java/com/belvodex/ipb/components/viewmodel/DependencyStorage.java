/*
 * Contract for keeping a list of dependent ComponentInfo objects and their uuids per instance
 * uuid, with lookup and full clearing.
 */
package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.List;

@Internal
public interface DependencyStorage {

	List<ComponentInfo> getDependencies(String instanceUuid);

	void storeDependencies(String instanceUuid, List<ComponentInfo> dependencies, List<String> uuidDependencies);

	void clear();
}
