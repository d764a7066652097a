package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.dto.RootComponentDTO;

/**
 * Looked up per entity type; getEntityPlugin allows at most one per type. T narrows only the find
 * and delete methods, while setupRootComponentDTO and updateRootComponentDTO use the base DTO
 * type.
 */
@CanExtend
@CanInvoke
public interface RootComponentPlugin<T extends RootComponentDTO> extends EntityPluggable {

    /**
     * Method use to create new entity in the flow.
     * Plugin is responsible for creating the entity and all relevant contexts.
     *
     * @param entity
     * @param entityConfiguration
     * @return IEntityInfo
     */
    IEntityInfo createRootEntity(IEntityInfo entity, EntityConfiguration entityConfiguration);

    /**
     * Method use to update entity in the flow.
     * Master entity could exists or not - depends on implementation requirements and type of flow.
     * Plugin is responsible for updating the entity and all relevant contexts.
     *
     * @param masterEntity
     * @param entity
     * @return IEntityInfo
     */
    IEntityInfo updateRootEntity(IEntityInfo masterEntity, IEntityInfo entity);

    /**
     * Method use to find a relevant entity in the flow for the given componentDto.
     * Plugin is responsible for finding the entity.
     *
     * @param rootComponentDto
     * @return IEntityInfo
     */
    IEntityInfo findRootEntity(T rootComponentDto);

    /**
     * Method use to find a master entity  for the given componentDto.
     * Plugin is responsible for finding the entity.
     *
     * @param rootComponentDto
     * @return IEntityInfo
     */
    IEntityInfo findMasterRootEntity(T rootComponentDto);

    /**
     * Delete entity in the flow for the given componentDto.
     * Plugin is responsible for deleting the entity and all relevant contexts.
     *
     * @param rootComponentDto
     */
    void deleteRootEntity(T rootComponentDto);

    /**
     * Setup rootComponentDTO based on the given entities
     *
     * @param entity
     * @param masterEntity
     * @return RootComponentDTO
     */
    RootComponentDTO setupRootComponentDTO(IEntityInfo entity, IEntityInfo masterEntity);

    /**
     * Method to update RootComponentDTO based on the given entity
     *
     * @param rootDto
     * @param entity
     */
    void updateRootComponentDTO(RootComponentDTO rootDto, IEntityInfo entity);

}
