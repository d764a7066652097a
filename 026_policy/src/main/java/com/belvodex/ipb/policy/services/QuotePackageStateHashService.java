/*
 * Declares hash operations for quote package component state: string hashes computed from a
 * coverage manager or a form data manager, two checks comparing an old and a new ComponentInfo
 * under a parent entity, and an actualizeHash step.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.policy.domain.components.management.Manager;

@CanExtend
public interface QuotePackageStateHashService {
    String calculateCoverageStatusHash(Manager component);

    String calculateFormStatusHash(DataObjectManagerInfo componentInfo);

    /**
     * This check, isHashRelevant and actualizeHash all take old info, new info, then parent, in
     * that order.
     */
    boolean isHashWasSet(ComponentInfo oldComponentInfo, ComponentInfo componentInfo, IEntityInfo parentInfo);

    boolean isHashRelevant(ComponentInfo oldComponentInfo, ComponentInfo componentInfo, IEntityInfo parentInfo);

    void actualizeHash(ComponentInfo oldComponentInfo, ComponentInfo componentInfo, IEntityInfo parentInfo);
}
