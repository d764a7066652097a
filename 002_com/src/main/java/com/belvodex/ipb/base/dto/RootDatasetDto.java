package com.belvodex.ipb.base.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * A root entity together with the entities stored with it. Persisting stores the other entities
 * first and the root last; removing goes the other way.
 *
 * @param <R> root entity type
 */
@CanExtend
public class RootDatasetDto<R extends BaseEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    protected R rootEntity;

    protected List<BaseEntity> entities = new ArrayList<BaseEntity>();

    @SafeVarargs
    public <T extends BaseEntity> RootDatasetDto(R rootEntity, T... entities) {
        this.rootEntity = rootEntity;
        this.entities.addAll(Arrays.asList(entities));
    }

    public RootDatasetDto<R> persist(EntityManager entityManager) {
        for (BaseEntity entity : entities) {
            persistEntity(entityManager, entity);
        }
        persistEntity(entityManager, rootEntity);
        return this;
    }

    public void remove(EntityManager entityManager) {
        removeEntity(entityManager, rootEntity);
        for (BaseEntity entity : entities) {
            removeEntity(entityManager, entity);
        }
    }

    /**
     * A new entity (no id) is persisted; a stored one is merged.
     */
    protected void persistEntity(EntityManager entityManager, BaseEntity entity) {
        if (entity.getId() == null) {
            entityManager.persist(entity);
        } else {
            entityManager.merge(entity);
        }
    }

    protected void removeEntity(EntityManager entityManager, BaseEntity entity) {
        if (entity.getId() != null) {
            entityManager.remove(entityManager.contains(entity) ? entity : entityManager.merge(entity));
        }
    }
}
