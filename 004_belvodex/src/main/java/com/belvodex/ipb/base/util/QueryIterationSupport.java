package com.belvodex.ipb.base.util;

import java.util.Iterator;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Runs a JPQL query with named parameters and iterates its results.
 *
 * @param <T> the type of the results
 */
public class QueryIterationSupport<T> {

    private EntityManager entityManager;

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @SuppressWarnings("unchecked")
    public <E extends T> Iterator<E> iterate(String query, Map<String, ?> parameters) {
        Query q = entityManager.createQuery(query);
        for (Map.Entry<String, ?> parameter : parameters.entrySet()) {
            q.setParameter(parameter.getKey(), parameter.getValue());
        }
        return q.getResultList().iterator();
    }
}
