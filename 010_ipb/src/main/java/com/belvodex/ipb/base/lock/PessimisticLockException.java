package com.belvodex.ipb.base.lock;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * This exception indicates that the pessimistic locking algorithm couldn't
 * acquire a new lock on some entity for the following reason: Either entity is
 * currently locked by a concurrent user or some error occurred during entity's
 * lock acquire procedure
 * 
 * 
 */
@CanInvoke
public class PessimisticLockException extends RuntimeException {

    private static String PESSIMISTIC_LOCKING_MESSAGE = "Could not acquire a new lock: the requested entity is currently locked";

    /**
     * Null when the no-argument constructor is used.
     */
    private EntityLock entityLock;

    public PessimisticLockException() {
        super(PESSIMISTIC_LOCKING_MESSAGE);
    }

    /**
     * This constructor sets no message, so getMessage() returns null. The conflicting lock is
     * available through getEntityLock().
     */
    public PessimisticLockException(EntityLock lock) {
        this.entityLock = lock;
    }

    public EntityLock getEntityLock() {
        return entityLock;
    }
}
