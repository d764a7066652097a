/*
 * Declares two lookups: the components of a product applicable under an entity configuration, and
 * the attributes applicable for one of those components. Each returns a string-keyed map.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Map;

@Internal
public interface PackagingApplicabilityService {
	Map<String, ComponentConfiguration> getApplicableComponents(ProductDescriptor productDescriptor, EntityConfiguration entityConfiguration);

	Map<String, AttributeConfiguration> getApplicableAttributes(ComponentConfiguration componentConfiguration, ProductDescriptor productDescriptor, EntityConfiguration entityConfiguration);
}
