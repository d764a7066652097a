/*
 * Declares lookups keyed by master policy id, policy number or case profile ids, returning an
 * entity, a flag, a name map or an id.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

import java.util.Map;
import java.util.Set;

@CanInvoke
public interface MasterPolicyDataRetrievalService {

    MasterPolicy findMasterPolicy(Long masterPolicyId);

    boolean hasMasterPolicies(String policyNumber);

    /**
     * Takes a Set, so duplicate ids collapse before the call; the result maps Long ids to String
     * values.
     */
    Map<Long, String> getCaseProfileNames(Set<Long> caseProfileIds);

    /**
     * Primitive long parameter and return, so neither can be null, unlike the boxed Long taken by
     * findMasterPolicy.
     */
    public long getCaseProfileId(long masterPolicyId);

}
