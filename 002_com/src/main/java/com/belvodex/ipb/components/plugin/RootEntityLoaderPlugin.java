/*
 * Entity-type-scoped plugin that returns IEntityInfo either for a reference number with an entity
 * type, or for an instance name.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;

@CanInvoke
public interface RootEntityLoaderPlugin extends EntityPluggable {

    IEntityInfo loadByEntityRefNo(String entityRefNo, String entityType);

    IEntityInfo loadByInstanceName(String instanceName);
}
