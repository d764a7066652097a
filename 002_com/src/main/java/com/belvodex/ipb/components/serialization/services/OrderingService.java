/*
 * Declares one method that takes a root EntityConfiguration and returns a List of
 * ComponentConfiguration, in an order the implementation decides.
 */
package com.belvodex.ipb.components.serialization.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.List;

@Internal
public interface OrderingService {
	List<ComponentConfiguration> getSortedComponentConfigurations(EntityConfiguration rootEntityConfiguration);
}
