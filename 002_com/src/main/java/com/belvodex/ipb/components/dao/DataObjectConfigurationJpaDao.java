/*
 * Stores and queries DataObjectConfiguration rows by entity code, version, root entity type,
 * manager name and form key, and caches reads in the "DataObjectManager" cache. The two cached
 * reads use key shapes of different lengths. Every writing method clears that whole cache rather
 * than the affected keys; this includes save and update, which are overridden here only to add the
 * eviction. Removal and updating come in two styles: some methods load the entities and delete or
 * update them one by one, while others run a single bulk JPQL statement.
 */
package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.components.domain.DataObjectConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.List;

import javax.persistence.Query;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Internal
public class DataObjectConfigurationJpaDao extends GenericJPADAO<DataObjectConfiguration, Long> implements DataObjectConfigurationDao {

	/**
	 * These queries filter nested subsets of the same keys: with the manager name, all types of a
	 * code and version, or code and version only.
	 */
	private static final String CONFIGURATION_QUERY = "select a from DataObjectConfiguration a where a.entityCode = :entityCode and a.enitytVersion = :enitytVersion and a.rootEntityType = :rootEntityType and a.managerRefName = :managerRefName";
	private static final String ALL_CONFIGURATION_QUERY = "select a from DataObjectConfiguration a where a.entityCode = :entityCode and a.enitytVersion = :enitytVersion and a.rootEntityType = :rootEntityType";
	private static final String ALL_CONFIGURATION_QUERY_PER_PRODUCT = "select a from DataObjectConfiguration a where a.entityCode = :entityCode and a.enitytVersion = :enitytVersion";
	/**
	 * Bulk delete statements: executeUpdate runs them in the database without loading entities, so
	 * instances already managed in the persistence context are not changed by them.
	 */
	private static final String DELETE_MANAGER_CONFIGURATIONS_QUERY = "DELETE FROM DataObjectConfiguration WHERE entityCode = :entityCode AND enitytVersion = :enitytVersion AND rootEntityType = :rootEntityType AND managerRefName = :managerRefName";
	private static final String DELETE_CONFIGURATION_QUERY =
			"DELETE FROM DataObjectConfiguration WHERE entityCode = :entityCode AND enitytVersion = :enitytVersion AND rootEntityType = :rootEntityType AND managerRefName = :managerRefName AND formKey = :formKey";

	public DataObjectConfigurationJpaDao() {
		super(DataObjectConfiguration.class);
	}

	/**
	 * Cached under "code|version|type|manager", apart from the "code|version|type" entries of
	 * getAllConfigurations. Writes through this DAO clear the whole cache.
	 */
	@Override
	@Cacheable(value = "DataObjectManager", key = "#entityCd + '|' + #entityVersion + '|' + #rootEntityType + '|' + #managerRefName")
	public List<DataObjectConfiguration> getConfigurations(String entityCd, Double entityVersion, RootEntityType rootEntityType, String managerRefName) {
		// Code, version and type are checked for null here, but the manager name is not.
		Assert.notNull(entityCd);
		Assert.notNull(entityVersion);
		Assert.notNull(rootEntityType);
		Query query = getEntityManager().createQuery(CONFIGURATION_QUERY);
		query.setParameter("entityCode", entityCd);
		query.setParameter("enitytVersion", entityVersion);
		query.setParameter("rootEntityType", rootEntityType);
		query.setParameter("managerRefName", managerRefName);
		return (List<DataObjectConfiguration>) query.getResultList();
	}

	@Override
	@Transactional
	@CacheEvict(value = "DataObjectManager", allEntries = true)
	public void removeDataObjectConfigurations(String entityCd, Double entityVersion, RootEntityType rootEntityType) {
		Assert.notNull(entityCd);
		Assert.notNull(entityVersion);
		Assert.notNull(rootEntityType);
		// Loading first sends each entity through delete, unlike the bulk statement of the next
		// overload. When nothing is found, the method returns before deleting anything.
		List<DataObjectConfiguration> configurations = getAllConfigurations(entityCd, entityVersion, rootEntityType);
		if (configurations == null || configurations.isEmpty()) {
			return;
		}
		for (DataObjectConfiguration configuration : configurations) {
			delete(configuration);
		}
	}

	@Override
	@Transactional
	@CacheEvict(value = "DataObjectManager", allEntries = true)
	public void removeDataObjectConfigurations(String entityCd, Double entityVersion, RootEntityType rootEntityType, String managerRefName) {
		Query query = getEntityManager().createQuery(DELETE_MANAGER_CONFIGURATIONS_QUERY);
		query.setParameter("entityCode", entityCd);
		query.setParameter("enitytVersion", entityVersion);
		query.setParameter("rootEntityType", rootEntityType);
		query.setParameter("managerRefName", managerRefName);
		// executeUpdate returns the affected row count, which is discarded here.
		query.executeUpdate();
	}

