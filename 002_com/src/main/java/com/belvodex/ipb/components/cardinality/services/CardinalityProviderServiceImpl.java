/*
 * Answers cardinality questions from the component's own configuration alone. Mutability and
 * instantiation cardinality both delegate to getCardinalityRange, so a component may be edited in
 * exactly as many instances as it may be created. The holder info, the components map and the
 * entity configuration are not consulted. getCardinalityProviderConfiguration returns the holder
 * itself, so no other configuration supplies the range.
 */
package com.belvodex.ipb.components.cardinality.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.Cardinality;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cardinality of a component is the range its configuration sets: min instances (0 when not
 * set) to max instances (any number when not set). Each configuration holds its own range.
 */
@Internal
public class CardinalityProviderServiceImpl implements CardinalityProviderService {

	@Override
	public Cardinality getMutabilityCardinality(ComponentConfiguration componentConfiguration, ComponentInfo cardinaltyHolderInfo,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsInfo, EntityConfiguration entityConfiguration) {
		return getCardinalityRange(componentConfiguration, entityConfiguration);
	}

	@Override
	public Cardinality getInstantiationCardinality(ComponentConfiguration componentConfiguration, ComponentInfo cardinaltyHolderInfo,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsInfo, EntityConfiguration entityConfiguration) {
		return getCardinalityRange(componentConfiguration, entityConfiguration);
	}

	@Override
	public Cardinality getCardinalityRange(ComponentConfiguration componentInfo, EntityConfiguration entityConfiguration) {
		// Example: an unset min with max 3 gives 0..3. With both unset it gives
		// 0..Integer.MAX_VALUE, which stands for no upper bound.
		return new Cardinality(componentInfo.getMinInstances() == null ? 0 : componentInfo.getMinInstances(),
				componentInfo.getMaxInstances() == null ? Integer.MAX_VALUE : componentInfo.getMaxInstances());
	}

	@Override
	public ComponentConfiguration getCardinalityProviderConfiguration(ComponentConfiguration holder, EntityConfiguration entityConfiguration) {
		// The holder is its own provider.
		return holder;
	}
}
