/*
 * Deprecated, narrower set of product operations, each of whose methods has an identically shaped
 * counterpart in DesignTimeProductRepository. Together they cover loading, updating and removing
 * descriptors and entity configurations, plus the effective date lookup.
 */
package com.belvodex.ipb.product.handling;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.EntitySignature;
import com.belvodex.ipb.product.commons.EntityType;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Collection;
import java.util.Date;
import java.util.List;

@Deprecated
@Internal
public interface ProductActions {

	ProductDescriptor loadProductDescriptor(String productCode, int productVersion);
	
	ProductDescriptor updateProductDescriptor(ProductDescriptor product);
	
	EntityConfiguration updateEntityConfiguration(EntityConfiguration entityConfig);

	EntityConfiguration loadEntityConfiguration(EntitySignature entitySignature);

	/**
	 * Only the form with riskItemCode is offered here; the repository's three-argument variant has
	 * no counterpart.
	 */
	EntityConfiguration loadEntityConfiguration(String productCode, int productVersion, EntityType entityType, String riskItemCode);

	List<EntityConfiguration> loadAllEntityConfigurations(String productCode, int productVersion);

	void removeEntityConfiguration(EntityConfiguration entityConfig);
	
	void removeProductDescriptor(ProductDescriptor product);
	
	Collection<EntityConfiguration> removeProductDescriptorAndItsEntities(ProductDescriptor product);

	Date findEffectiveDate(String productCode, int productVersion);

}
