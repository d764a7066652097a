/*
 * Supplies two lock time limits in minutes, one for ordinary entity locks and one for system
 * locks.
 */
package com.belvodex.ipb.base.lock.configuration;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;

@SPI
@CanInvoke
@CanExtend
public interface EntityLockConfiguration {

	int getMaximumMinutesForLock();

	int getMaximumMinutesForSystemLock();
}
