/*
 * Declares two lookups for a product descriptor: one returns a string-keyed map of cardinality
 * definitions, the other a string-keyed map of relationship definitions.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.plugin.packaging.CardinalityDefinition;
import com.belvodex.ipb.components.plugin.packaging.RelationshipDefinition;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Map;

@Internal
public interface AttributeFormatConfigurationService {
	Map<String, CardinalityDefinition> resolveCardinalityConfiguration(ProductDescriptor productDescriptor);

	Map<String, RelationshipDefinition> resolveRelationshipConfiguration(ProductDescriptor productDescriptor);
}
