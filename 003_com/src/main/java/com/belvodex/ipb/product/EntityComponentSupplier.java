/*
 * Supplies components from a component repository. The full set comes from the root entity type
 * that MigrationUtils.rootEntityType derives from the configured type. A single component is
 * looked up by its signature's name and version alone, so the entity type plays no part in that
 * lookup.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.product.commons.EntityType;

import java.util.Set;

import migration.MigrationUtils;

@Internal
public class EntityComponentSupplier implements ComponentSupplier {

    private ComponentRepository componentRepository;
    private EntityType entityType;

    public EntityComponentSupplier(EntityType entityType, ComponentRepository componentRepository) {
        this.componentRepository = componentRepository;
        this.entityType = entityType;
    }

    @Override
    public Set<Component> getComponents() {
        return componentRepository.getComponents(MigrationUtils.rootEntityType(entityType));
    }

    @Override
    public Component getComponent(ComponentSignature signature) {
        return componentRepository.getComponent(signature.getComponentName(), signature.getComponentVersion());
    }
}
