/*
 * Declares lookup of EntityRevisionManager instances: one by AuditableEntityType, all of them, or
 * those matching a given BaseEntity. The results use wildcard type arguments, so callers see no
 * specific entity types.
 */
package com.belvodex.ipb.crm.services.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.audit.AuditableEntityType;

import java.util.Collection;

@CanInvoke
@CanExtend
public interface RevisionManagerProvider {

    EntityRevisionManager<?, ?, ?> getManager(AuditableEntityType entityType);

    Collection<EntityRevisionManager<?, ?, ?>> getManagers();

    Collection<EntityRevisionManager<?, ?, ?>> getManagers(BaseEntity entity);

}
