package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.plugin.Mandatory;
import com.belvodex.ipb.components.plugin.ProductPluggable;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.domain.ProductDefinition;

/**
 * Mandatory per product; it builds the runtime ProductDefinition from a design-time
 * ProductDescriptor.
 */
@Mandatory
@CanExtend
@CanInvoke
public interface ProductDefinitionProvider extends ProductPluggable {

	/**
	 * Returns the new ProductDefinition instance that copyProperties then fills from a descriptor.
	 */
	ProductDefinition getProductInstance();
	
	/**
	 * Copies properties from {@link ProductDescriptor} domain object into newly created {@link ProductDefinition} domain object
	 * 
	 * @param productDefinition
	 * @param descriptor
	 */
	void copyProperties(ProductDefinition productDefinition, ProductDescriptor descriptor);
}
