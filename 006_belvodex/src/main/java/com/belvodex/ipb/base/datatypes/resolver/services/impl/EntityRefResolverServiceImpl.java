/*
 * Asks the AbstractEntityResolver beans of the Spring context, fetched afresh on every call, in
 * turn. Spring must set the context through setApplicationContext before any lookup. Each lookup
 * stops at the first resolver whose supports check passes, so where resolvers overlap, the order
 * of the bean map decides.
 */
package com.belvodex.ipb.base.datatypes.resolver.services.impl;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.resolver.AbstractEntityResolver;
import com.belvodex.ipb.base.datatypes.resolver.EntityTypeInfo;
import com.belvodex.ipb.base.datatypes.resolver.services.EntityRefResolverService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Entity references through the entity resolvers (the {@link AbstractEntityResolver} beans) of the application.
 */
public class EntityRefResolverServiceImpl implements EntityRefResolverService, ApplicationContextAware {

    private ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    private List<AbstractEntityResolver> resolvers() {
        // A new copy on each call, so the order is that of the map getBeansOfType returns.
        return new ArrayList<AbstractEntityResolver>(applicationContext.getBeansOfType(AbstractEntityResolver.class).values());
    }

    /** The reference of the entity, from the resolver that handles its class; null when none does. */
    @Override
    public EntityRef getEntityRef(BaseEntity entity) {
        for (AbstractEntityResolver resolver : resolvers()) {
            // A null entity fails here with NullPointerException whenever at least one resolver
            // exists.
            if (resolver.supports(entity.getClass())) {
                // Entities that are not Identifiable get a reference with a null number.
                String refNo = entity instanceof Identifiable ? ((Identifiable) entity).getIdentifier() : null;
                return EntityRef.create(entity.getId(), resolver.getEntityType(entity), refNo, resolver.getEntityProduct(entity));
            }
        }
        return null;
    }

    @Override
    public EntityRef resolveEntityRef(String entityType, String entityRefNo) {
        for (AbstractEntityResolver resolver : resolvers()) {
            if (resolver.supports(entityType)) {
                BaseEntity entity = resolver.resolveEntity(entityType, entityRefNo);
                // Only the first supporting resolver is tried. If it finds no entity, the result
                // is null even when a later resolver also supports the type.
                return entity == null ? null
                        : EntityRef.create(entity.getId(), entityType, entityRefNo, resolver.getEntityProduct(entity));
            }
        }
        return null;
    }

    /** The entity type of each resolver. */
    @Override
    public List<EntityTypeInfo> resolveAvailableEntityTypes() {
        List<EntityTypeInfo> types = new ArrayList<EntityTypeInfo>();
        for (AbstractEntityResolver resolver : resolvers()) {
            // Each resolver is asked for its type info with a null entity type, so the list has
            // one entry per resolver bean, duplicates included.
            types.add(resolver.getEntityInfo((String) null));
        }
        return types;
    }
}
