/*
 * Declares reads, removals, updates and renames of DataObjectConfiguration records, identified by
 * entity code, version and RootEntityType, and for finer selection by a manager reference name and
 * a form key.
 */
package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.components.domain.DataObjectConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.List;

@Internal
public interface DataObjectConfigurationDao extends GenericDAO<DataObjectConfiguration, Long> {

	List<DataObjectConfiguration> getConfigurations(String entityCd, Double entityVersion, RootEntityType rootEntityType, String managerRefName);

	/**
	 * The removal overloads narrow step by step: all managers of a code, version and type, then
	 * one manager, then one form key of that manager.
	 */
	void removeDataObjectConfigurations(String entityCd, Double entityVersion, RootEntityType rootEntityType);

	void removeDataObjectConfigurations(String entityCd, Double entityVersion, RootEntityType rootEntityType, String managerRefName);

    void removeDataObjectConfiguration(String entityCd, Double entityVersion, RootEntityType rootEntityType, String managerRefName, String formKey);

	void updateConfigurationsEntityConfiguration(Double entityVersion, RootEntityType entityType, String oldCode, String newCode);

	List<DataObjectConfiguration> getAllConfigurations(String entityCd, Double version, RootEntityType rootEntityType);

	/**
	 * This overload takes a primitive double version and no RootEntityType, unlike the one above.
	 */
	List<DataObjectConfiguration> getAllConfigurations(String productCd, double productVersion);

	void saveAll(List<DataObjectConfiguration> dataObjectConfigurations);

	/**
	 * rename takes an int version, while the other methods take the version as Double or double.
	 */
	void rename(String oldProductCd, String productCd, int productVersion);

}
