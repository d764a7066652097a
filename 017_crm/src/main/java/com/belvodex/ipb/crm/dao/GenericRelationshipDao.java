/*
 * Persistence contract for generic relationships keyed by Long ids, with one lookup by parent id
 * and related customer id that may return null, per its annotation.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.GenericRelationship;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@CanInvoke
public interface GenericRelationshipDao extends GenericDAO<GenericRelationship, Long> {

    @Nullable
    GenericRelationship findByParentAndRelationshipCustomerId(@Nonnull Long parentId, @Nonnull Long relationshipCustomerId);

}
