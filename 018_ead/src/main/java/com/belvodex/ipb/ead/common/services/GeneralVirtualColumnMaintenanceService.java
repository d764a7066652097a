package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Takes a schema name where VCSupportedUniqueKeyService.maintainLocalId takes a module name.
 */
@CanInvoke
public interface GeneralVirtualColumnMaintenanceService {

    /**
     * This method is used when there are Virtual columns for some entity in the database
     * to replace old localId with the new one in case if local id has been changed
     */
    void maintainLocalId(Long oldLocalId, Long newLocalId, String schemaName);

}
