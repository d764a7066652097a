/*
 * Declares two lookups for a component configuration within an entity configuration: its
 * Cardinality range, and the ComponentConfiguration providing the cardinality for a given holder.
 */
package com.belvodex.ipb.components.cardinality.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.Cardinality;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;

@Internal
public interface CardinalityRangeProviderService {
	public Cardinality getCardinalityRange(ComponentConfiguration componentInfo, EntityConfiguration entityConfiguration);
	public ComponentConfiguration getCardinalityProviderConfiguration(ComponentConfiguration holder, EntityConfiguration entityConfiguration);

}
