/*
 * Declares two operations on a MetadataDeserializationResult: one also takes root
 * ComponentNodeSerializationMetadata and returns a ComponentInfo, and the other takes a single
 * component, its metadata and State, plus a map of all components, and returns nothing.
 */
package com.belvodex.ipb.components.serialization.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.serialization.domain.ComponentNodeSerializationMetadata;
import com.belvodex.ipb.components.serialization.domain.MetadataDeserializationResult;
import com.belvodex.ipb.components.serialization.domain.State;

import java.util.LinkedHashMap;
import java.util.Map;

@Internal
public interface ConversionPersistenceService {

	ComponentInfo applyChanges(MetadataDeserializationResult deserializeComponents, ComponentNodeSerializationMetadata rootMetadata);


	/**
	 * The inner maps are LinkedHashMaps, so iterating them follows insertion order.
	 */
	void  applySpecificComponentChanges(Map<String, LinkedHashMap<String, ComponentInfo>> allComponents,
										 ComponentInfo specificComponent,
										 MetadataDeserializationResult specificComponentMetadata,
										 State specificComponentState);
}
