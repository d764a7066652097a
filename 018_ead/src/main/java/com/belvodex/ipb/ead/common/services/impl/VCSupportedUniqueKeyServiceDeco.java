/*
 * Adds virtual-column handling to a unique-key service. For modules the configuration reader marks
 * as virtual-column enabled, lookups go to the virtual-column DAO. Registration stores or updates
 * a row mapping the key's hash to a local id, and local-id changes go to the maintenance service.
 * For other modules, lookups go to the wrapped service, and registration and maintenance do
 * nothing. The filter clause always comes from the wrapped service.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.common.dao.UniqueKeyVCQueryDAO;
import com.belvodex.ipb.ead.common.services.GeneralVirtualColumnMaintenanceService;
import com.belvodex.ipb.ead.common.services.UniqueKeyService;
import com.belvodex.ipb.ead.common.services.VCSupportedUniqueKeyConfigurationReader;
import com.belvodex.ipb.ead.common.services.VCSupportedUniqueKeyService;
import com.belvodex.ipb.ead.common.util.EADCommonUtil;
import com.belvodex.ipb.ead.domain.UniqueKeyMappingEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;

@CanInvoke
public class VCSupportedUniqueKeyServiceDeco<E extends BaseEntity> implements VCSupportedUniqueKeyService<E> {

    UniqueKeyVCQueryDAO                      vcDao;
    GeneralVirtualColumnMaintenanceService maintenanceService;
    VCSupportedUniqueKeyConfigurationReader  configurationReader;
    UniqueKeyService                         wrappedService;

    public UniqueKeyService getWrappedService() {
        return wrappedService;
    }

    @Required
    public void setWrappedService(UniqueKeyService wrappedService) {
        this.wrappedService = wrappedService;
    }

    public VCSupportedUniqueKeyConfigurationReader getConfigurationReader() {
        return configurationReader;
    }

    @Required
    public void setConfigurationReader(VCSupportedUniqueKeyConfigurationReader configurationReader) {
        this.configurationReader = configurationReader;
    }

    public GeneralVirtualColumnMaintenanceService getMaintenanceService() {
        return maintenanceService;
    }

    @Required
    public void setMaintenanceService(GeneralVirtualColumnMaintenanceService maintenanceService) {
        this.maintenanceService = maintenanceService;
    }

    @Override
    public List<E> findEntityByUniqueKey(IUniqueKey key) {
        // The decision uses the module carried inside the key itself.
        if (configurationReader.isVirtualColumnEnabled(key.getModuleName())) {
            // Reuses the wrapped service's filter clause, so both paths filter the same way.
            return getVcDao().findByUniqueKey(key, getAdditionalFilterClause());
        } else {
            return wrappedService.findEntityByUniqueKey(key);
        }
    }

    @Override
    public String getAdditionalFilterClause() {
        return getWrappedService().getAdditionalFilterClause();
    }


    @Override
    @Transactional
    public void registerUniqueKey(Long localId, IUniqueKey uniqueKey) {
        if (configurationReader.isVirtualColumnEnabled(uniqueKey.getModuleName())) {
            // Finds the row by the hash stored under UniqueKeyHashColumn, the entry the builder
            // decorator produces. An existing row is reassigned to the new local id rather than
            // duplicated.
            UniqueKeyMappingEntity entity = vcDao.getUniqueKeyMappingDAO().findEntityByUniqueHashKey((String)uniqueKey.getKeyColumnValuesFields().get("UniqueKeyHashColumn"));
            if (null == entity) {
                // When no row has this hash, a new one is created carrying it.
                entity = new UniqueKeyMappingEntity();
                entity.setUniqueHash((String) uniqueKey.getKeyColumnValuesFields().get("UniqueKeyHashColumn"));
            }
            entity.setLocalId(localId);
            // The schema is taken from the key's module on every registration, so an existing row
            // may be moved to another schema too.
            entity.setSchemaName(EADCommonUtil.getSchemaName(uniqueKey.getModuleName()));
            vcDao.getUniqueKeyMappingDAO().save(entity);
        }
    }

    @Override
    public void maintainLocalId(Long oldId, Long newId, IModuleName moduleName) {
        // For modules without virtual columns, local-id changes are ignored here.
        if (configurationReader.isVirtualColumnEnabled(moduleName)) {
            String schemaName = EADCommonUtil.getSchemaName(moduleName);
            getMaintenanceService().maintainLocalId(oldId, newId, schemaName);
        }
    }

    public UniqueKeyVCQueryDAO getVcDao() {
        return vcDao;
    }

    @Required
    public void setVcDao(UniqueKeyVCQueryDAO vcDao) {
        this.vcDao = vcDao;
    }
}
