package com.belvodex.ipb.base.dataload;

import com.belvodex.ipb.base.annotations.CanExtend;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A loader that stores start-up data; load() is run once when the application starts.
 */
@CanExtend
public abstract class AbstractDataLoader {

    protected final Logger log = LoggerFactory.getLogger(getClass());

    @PersistenceContext
    private EntityManager entityManager;

    public abstract void load();

    protected EntityManager getEntityManager() {
        return entityManager;
    }
}
