/*
 * Implements the generic DAO on an entity manager that the container injects through the
 * @PersistenceContext setter, so that setter must run before any method is used. The class given
 * to the constructor fixes the entity type for find, the all-query and the criteria, while save,
 * update and delete work on the instance passed in.
 */
package com.belvodex.ipb.base.dao;

import java.io.Serializable;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Example;

/**
 * {@link GenericDAO} on the JPA entity manager of the application.
 */
public class GenericJPADAO<T, ID extends Serializable> implements GenericDAO<T, ID> {

    private final Class<T> persistentClass;

    private EntityManager entityManager;

    public GenericJPADAO(Class<T> persistentClass) {
        this.persistentClass = persistentClass;
    }

    public Class<T> getPersistentClass() {
        return persistentClass;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public T findById(ID id) {
        return entityManager.find(persistentClass, id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<T> findAll() {
        // The JPQL names the entity by the class's fully qualified name.
        return entityManager.createQuery("select e from " + persistentClass.getName() + " e").getResultList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<T> findByExample(T exampleInstance) {
        // Query by example goes through the Hibernate Session under the entity manager, so this
        // only works with Hibernate as the JPA provider.
        Criteria criteria = ((Session) entityManager.getDelegate()).createCriteria(persistentClass);
        criteria.add(Example.create(exampleInstance));
        return criteria.list();
    }

    @Override
    public T save(T entity) {
        // persist makes the given instance managed, so that same object is returned.
        entityManager.persist(entity);
        return entity;
    }

    @Override
    public T update(T entity) {
        // merge returns a managed copy, and callers should go on with that copy rather than their
        // argument.
        return entityManager.merge(entity);
    }

    @Override
    public void delete(T entity) {
        // remove accepts only managed instances, so a detached entity is merged first and its
        // managed copy is removed.
        entityManager.remove(entityManager.contains(entity) ? entity : entityManager.merge(entity));
    }

    @Override
    public void flush() {
        entityManager.flush();
    }
}
