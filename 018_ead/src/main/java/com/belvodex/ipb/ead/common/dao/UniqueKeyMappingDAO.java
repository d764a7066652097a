package com.belvodex.ipb.ead.common.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.ead.domain.UniqueKeyMappingEntity;

/**
 * Lookups in the table that maps a unique key hash to a local id within a schema name.
 */
@Internal
public interface UniqueKeyMappingDAO extends GenericDAO<UniqueKeyMappingEntity, Long> {

  /**
   * Method to get entity from unique mapping table by local id and schema name
   */
  UniqueKeyMappingEntity findEntityBySchemaNameAndLocalId(String schemaName, Long localId);

  /**
   * Method to find entity by unique key hash
   */
  UniqueKeyMappingEntity findEntityByUniqueHashKey(String uniqueHash);

}
