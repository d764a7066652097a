/*
 * Makes PackageTableFactory produce table definitions, taking each new instance from the inherited
 * entity factory.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableDefinition;

@Internal
public class PackageTableDefinitionFactory extends PackageTableFactory<PackageTableDefinition>{
	
	@Override
	protected PackageTableDefinition newTableInstance() {
		return entityFactory.createPackageTableDefinition();
	}
}
