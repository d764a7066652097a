/*
 * Declares two families of lookups over runtime-managed entities: manager component
 * configurations, and managed-entity DTOs keyed by an attribute name. In each family the overloads
 * narrow from product code and version to a root entity type and then an entity name. A final
 * overload in each family takes an EntityConfiguration directly.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.DataObjectDto;

import java.util.List;

@CanExtend
@CanInvoke
public interface ProductRuntimeManagedEntitiesService {
    List<ComponentConfiguration> getManagerComponents(String productCd, Double productVersion);
    List<ComponentConfiguration> getManagerComponents(String productCd, Double productVersion, RootEntityType rootEntityType);
    List<ComponentConfiguration> getManagerComponents(String productCd, Double productVersion, RootEntityType rootEntityType, String entityName);
    List<ComponentConfiguration> getManagerComponents(EntityConfiguration entityConfiguration);

    /**
     * The attribute name is the last argument in every overload except the entity-name one, where
     * entityName follows it.
     */
    List<DataObjectDto> getManagedEntitiesDto(String productCd, Double productVersion, String attributeName);
    List<DataObjectDto> getManagedEntitiesDto(String productCd, Double productVersion, RootEntityType rootEntityType, String attributeName);
    List<DataObjectDto> getManagedEntitiesDto(String productCd, Double productVersion, RootEntityType rootEntityType, String attributeName, String entityName);
    List<DataObjectDto> getManagedEntitiesDto(EntityConfiguration entityConfiguration, String attributeName);
}
