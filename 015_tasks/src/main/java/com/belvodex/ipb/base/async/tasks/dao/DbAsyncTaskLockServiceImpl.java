/*
 * Grants a single manager-wide lock kept in the AsyncTaskLock row with id 1. lock and unlock each
 * run in their own new transaction and reread that row under a pessimistic write lock, so
 * concurrent callers take turns on it. A lock is granted when the row is unlocked or its expiry
 * has passed, and each grant sets the expiry five minutes ahead.
 */
package com.belvodex.ipb.base.async.tasks.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.domain.AsyncTaskLock;
import com.belvodex.ipb.base.dao.GenericJPADAO;

import java.util.Date;

import javax.persistence.LockModeType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Internal
public class DbAsyncTaskLockServiceImpl extends GenericJPADAO<AsyncTaskLock, Long> implements AsyncTaskLockService {

    private static final Logger LOG = LoggerFactory.getLogger(DbAsyncTaskLockServiceImpl.class);

    /**
     * If the holder dies without unlocking, another caller can take the lock once this time has
     * passed.
     */
    private static final long LOCK_EXPIRATION = 5 * 60 * 1000L; // 5 min.

    public DbAsyncTaskLockServiceImpl() {
        super(AsyncTaskLock.class);
    }

    @Override
    public boolean isLocked() {
        return isLocked(getLock());
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean lock() {
        LOG.debug("Acquiring lock");
        boolean locked = false;
        AsyncTaskLock lock = null;
        try {
            lock = getLock();
        } catch (Exception e) {
            LOG.warn("Unable to select lock row: {}", e.getMessage());
            // A missing lock row or a failed query makes lock report false instead of throwing.
            return false;
        }
        try {
            getEntityManager().refresh(lock, LockModeType.PESSIMISTIC_WRITE);
            // A lock taken at time t expires at t+5 min: a caller at t+3 min is refused, while a
            // caller at t+6 min takes the lock over.
            if (isLocked(lock) && !isExpired(lock)) {
                LOG.info("Locked by another manager or lock has not expired yet");
                return false;
            }
            lock.setLockedInd(true);
            lock.setExpires(new Date(System.currentTimeMillis() + LOCK_EXPIRATION));
            update(lock);
            LOG.debug("Successfully locked");
            locked = true;
        } catch (Exception e) {
            LOG.error("Unable to lock: {}", e.getMessage());
        }
        return locked;
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean unlock() {
        AsyncTaskLock lock = getLock();
        getEntityManager().refresh(lock, LockModeType.PESSIMISTIC_WRITE);
        // Unlocking a row that is already unlocked changes nothing and returns false.
        if (!isLocked(lock)) {
            LOG.warn("Lock[{}] was not locked. Unlocked by another manager?", lock);
            return false;
        }
        lock.setLockedInd(false);
        // The expiry is set to now, so it has already passed when lock next checks it.
        lock.setExpires(new Date());
        update(lock);
        LOG.debug("unlocked: {}", lock);
        return true;
    }

    protected AsyncTaskLock getLock() {
        long lockId = 1L;
        return (AsyncTaskLock) getEntityManager().createQuery("select lock from " + AsyncTaskLock.class.getName() + " lock where id = :id")
                .setParameter("id", lockId)
                .getSingleResult();
    }

    protected boolean isLocked(AsyncTaskLock lock) {
        // A null lockedInd counts as unlocked.
        return Boolean.TRUE.equals(lock.getLockedInd());
    }

    private boolean isExpired(AsyncTaskLock lock) {
        return lock.getExpires().getTime() < System.currentTimeMillis();
    }

}
