/*
 * Declares data access for ThirdPartyRelationship entities keyed by Long on top of GenericDAO. It
 * adds two list lookups: one taking a parent ThirdParty entity and one taking a collection of Long
 * ids.
 */
package com.belvodex.ipb.thirdparty.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.thirdparty.domain.ThirdParty;
import com.belvodex.ipb.thirdparty.domain.ThirdPartyRelationship;

import java.util.Collection;
import java.util.List;

@CanInvoke
@CanExtend
public interface ThirdPartyRelDao extends GenericDAO<ThirdPartyRelationship, Long> {

    List<ThirdPartyRelationship> findThirdPartyRelationships(ThirdParty parentThirdParty);

    List<ThirdPartyRelationship> findThirdPartyRelationshipsByIds(Collection<Long> ids);
}
