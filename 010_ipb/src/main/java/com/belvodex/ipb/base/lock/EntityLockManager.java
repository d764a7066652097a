package com.belvodex.ipb.base.lock;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * This service is used to lock entities. In particular, it is responsible for:
 * <ul>
 * <li>acquiring a lock to an entity</li>
 * <li>releasing a lock of an entity</li>
 * <li>acquiring a lock for entity which is now locked</li>
 * <li>background job for releasing all locks which may have been timed out</li>
 * <li>keeping entity lock history (which session acquired, when was acquired and released)</li>
 * </ul>
 * 
 */
@CanInvoke
public interface EntityLockManager {

    /**
     * Currently the algorithm handles pessimistic locking only. When some
     * session requests to lock some entity, it successfully does so only if
     * entity is currently not locked; acquires a lock for currently requested
     * entity and stores this entity in the database.
     * 
     * @throws PessimisticLockException
     *             if entity is currently locked
     */
    EntityLock acquireLock(String entityClass, String entityNumber, String userHostname, String userId)
            throws PessimisticLockException;

    /**
     * Takes no host or user, unlike releaseOwnedLock, which also receives the owner's details.
     */
    EntityLock releaseLock(String entityClass, String entityNumber);

    /**
     * Unlocks changes applied by current session for the given entity
     *
     * @return true if locks have been cleaned successfully
     */
    boolean releaseOwnedLock(String entityClass, String entityNumber, String userHostname, String userId);

    /**
     * Unlocks changes applied by current session
     */
    void releaseAllCurrentSessionLocks(String userHostname);

    /**
     * Unlocks changes applied by current user
     */
    void releaseAllCurrentUserLocks(String userId);

    /**
     * Execute this method in a background job to fully release all expired
     * locks.
     */
    void removeAllExpiredLocks();

    /**
     * Checks whether the given entity is locked
     */
    boolean isEntityLocked(String entityClass, String entityNumber);

}
