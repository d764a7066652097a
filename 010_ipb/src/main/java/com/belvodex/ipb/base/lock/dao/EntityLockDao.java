/*
 * Stores EntityLock rows keyed by entity name and id. It can release locks in bulk by session or
 * user, remove expired locks, and release a lock only when owner and operation match, returning an
 * int.
 */
package com.belvodex.ipb.base.lock.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.lock.EntityLock;

import javax.persistence.LockModeType;

@Internal
public interface EntityLockDao extends GenericDAO <EntityLock, Long>{

	EntityLock findLockedEntity(final String entityName, final String entityId);

	EntityLock saveOrUpdateEntityLock(final EntityLock entity);

	void releaseAllCurrentSessionLocks(String currentSessionId);

	void releaseAllCurrentUserLocks(String currentUserLogin);

	void removeAllExpiredLocks();

	/**
	 * Takes a JPA LockModeType, so reloading the object can also take a database lock on it.
	 */
	void refresh(Object object, LockModeType lockMode);

	int releaseOwnedLock(String entityName, String entityId, String currentSessionId, String currentUserName, String operation);

	Long getCountOfEntityLocks(final String entityName, final String entityId);
}
