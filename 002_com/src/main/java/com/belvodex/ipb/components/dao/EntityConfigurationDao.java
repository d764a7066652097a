package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.RootEntityType;

/**
 * Methods for Entity Configurations operations.
 */
@Deprecated
@Internal
public interface EntityConfigurationDao extends GenericDAO<EntityConfiguration, Long> {

	/**
	 * Returns {@link EntityConfiguration} related to given params.
	 *
	 * @param entityCode code of related entity
	 * @param entityVersion version of related entity
	 * @param type type of {@link EntityConfiguration}
	 * @return {@link EntityConfiguration} depending on parameters
	 * @deprecated Use {@link #findConfigurationByCodeAndVersion(EntityConfigurationInfo)} instead.
	 */
	@Deprecated
	EntityConfiguration findConfigurationByCodeAndVersion(String entityCode, double entityVersion, RootEntityType type);

	/**
	 * Returns {@link EntityConfiguration} related to given params.
	 *
	 * @param entityCode code of related entity
	 * @param entityVersion version of related entity
	 * @param type type of {@link EntityConfiguration}
	 * @param managerRefName reference to the data object manager
	 * @return {@link EntityConfiguration} depending on parameters
	 */
	EntityConfiguration findConfigurationByCodeAndVersion(String entityCode, double entityVersion, RootEntityType type, String managerRefName);

	/**
	 * Returns {@link EntityConfiguration} related to given params.
	 *
	 * @param entityInfo entity info of related entity
	 * @return {@link EntityConfiguration} depending on parameters
	 */
	EntityConfiguration findConfigurationByCodeAndVersion(EntityConfigurationInfo entityInfo);

	/**
	 * Returns entry point component configuration for given params.
	 *
	 * @param entityCode code of related entity
	 * @param entityVersion version of related entity
	 * @return {@link EntityConfiguration} depending on parameters
	 */
	EntityConfiguration findEntryPointConfiguration(String entityCode, double entityVersion);
}
