/*
 * Declares storage and lookup of EntityConfiguration records addressed by product code, int
 * product version and entity type, with an extra mfCode string on some overloads. Most queries
 * come in pairs, one without mfCode and one with it. Renaming and a view-based search work on a
 * whole product version.
 */
package com.belvodex.ipb.product.designtime.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.EntityType;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.search.EntityConfigurationView;

import java.util.List;

@Internal
public interface EntityConfigurationDao {
	
	/**
	 * Returns an EntityConfiguration rather than void, unlike pureSave at the end of this
	 * interface.
	 */
	EntityConfiguration save(EntityConfiguration entityConfiguration);

	EntityConfiguration load(String productCode, int productVersion, EntityType entityType);

	EntityConfiguration load(String productCode, int productVersion, EntityType entityType, String mfCode); 

	List<EntityConfiguration> loadAll();
	
	List<EntityConfiguration> loadAll(String productCode, int productVersion);
	
	/**
	 * Takes the same product key as the two-argument loadAll plus one entity type; the
	 * four-argument overload below also takes mfCode.
	 */
	List<EntityConfiguration> loadAllExcept(String productCode, int productVersion, EntityType excludedEntityType);
	
	List<EntityConfiguration> loadAllExcept(String productCode, int productVersion, EntityType entityType, String mfCode);
	
	void remove(EntityConfiguration entityConfiguration);
	
	boolean isSubsequent(String productCode, int productVersion, EntityType entityType);

	boolean isSubsequent(String productCode, int productVersion, EntityType entityType, String mfCode);
	
	List<EntityConfigurationView> findEntityConfigurationsForProduct(String productCode, int productVersion);
	
	/**
	 * Takes an old and a new code but only one productVersion, so the signature changes only the
	 * code part of the key.
	 */
	void rename(String oldProductCode, String newProductCode, int productVersion);
	
	
	
	/**
	 * Allows to save an entity configuration without checking/insert/updating the related attribute configurations.
	 */
	void pureSave(EntityConfiguration entityConfiguration);

}
