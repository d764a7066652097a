/*
 * An extension point with one method, which tells whether a lock belongs to a given session id and
 * user name.
 */
package com.belvodex.ipb.base.lock.strategy;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.base.lock.EntityLock;

@SPI
@CanInvoke
@CanExtend
public interface EntityLockStrategy {

	boolean isTheSameUser(EntityLock lock, String sessionId, String userName);
}