    @Override
    @Transactional
    @CacheEvict(value = "DataObjectManager", allEntries = true)
    public void removeDataObjectConfiguration(String entityCd, Double entityVersion, RootEntityType rootEntityType, String managerRefName, String formKey) {
        Query query = getEntityManager().createQuery(DELETE_CONFIGURATION_QUERY);
        query.setParameter("entityCode", entityCd);
        query.setParameter("enitytVersion", entityVersion);
        query.setParameter("rootEntityType", rootEntityType);
        query.setParameter("managerRefName", managerRefName);
		query.setParameter("formKey", formKey);
        query.executeUpdate();
    }

	@Override
	@Transactional
	@CacheEvict(value = "DataObjectManager", allEntries = true)
	public void updateConfigurationsEntityConfiguration(Double entityVersion, RootEntityType entityType, String oldCode, String newCode) {
		// Looks rows up by the old code. Each match gets the new code and the same version and is
		// then written through update; if nothing matches, nothing changes.
		List<DataObjectConfiguration> allConfigurations = getAllConfigurations(oldCode, entityVersion, entityType);
		if (allConfigurations == null || allConfigurations.isEmpty()) {
			return;
		}
		for (DataObjectConfiguration configuration : allConfigurations) {
			configuration.setEntityCode(newCode);
			configuration.setEnitytVersion(entityVersion);
			update(configuration);
		}
	}

	@Override
	@Transactional
	@CacheEvict(value = "DataObjectManager", allEntries = true)
	public void saveAll(List<DataObjectConfiguration> dataObjectConfigurations) {
		// A null id marks a new entity, which is saved; any other entity is updated. An empty list
		// writes nothing, yet the cache is still cleared once the method returns normally.
		for (DataObjectConfiguration configuration : dataObjectConfigurations) {
			if (configuration.getId() == null) {
				save(configuration);
			} else {
				update(configuration);
			}
		}
	}

	/**
	 * The key "code|version|type" has one segment fewer than the key of getConfigurations, so the
	 * two reads never share an entry. For example, code "P1" and version 2.0 give "P1|2.0|"
	 * followed by the type's text.
	 */
	@Override
	@Cacheable(value = "DataObjectManager", key = "#entityCd + '|' + #version + '|' + #rootEntityType")
	public List<DataObjectConfiguration> getAllConfigurations(String entityCd, Double version, RootEntityType rootEntityType) {
		Query query = getEntityManager().createQuery(ALL_CONFIGURATION_QUERY);
		query.setParameter("entityCode", entityCd);
		query.setParameter("enitytVersion", version);
		query.setParameter("rootEntityType", rootEntityType);
		return query.getResultList();
	}

	@Override
	public List<DataObjectConfiguration> getAllConfigurations(String productCd, double productVersion) {
		Query query = getEntityManager().createQuery(ALL_CONFIGURATION_QUERY_PER_PRODUCT);
		query.setParameter("entityCode", productCd);
		query.setParameter("enitytVersion", productVersion);
		return query.getResultList();
	}

	/**
	 * Overridden only to clear the whole cache after each save; the write itself is done by the
	 * superclass.
	 */
	@Override
	@CacheEvict(value = "DataObjectManager", allEntries = true)
	public DataObjectConfiguration save(DataObjectConfiguration entity) {
		return super.save(entity);
	}

	@Override
	@CacheEvict(value = "DataObjectManager", allEntries = true)
	public DataObjectConfiguration update(DataObjectConfiguration entity) {
		return super.update(entity);
	}

	@Transactional
	@Override
	@CacheEvict(value = {"DataObjectManager", "ProductFactoryInfo"}, allEntries = true)
	public void rename(String oldProductCd, String newProductCd, int productVersion) {
		Query updateConfigurationsQuery = getEntityManager().createQuery("update DataObjectConfiguration a set a.entityCode =:newEntityCd where a.entityCode = :entityCode and a.enitytVersion = :enitytVersion");
		updateConfigurationsQuery.setParameter("entityCode", oldProductCd);
		// The int version is widened to double so it is bound like the versions elsewhere in this
		// class: version 3 is bound as 3.0. Besides this cache, the whole ProductFactoryInfo cache
		// is cleared as well.
		updateConfigurationsQuery.setParameter("enitytVersion", (double)productVersion);
		updateConfigurationsQuery.setParameter("newEntityCd", newProductCd);
		updateConfigurationsQuery.executeUpdate();
	}

}
