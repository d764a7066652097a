/*
 * Builds a DTO's unique key. When the module has virtual columns enabled, the key is a single
 * UniqueKeyHashColumn value taken from a mapping row stored per local id and schema. If no row
 * matches, a new one with a random UUID hash is saved first. Otherwise building is left to the
 * wrapped builder. The local id comes from the LocalIdPicker, and the schema name comes from
 * EADCommonUtil for the module.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.common.dao.UniqueKeyMappingDAO;
import com.belvodex.ipb.ead.common.dto.UniqueKeyInfo;
import com.belvodex.ipb.ead.common.services.LocalIdPicker;
import com.belvodex.ipb.ead.common.services.UniqueKeyBuilder;
import com.belvodex.ipb.ead.common.services.VCSupportedUniqueKeyConfigurationReader;
import com.belvodex.ipb.ead.common.util.EADCommonUtil;
import com.belvodex.ipb.ead.domain.UniqueKeyMappingEntity;

import java.beans.IntrospectionException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Required;

@CanInvoke
public class VCSupportedUniqueKeyBuilderDeco<T extends IConfigurationDTO> implements
        UniqueKeyBuilder<T> {
    private UniqueKeyBuilder<T> wrappedBuilder;
    private VCSupportedUniqueKeyConfigurationReader confReader;
    private LocalIdPicker<T> localIdPicker;
    private UniqueKeyMappingDAO uniqueKeyMappingDAO;

    /**
     * The key holds one column, UniqueKeyHashColumn, mapped to the row's hash. The service
     * decorator reads back this same column name when registering, so the two must agree.
     */
    private static IUniqueKey assemblingUniqueKeyDetail(IModuleName moduleName,
                                                        UniqueKeyMappingEntity mappingEntity) {
        Map<String, Object> keyValueMap = new HashMap<String, Object>();
        UniqueKeyInfo uniqueKeyInfo = new UniqueKeyInfo();
        keyValueMap.put("UniqueKeyHashColumn",
                mappingEntity.getUniqueHash());
        uniqueKeyInfo.setKeyColumnValuesFields(keyValueMap);
        uniqueKeyInfo.setModuleName(moduleName);
        return uniqueKeyInfo;
    }

    public UniqueKeyMappingDAO getUniqueKeyMappingDAO() {
        return uniqueKeyMappingDAO;
    }

    @Required
    public void setUniqueKeyMappingDAO(UniqueKeyMappingDAO uniqueKeyMappingDAO) {
        this.uniqueKeyMappingDAO = uniqueKeyMappingDAO;
    }

    public UniqueKeyBuilder<T> getWrappedBuilder() {
        return wrappedBuilder;
    }

    @Required
    public void setWrappedBuilder(UniqueKeyBuilder<T> wrappedBuilder) {
        this.wrappedBuilder = wrappedBuilder;
    }

    public VCSupportedUniqueKeyConfigurationReader getConfReader() {
        return confReader;
    }

    @Required
    public void setConfReader(
            VCSupportedUniqueKeyConfigurationReader confReader) {
        this.confReader = confReader;
    }

    public LocalIdPicker<T> getLocalIdPicker() {
        return localIdPicker;
    }

    @Required
    public void setLocalIdPicker(LocalIdPicker<T> localIdPicker) {
        this.localIdPicker = localIdPicker;
    }

    @Override
    public IUniqueKey buildUniqueKey(T dto, IModuleName moduleName)
            throws IntrospectionException {

        // The reader is asked on every call, so a module's mode follows the reader's current
        // answer rather than being fixed once.
        if (getConfReader().isVirtualColumnEnabled(moduleName)) {
            return buildVirtualColumnUK(dto, moduleName);
        } else {
            return getWrappedBuilder().buildUniqueKey(dto, moduleName);
        }
    }

    /**
     * Loads all mapping rows and scans them in memory, keeping the first whose local id and schema
     * both match. Cost grows with the total number of mappings across all schemas.
     */
    protected IUniqueKey buildVirtualColumnUK(T dto, IModuleName moduleName) {
        UniqueKeyMappingEntity matched = null;

        List<UniqueKeyMappingEntity> mappingList = getUniqueKeyMappingDAO()
                .findAll();
        Long localId = getLocalIdPicker().getLocalId(dto);
        for (UniqueKeyMappingEntity o : mappingList) {
            // A null picked local id never equals a row's id, so it always leads to a new mapping.
            // A row with a null local id would throw NullPointerException here.
            if (o.getLocalId().equals(localId)
                    && o.getSchemaName().equals(
                    EADCommonUtil.getSchemaName(moduleName))) {
                matched = o;
                break;
            }
        }
        // A first build for a local id and schema persists a mapping as a side effect, so later
        // builds for the same pair reuse the same hash.
        if (null == matched) {
            matched = initUniqueKeyMappingEntity(localId,
                    EADCommonUtil.getSchemaName(moduleName));
        }
        return assemblingUniqueKeyDetail(moduleName, matched);
    }

    private UniqueKeyMappingEntity initUniqueKeyMappingEntity(Long localId,
                                                              String schemaName) {
        UniqueKeyMappingEntity mappingEntity = new UniqueKeyMappingEntity();
        mappingEntity.setLocalId(localId);
        mappingEntity.setSchemaName(schemaName);
        // The hash is a random UUID string with no link to the DTO's contents. Two DTOs with
        // identical data but different local ids therefore get different keys.
        mappingEntity.setUniqueHash(UUID.randomUUID().toString());
        getUniqueKeyMappingDAO().save(mappingEntity);
        return mappingEntity;
    }


}
