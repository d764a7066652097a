package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.policy.domain.PackageHolder;

/**
 * Both resolvePackageHolder and isPackageApplied need the policy and the risk item.
 * isPackagingEnabled looks only at the policy. isSamePackage is true only when both symbol and
 * package match.
 */
@CanExtend
@CanInvoke
public interface PackageService {

    /**
     * Resolves package holder instance for policy risk item
     */
    PackageHolder resolvePackageHolder(ComponentInfo targetPolicyInfo, ComponentInfo riskItemInfo);

    /**
     * Checks whether packaging is available for policy risk item
     */
    boolean isPackagingEnabled(ComponentInfo targetPolicyInfo);

    /**
     * Checks whether package is applied to risk item
     */
    boolean isPackageApplied(ComponentInfo targetPolicyInfo, ComponentInfo riskItemInfo);

    /**
     * Checks whether package holder refer same package record
     *
     * @param newPackageHolder    package holder
     * @param priorPackageHolder  another package holder
     * @return {@code true} if symbol and package of the specified package holders are same
     */
    boolean isSamePackage(PackageHolder newPackageHolder, PackageHolder priorPackageHolder);

    /**
     * Rolls package on entity
     */
    void rollPackageOnEntity(IEntityInfo entityInfo);

}
