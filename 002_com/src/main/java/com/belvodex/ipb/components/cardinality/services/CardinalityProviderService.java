/*
 * Declares four lookups around a Cardinality for a component configuration within an entity
 * configuration. The mutability and instantiation variants also receive the holder's ComponentInfo
 * and a map from String to a LinkedHashMap of ComponentInfo, which keeps its entries in insertion
 * order. The range and provider-configuration methods have the same names and parameters as those
 * of CardinalityRangeProviderService.
 */
package com.belvodex.ipb.components.cardinality.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.Cardinality;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

@Internal
public interface CardinalityProviderService {

	public Cardinality getMutabilityCardinality(ComponentConfiguration componentConfiguration,
			ComponentInfo cardinaltyHolderInfo,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsInfo,
			EntityConfiguration entityConfiguration);
	
	public Cardinality getInstantiationCardinality(ComponentConfiguration componentConfiguration,
			ComponentInfo cardinaltyHolderInfo,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsInfo,
			EntityConfiguration entityConfiguration);

	public Cardinality getCardinalityRange(ComponentConfiguration componentInfo, EntityConfiguration entityConfiguration);
	
	public ComponentConfiguration getCardinalityProviderConfiguration(ComponentConfiguration holder, EntityConfiguration entityConfiguration);
	
}
