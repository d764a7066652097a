/*
 * Builds a new dimension configuration for a package definition. It first adds one "-" variable
 * per dimension definition key, then adds one table configuration for each predefined table of the
 * package. Both steps fill the fresh entity in place and return it.
 */
package com.belvodex.ipb.product.packaging.dimension;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableDefinition;
import com.belvodex.ipb.product.designtime.utils.EntityCloner;

@Internal
public class DimensionConfigurationFactory {

	/**
	 * This must be set through setEntityFactory before createDimensionConfiguration is called;
	 * otherwise creation fails with a NullPointerException.
	 */
	private EntityFactory entityFactory;
	
	// === New Dimension Configuration ===
	
	public DimensionConfiguration createDimensionConfiguration(PackageDefinition packageDefinition) {
		DimensionConfiguration dimension = withVariables(entityFactory.createDimensionConfiguration(), packageDefinition);
		// Tables are added after the variables, and each table gets its own instance from
		// newTable.
		return withPredefinedTables(dimension, packageDefinition);
	}

	private DimensionConfiguration withVariables(DimensionConfiguration dimension, PackageDefinition packageDefinition) {
		for (DimensionDefinition dimensionDefinition : packageDefinition.getDimensions()) {
			// Every key starts with the "-" placeholder. For example, keys "width" and "height"
			// yield two variables, both set to "-".
			dimension.getVariables().put(dimensionDefinition.getKey(), "-");
		}
		return dimension;
	}

	private DimensionConfiguration withPredefinedTables(DimensionConfiguration dimension, PackageDefinition packageDefinition) {
		// Predefined tables are visited in the definition's order, so the dimension's table list
		// keeps that same order.
		for (PackageTableDefinition tableDef : packageDefinition.getPredefinedTables()) {
			dimension.getTables().add(newTable(tableDef));
		}
		return dimension;
	}

	private PackageTableConfiguration newTable(PackageTableDefinition tableDef) {
		// Fills a fresh table configuration from the definition through EntityCloner. Each
		// dimension therefore gets its own table instance rather than sharing the definition.
		return new EntityCloner(entityFactory)
				.clone(tableDef, entityFactory.createPackageTableConfiguration());
	}

	// === Service-oriented programming ===
	
	public void setEntityFactory(EntityFactory entityFactory) {
		this.entityFactory = entityFactory;
	}
}
