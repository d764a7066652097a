/*
 * Entity-type-scoped plugin with four void callbacks, each taking an IEntityInfo, named for before
 * and after a root save and a root cancel.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;

@CanExtend
@CanInvoke
public interface RootLifecyclePlugin extends EntityPluggable {

    void beforeRootSave(IEntityInfo entity);

    void afterRootSave(IEntityInfo entity);

    void beforeRootCancel(IEntityInfo entity);

    void afterRootCancel(IEntityInfo entity);

}
