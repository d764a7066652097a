/*
 * Reads and writes EntityConfiguration rows through the JPA entity manager that GenericJPADAO
 * provides, using JPQL strings kept as static fields. Most lookups identify a configuration by
 * code, version, root entity type and subtype. Overloads that take only a root entity type pass
 * its toString() as the subtype, and the EntityConfigurationInfo overloads unpack the same four
 * values. Single-result finders cap the query at one row and return null when nothing matches,
 * while list finders return whatever the query yields. isSubsequent is built on
 * findConfigurationByCodeAndVersion, and save and update both call assignToDepedantEntities before
 * delegating to the base class.
 */
package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.EntityConfigurationEventDTO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;

import org.apache.commons.lang3.NotImplementedException;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Internal
@Deprecated
public class EntityConfigurationJpaDao extends GenericJPADAO<EntityConfiguration, Long> implements EntityConfigurationDao {

	/**
	 * Finds a product's entry-point configuration by joining the product definition to its
	 * configurations, so productCd and productVersion here filter the product definition, not the
	 * configuration itself.
	 */
	private static String QUERY_CONFIGURATION_BY_CODE = 
			"SELECT ec FROM ProductDefinition p inner join p.productConfigurations ec WHERE p.productCd = :productCd and p.productVersion = :productVersion and ec.entryPointInd = :entryPointInd";
	/**
	 * Constructor expression: the result is EntityConfigurationInfo values built from five
	 * configuration columns rather than managed entities, so changing them writes nothing back.
	 */
	private static String QUERY_CONFIG_INFO_LIST_BY_CODE = 
			"SELECT new  com.belvodex.ipb.components.domain.EntityConfigurationInfo ( ec.entityCd, ec.entityVersion, ec.rootEntityType, ec.entitySubtype, ec.entityConfigName) FROM ProductDefinition p inner join p.productConfigurations ec WHERE p.productCd = :productCd and p.productVersion = :productVersion ";
	/**
	 * Although the parameters are named productCd and productVersion, they are compared with the
	 * configuration's own entityCd and entityVersion.
	 */
	private static String QUERY_CONFIGURATION_BY_ENTITY_CODE = 
			"select p from EntityConfiguration p where p.entityCd=:productCd and p.entityVersion=:productVersion and p.rootEntityType = :rootEntityType and p.entitySubtype = :entitySubtype";
	/**
	 * The NOT wraps the whole conjunction, so only a row matching all four values is excluded. A
	 * row with the same code and version but another subtype is still returned.
	 */
	private static String QUERY_ALL_CONFIGURATIONS_EXCEPT_ONE = 
			"select ec from EntityConfiguration ec where not (ec.entityCd = :productCd and ec.entityVersion = :productVersion and ec.rootEntityType = :rootEntityType and ec.entitySubtype = :entitySubtype)";
	/**
	 * The inner join yields one DTO per pair of configuration and event, so a configuration with
	 * three events appears three times and one with no events does not appear.
	 */
	private static String QUERY_EVENTS_FOR_ALL_CONFIGURATIONS = 
			"select new com.belvodex.ipb.components.dto.EntityConfigurationEventDTO(ec.entityCd, ec.entityVersion, ec.rootEntityType, ec.entitySubtype, evts.event) from "
					+ "EntityConfiguration ec inner join ec.businessRuleEvents evts";
	private static String QUERY_EVENTS_FOR_CONFIGURATION = 
			"select evt.event "
					+ " from EntityConfiguration ec "
					+ " inner join ec.businessRuleEvents evt"
					+ " where ec.entityCd = :entityCd "
					+ " and ec.entityVersion = :entityVersion "
					+ " and ec.rootEntityType = :rootEntityType "
					+ " and ec.entitySubtype = :entitySubtype ";
	private static String QUERY_LAST_MODIFICATION_TIME = "select p.lastEntityUpdateTime from EntityConfiguration p where p.id = :entityId ";
	

	public EntityConfigurationJpaDao() {
		super(EntityConfiguration.class);
	}

