/*
 * Reads the table that maps unique-key hashes to local ids per schema, using two fixed JPQL
 * queries on UniqueKeyMappingEntity. Each finder binds its named parameters, runs the query, and
 * returns the first row, or null when nothing matches.
 */
package com.belvodex.ipb.ead.common.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.ead.domain.UniqueKeyMappingEntity;

import java.util.List;

import javax.persistence.Query;

import org.apache.commons.collections.CollectionUtils;

/**
 * This class is used to perform operations with unique key-local Id mapping table
 */
@Internal
public class UniqueKeyMappingJPADAO extends GenericJPADAO<UniqueKeyMappingEntity, Long> implements UniqueKeyMappingDAO {

  /**
   * Hands the entity class to the GenericJPADAO constructor.
   */
  public UniqueKeyMappingJPADAO(){
    super(UniqueKeyMappingEntity.class);
  }

  private static final String QUERY_ENTITY_BY_SCHEMANAME_LOCALID = "select record from UniqueKeyMappingEntity record "
      + "where record.schemaName = :schemaName and record.localId = :localId";

  private static final String QUERY_ENTITY_BY_UNIQUE_HASH = "select record from UniqueKeyMappingEntity record "
      + "where record.uniqueHash = :uniqueHash";

  @Override
  public UniqueKeyMappingEntity findEntityBySchemaNameAndLocalId(String schemaName, Long localId) {
    Query query = getEntityManager().createQuery(QUERY_ENTITY_BY_SCHEMANAME_LOCALID);
    query.setParameter("schemaName", schemaName);
    query.setParameter("localId", localId);
    List<UniqueKeyMappingEntity> result = query.getResultList();
    // When several rows share the schema name and local id, the first row returned is used. With
    // no ordering clause, the database decides which row that is.
    if (!CollectionUtils.isEmpty(result)) {
      return result.get(0);
    } else {
      return null;
    }
  }

  @Override
  public UniqueKeyMappingEntity findEntityByUniqueHashKey(String uniqueHash) {
    Query query = getEntityManager().createQuery(QUERY_ENTITY_BY_UNIQUE_HASH);
    query.setParameter("uniqueHash", uniqueHash);
    List<UniqueKeyMappingEntity> result = query.getResultList();
    // An unknown hash gives an empty list, so the method returns null.
    if (!result.isEmpty()) {
      return result.get(0);
    } else {
      return null;
    }
  }

}
