/*
 * Resolves persistence mappings for components and their attributes, starting either from a
 * design-time component configuration or from a domain Component. Both forms return the same
 * mapping types.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

/**
 * Provides component and attribute mapping
 */
@Internal
public interface ComponentPersistenceMappingService {

	ComponentPersistenceMapping getComponentMapping(ComponentConfiguration ccfg);

	/**
	 * The configuration-based attribute lookup also needs the entity configuration, which the
	 * domain component form does not take.
	 */
	AttributePersistenceMapping getAttributeMapping(EntityConfiguration entityCfg,
													ComponentConfiguration ccfg,
													AttributeConfiguration attrCfg);

	ComponentPersistenceMapping getComponentMapping(Component c);

	AttributePersistenceMapping getAttributeMapping(Component c, AttributeConfiguration attrCfg);

}