	/**
	 * Returns null for a null id without running a query, and also when the query returns no row
	 * or more than one.
	 */
	public Date getEntityLastModification(Long entityConfigurationId) {
		Date lastModification = null;
		if (entityConfigurationId != null) {
			Query query = getEntityManager().createQuery(QUERY_LAST_MODIFICATION_TIME);
			query.setParameter("entityId", entityConfigurationId);
			List<Date> result = query.getResultList();
			if (result.size() == 1) {
				lastModification = result.get(0);
			}
		}
		return lastModification;
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public EntityConfiguration findConfigurationByCodeAndVersion(String productCd, double productVersion, RootEntityType rootEntityType) {
		// The subtype defaults to the root type's string form, so a root type whose toString()
		// gives X matches subtype X; a null root type passes a null subtype.
		return findConfigurationByCodeAndVersion(productCd, productVersion, rootEntityType, rootEntityType != null ? rootEntityType.toString() : null);
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public EntityConfiguration findConfigurationByCodeAndVersion(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype) {
		StringBuffer queryString = new StringBuffer(QUERY_CONFIGURATION_BY_ENTITY_CODE);
		Query query = this.getEntityManager().createQuery(queryString.toString());
		query.setParameter("productVersion", productVersion);
		query.setParameter("productCd", productCd);
		query.setParameter("rootEntityType", rootEntityType);
		query.setParameter("entitySubtype", entitySubtype);
		// Only one row is fetched and the query has no ordering, so if several configurations
		// share the four keys, this code does not decide which one is returned.
		query.setMaxResults(1);
		List<EntityConfiguration> configs = query.getResultList();
		EntityConfiguration result = null;
		if (!configs.isEmpty()) {
			result = configs.get(0);
		}
		return result;
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public EntityConfiguration findConfigurationByCodeAndVersion(EntityConfigurationInfo info) {
		// info must be non-null; its four values are passed in the same order as the four-argument
		// overload expects.
		return findConfigurationByCodeAndVersion(info.getEntityCode(), info.getEntityVersion(), info.getRootEntityType(), info.getEntitySubtype());
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public List<EntityConfiguration> findAllEntityConfigurationsExceptOne(String productCode, double  productVersion
			, RootEntityType rootEntityType) {
		// Same subtype default as the single-lookup overload: the root type's string form, or null
		// when the root type is null.
		return findAllEntityConfigurationsExceptOne(productCode, productVersion, rootEntityType, rootEntityType != null ? rootEntityType.toString() : null);	
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public List<EntityConfiguration> findAllEntityConfigurationsExceptOne(String productCode, double productVersion
			, RootEntityType rootEntityType, String entitySubtype) {

		Query query = getEntityManager().createQuery(QUERY_ALL_CONFIGURATIONS_EXCEPT_ONE);
		query.setParameter("productCd", productCode);
		query.setParameter("productVersion", productVersion);
		query.setParameter("rootEntityType", rootEntityType);
		query.setParameter("entitySubtype", entitySubtype);
		
		return (List<EntityConfiguration>) query.getResultList();
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public List<EntityConfiguration> findAllEntityConfigurationsExceptOne(EntityConfigurationInfo eci) {
		return findAllEntityConfigurationsExceptOne(eci.getEntityCode(), eci.getEntityVersion(), eci.getRootEntityType(), eci.getEntitySubtype());
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public EntityConfiguration findEntryPointConfiguration(String productCd, double productVersion) {
		
		StringBuffer queryString = new StringBuffer(QUERY_CONFIGURATION_BY_CODE);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("productVersion", productVersion);
		params.put("productCd", productCd);
		// entryPointInd is bound to TRUE, so only configurations flagged as entry points match;
		// parameters are bound by name, so the HashMap's iteration order does not matter.
		params.put("entryPointInd", Boolean.TRUE);
		
		Query query = this.getEntityManager().createQuery(queryString.toString());
		for (Map.Entry<String, Object> entry: params.entrySet()) {
			query.setParameter(entry.getKey(), entry.getValue());
		}
		query.setMaxResults(1);

		List<EntityConfiguration> configs = query.getResultList();
		EntityConfiguration result = null;
		if (configs.isEmpty()){
			result = null;
		} else {
			result = configs.get(0);
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<EntityConfigurationEventDTO> findEventsForAllConfigurations() {
		return (List<EntityConfigurationEventDTO>) getEntityManager().createQuery(QUERY_EVENTS_FOR_ALL_CONFIGURATIONS).getResultList();
		}

	@SuppressWarnings("unchecked")
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<String> findEventsForConfiguration(EntityConfigurationInfo entityConfigurationInfo) {
		
        Query query = getEntityManager().createQuery(QUERY_EVENTS_FOR_CONFIGURATION);
        
        query.setParameter("entityCd", entityConfigurationInfo.getEntityCode());
        query.setParameter("entityVersion", entityConfigurationInfo.getEntityVersion());
        query.setParameter("rootEntityType", entityConfigurationInfo.getRootEntityType());
        query.setParameter("entitySubtype", entityConfigurationInfo.getEntitySubtype());
        return (List<String>) query.getResultList();
	}
	
	
	@Override
	public EntityConfiguration save(EntityConfiguration entityConfiguration) {
		entityConfiguration.assignToDepedantEntities();
		// An instance already managed by the current persistence context goes to the base save,
		// and any other instance goes to the base update; in both cases assignToDepedantEntities
		// has already run.
		return getEntityManager().contains(entityConfiguration) ? super.save(entityConfiguration) : super.update(entityConfiguration);
	}

	@Override
	public EntityConfiguration update(EntityConfiguration entityConfiguration) {
		entityConfiguration.assignToDepedantEntities();
		return super.update(entityConfiguration);
	}

	/**
	 * Internally makes use of JPA getReference Method
	 *
	 * @param entity entity for which a reference is needed
	 * @return EntityConfiguration matching the arg entity
	 */
	public EntityConfiguration getEntityConfigurationReference(EntityConfiguration entity) {
		// Only the argument's id is read, and the result may be a lazy reference whose state loads
		// on first access.
		return getEntityManager().getReference(EntityConfiguration.class, entity.getId());
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public Boolean isSubsequent(String entityCd, RootEntityType rootEntityType, double entityVersion){
		// The argument order differs from the four-argument overload, where version comes second
		// rather than third; the subtype defaults to the root type's string form.
		return isSubsequent(entityCd, entityVersion, rootEntityType, rootEntityType != null ? rootEntityType.toString() : null);
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public Boolean isSubsequent(String entityCd, double entityVersion, RootEntityType rootEntityType, String entitySubtype){
		// Worked cases: version 1 gives TRUE only when no configuration with these keys exists
		// yet. Version 3 gives TRUE exactly when version 2 exists, and 2.5 checks 1.5. Version
		// 0.5, or version 1 already present, gives FALSE. The lookup on this line matters only in
		// the version 1 branch.
		EntityConfiguration entityConfig = findConfigurationByCodeAndVersion(entityCd, entityVersion, rootEntityType, entitySubtype);
		if (entityConfig == null && entityVersion == 1) {
			return Boolean.TRUE;
		} else if (entityVersion > 1) {
			EntityConfiguration prevEntityConfig = findConfigurationByCodeAndVersion(entityCd, entityVersion-1, rootEntityType, entitySubtype);
			if (prevEntityConfig == null) {
				return Boolean.FALSE;
			} else {
				return Boolean.TRUE;
			}			
		} else {
			return Boolean.FALSE;
		}
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public List<EntityConfigurationInfo> findAllConfigurationsByCode(String productCd, double productVersion) {
		// Lists every configuration attached to the product as info values; a product that matches
		// nothing gives an empty list.
		StringBuffer queryString = new StringBuffer(QUERY_CONFIG_INFO_LIST_BY_CODE);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("productVersion", productVersion);
		params.put("productCd", productCd);
		
		Query query = this.getEntityManager().createQuery(queryString.toString());
		for (Map.Entry<String, Object> entry:params.entrySet()) {
			query.setParameter(entry.getKey(), entry.getValue());
		}
		
		List<EntityConfigurationInfo> configs = query.getResultList();
		
		return configs;
	}

	@Transactional
	public void refresh(EntityConfiguration entityConfiguration) {
		// Unlike the finders, this runs in a required transaction. refresh replaces in-memory
		// changes with the stored row, and JPA rejects an instance that is not managed.
		getEntityManager().refresh(entityConfiguration);
	}

	@Deprecated
	public Map<String, EntityConfiguration> findProductConfigurations(String productCd, Double productVersion,
			RootEntityType rootEntityType) {
		// Always throws, whatever the arguments.
		throw new NotImplementedException("This method is deprecated");
	}
	
}
