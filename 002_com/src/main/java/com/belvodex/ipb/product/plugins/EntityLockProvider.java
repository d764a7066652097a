/*
 * Declares a mandatory entity-level plugin that yields a lock identifier string for an entity,
 * given both the entity info and the outcome of an action.
 */
package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ActionOutcome;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.plugin.EntityPluggable;
import com.belvodex.ipb.components.plugin.Mandatory;

@Mandatory
@CanExtend
@CanInvoke
public interface EntityLockProvider extends EntityPluggable {

    public String resolveLockIdentifier(final IEntityInfo entityInfo, final ActionOutcome outcome);
}
