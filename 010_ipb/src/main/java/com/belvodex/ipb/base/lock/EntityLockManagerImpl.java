/*
 * Manages locks as EntityLock rows found by entity class and number: acquiring reuses an unlocked
 * row or persists a new one, and releasing only clears the locked flag and stamps the release
 * time, so rows stay as history. Every method runs in the class-level Spring transaction, so
 * changes to the loaded, managed rows are written at commit.
 */
package com.belvodex.ipb.base.lock;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;

/**
 * Pessimistic entity locks kept in ENTITY_LOCK: one row per entity, marked locked while held and kept, released, as
 * history.
 */
@Internal
@Transactional
public class EntityLockManagerImpl implements EntityLockManager {

    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Age in minutes after which removeAllExpiredLocks frees a held lock; 60 unless the setter
     * changes it.
     */
    private int maximumMinutesForLock = 60;

    @Override
    public EntityLock acquireLock(String entityClass, String entityNumber, String userHostname, String userId) {
        EntityLock lock = find(entityClass, entityNumber);
        if (lock == null) {
            lock = new EntityLock(entityClass, entityNumber);
            // Persisting first makes the new row managed, so the fields set below are saved with
            // it at commit.
            entityManager.persist(lock);
        } else if (lock.isLocked()) {
            // A held lock is never taken over, not even by its own holder; the exception carries
            // the existing lock.
            throw new PessimisticLockException(lock);
        }
        lock.setLockedInd(true);
        lock.setAcquiredAt(new Date());
        // Clears the release time left from an earlier use of a reused row.
        lock.setReleasedAt(null);
        lock.setUserHost(userHostname);
        lock.setUserId(userId);
        return lock;
    }

    @Override
    public EntityLock releaseLock(String entityClass, String entityNumber) {
        EntityLock lock = find(entityClass, entityNumber);
        // Releases whoever holds it; an unknown entity gives null, and an unlocked row comes back
        // unchanged.
        if (lock != null && lock.isLocked()) {
            release(lock);
        }
        return lock;
    }

    @Override
    public boolean releaseOwnedLock(String entityClass, String entityNumber, String userHostname, String userId) {
        EntityLock lock = find(entityClass, entityNumber);
        // Both holder fields must match; userId and userHostname must not be null, because equals
        // is called on them.
        if (lock == null || !lock.isLocked() || !userId.equals(lock.getUserId()) || !userHostname.equals(lock.getUserHost())) {
            return false;
        }
        release(lock);
        return true;
    }

    @Override
    public void releaseAllCurrentSessionLocks(String userHostname) {
        releaseAll("userHost", userHostname);
    }

    @Override
    public void releaseAllCurrentUserLocks(String userId) {
        releaseAll("userId", userId);
    }

    @Override
    public void removeAllExpiredLocks() {
        // The long literal keeps the product in long arithmetic; with 60 minutes, expiry is now
        // minus 3,600,000 ms.
        Date expiry = new Date(System.currentTimeMillis() - maximumMinutesForLock * 60000L);
        for (EntityLock lock : entityManager.createQuery("select l from EntityLock l where l.lockedInd = true and l.acquiredAt < :expiry",
                EntityLock.class).setParameter("expiry", expiry).getResultList()) {
            release(lock);
        }
    }

    @Override
    public boolean isEntityLocked(String entityClass, String entityNumber) {
        EntityLock lock = find(entityClass, entityNumber);
        return lock != null && lock.isLocked();
    }

    private void releaseAll(String owner, String value) {
        // owner is put into the query text as a field name, and the callers here pass only
        // userHost or userId; the value itself is bound as a parameter.
        for (EntityLock lock : entityManager.createQuery("select l from EntityLock l where l.lockedInd = true and l." + owner + " = :value",
                EntityLock.class).setParameter("value", value).getResultList()) {
            release(lock);
        }
    }

    private void release(EntityLock lock) {
        lock.setLockedInd(false);
        lock.setReleasedAt(new Date());
    }

    private EntityLock find(String entityClass, String entityNumber) {
        List<EntityLock> locks = entityManager.createQuery("select l from EntityLock l where l.entityClass = :c and l.entityNumber = :n",
                EntityLock.class).setParameter("c", entityClass).setParameter("n", entityNumber).getResultList();
        // With several matching rows, the first row the query returns is used, and the query sets
        // no order.
        return locks.isEmpty() ? null : locks.get(0);
    }

    public void setMaximumMinutesForLock(int maximumMinutesForLock) {
        this.maximumMinutesForLock = maximumMinutesForLock;
    }
}
