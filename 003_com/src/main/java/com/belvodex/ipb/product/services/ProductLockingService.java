/*
 * Declares taking and releasing a lock on a product code and version.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface ProductLockingService{

	public boolean retrieveLock(String productCode, Integer productVersion, String lockKey, String currentUser);
    /**
     * Unlike the four-argument overload, releases without a lock key or user.
     */
    public void unlock(String productCode, Integer productVersion);
    public void unlock(String productCode, Integer productVersion, String lockKey, String currentUser);
}
