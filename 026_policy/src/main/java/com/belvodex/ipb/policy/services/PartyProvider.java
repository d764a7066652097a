/*
 * Declares two ways to get the general party records of a policy: one from a whole policy summary,
 * and one from component references.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.policy.domain.GeneralPartyInfoEntity;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.List;

@CanExtend
public interface PartyProvider {

    /**
     * @deprecated  Use {@link PartyProvider#getParties(ComponentInfo, List, ViewType)}
     */
    @Deprecated
    List<GeneralPartyInfoEntity> getParties(PolicySummary context);

    /**
     * This is the overload the deprecation note points to. It takes the policy and its risk items
     * as component references, plus a view type.
     */
    List<GeneralPartyInfoEntity> getParties(ComponentInfo policyInfo,  List<ComponentInfo> riskItemsInfo, ViewType viewType);

}
