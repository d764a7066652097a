/*
 * Moves a unique-key mapping row from one local id to another within a schema. It finds the row
 * through the mapping DAO that the virtual-column query DAO exposes, sets the new id and updates
 * the row.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.common.dao.UniqueKeyMappingDAO;
import com.belvodex.ipb.ead.common.dao.UniqueKeyVCQueryDAO;
import com.belvodex.ipb.ead.common.services.GeneralVirtualColumnMaintenanceService;
import com.belvodex.ipb.ead.domain.UniqueKeyMappingEntity;

import org.springframework.beans.factory.annotation.Required;

@Internal
public class VCMaintenanceServiceImpl implements GeneralVirtualColumnMaintenanceService {

    UniqueKeyVCQueryDAO vcDao;


    public UniqueKeyVCQueryDAO getVcDao() {
        return vcDao;
    }

    @Required
    public void setVcDao(UniqueKeyVCQueryDAO vcDao) {
        this.vcDao = vcDao;
    }

    @Override
    public void maintainLocalId(Long oldId, Long newId, String schemaName) {
        UniqueKeyMappingDAO uniqueKeyMappingDAO = getVcDao().getUniqueKeyMappingDAO();
        // The row is matched on both schema name and old local id.
        UniqueKeyMappingEntity entity = uniqueKeyMappingDAO.findEntityBySchemaNameAndLocalId(schemaName, oldId);
        // When no row matches, nothing changes and no error is raised.
        if (null != entity) {
            entity.setLocalId(newId);
            uniqueKeyMappingDAO.update(entity);
        }
    }


}
