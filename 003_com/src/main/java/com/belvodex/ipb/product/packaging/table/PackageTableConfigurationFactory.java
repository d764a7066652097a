/*
 * Makes PackageTableFactory produce table configurations, taking each new instance from the
 * inherited entity factory.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;

@Internal
public class PackageTableConfigurationFactory extends PackageTableFactory<PackageTableConfiguration>{
	
	@Override
	protected PackageTableConfiguration newTableInstance() {
		return entityFactory.createPackageTableConfiguration();
	}
}
