package com.belvodex.ipb.base.dataloader;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stores items read from a source into the working set, the stored entities this loader manages: an item that
 * matches a stored one (findExisting) updates it, any other is added (doSave).
 */
@CanExtend
@Transactional
public abstract class AbstractDataLoader<T> {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractDataLoader.class);

    @PersistenceContext
    private EntityManager entityManager;

    public abstract T findExisting(T item);

    public abstract void doSave(T item);

    public abstract void doRemove(T item);

    public abstract Collection<T> getWorkingSet();

    public abstract void removeWorkingSet();

    protected LoaderResult loadItems(List<T> items) {
        LoaderResult result = new LoaderResult();
        if (items != null) {
            for (T item : items) {
                result.countItem(findExisting(item) != null);
                doSave(item);
            }
            entityManager.flush();
        }
        LOG.info("{}: {}", getClass().getSimpleName(), result);
        return result;
    }

    protected Query makeWorkingSetQuery(String query) {
        return entityManager.createQuery(query);
    }

    protected EntityManager getEntityManager() {
        return entityManager;
    }
}
