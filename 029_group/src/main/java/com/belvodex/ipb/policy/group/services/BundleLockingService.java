/*
 * Takes and releases entity locks on a group policy bundle and on single quotes. Each new lock is
 * tied to an owner id and a lock type.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lock.EntityLock;
import com.belvodex.ipb.policy.group.domain.GroupPolicyBundle;

import java.util.List;

@CanInvoke
@CanExtend
public interface BundleLockingService {

    /**
     * Returns a list, so one bundle can yield several locks.
     */
    List<EntityLock> lock(GroupPolicyBundle bundle, String ownerId, String lockType);

    List<EntityLock> releaseLocks(List<EntityLock> locks);

    /**
     * Reports as a boolean whether the quote's lock was released, searching the given list of held
     * locks.
     */
    boolean releaseQuoteLock(String quoteNumber, List<EntityLock> locks);

    EntityLock lockQuote(String quoteNumber, String ownerId, String lockType);

}
