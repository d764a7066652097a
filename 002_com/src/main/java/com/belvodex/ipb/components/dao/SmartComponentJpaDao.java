/*
 * Implements the SmartComponentDao operations on ComponentInfo directly with an injected
 * EntityManager rather than a generic base class. setPersistentClass must be called before delete
 * or findById, because both read that class. save, update and delete log the component instance
 * name first, so an entity without instance metadata fails before any persistence call.
 */
package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.services.SmartComponentDao;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class SmartComponentJpaDao implements SmartComponentDao {
	
	private static final Logger LOG = LoggerFactory.getLogger(SmartComponentJpaDao.class);
	
	private Class<ComponentInfo> persistentClass;
	
	private EntityManager entityManager;
	
	@Override
	public void setPersistentClass(Class<ComponentInfo> persistentClass) {
		this.persistentClass = persistentClass;
	}

	protected EntityManager getEntityManager() {
		return this.entityManager;
	}

	@PersistenceContext
	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	public Class<ComponentInfo> getPersistentClass() {
		return this.persistentClass;
	}

	@Override
	public void delete(ComponentInfo entity) {
		LOG.debug("Deleting entity with component reference name: {}",entity.getInstanceMetadata().getComponentInstanceName());
		// When the configured class extends BaseEntity, the row is removed through a reference
		// built from the entity's runtime class and id, and the passed object's state is never
		// merged. Otherwise the object is merged first, because remove accepts only managed
		// instances.
		if (BaseEntity.class.isAssignableFrom(persistentClass)) {
			getEntityManager().remove(getEntityManager().getReference(entity.getClass(), ((BaseEntity)entity).getId()));
		} else {
			entity = getEntityManager().merge(entity);
			getEntityManager().remove(entity);
		}
	}

	@Override
	public ComponentInfo findById(Long id) {
		LOG.debug("Searching for component info by id: {}", id);
		return getEntityManager().find(getPersistentClass(), id);
	}

	@Override
	public ComponentInfo save(ComponentInfo entity) {
		LOG.debug("Saving component info with component reference name: {}",entity.getInstanceMetadata().getComponentInstanceName());
		// persist makes the given instance itself managed and returns it, whereas update returns
		// merge's managed copy, so callers of update must use the returned object.
		getEntityManager().persist(entity);
		return entity;
	}

	@Override
	public ComponentInfo update(ComponentInfo entity) {
		LOG.debug("Updating component info with component reference name: {}",entity.getInstanceMetadata().getComponentInstanceName());
		return getEntityManager().merge(entity);
	}

}
