/*
 * Looks up packages by code: the policies belonging to a package code, the single
 * PackageDefinition for a code, and the definitions that match a PackageLevelDimension.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PackageDefinition;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.dto.PackageLevelDimension;

import java.util.List;

@CanExtend
@CanInvoke
public interface PackageAccessService {

    List<PolicySummary> findPoliciesByPackage(String packageCode);
    
    PackageDefinition findPackageDefinition(String packageCode);

    List<PackageDefinition> loadPackagesListByDimension(PackageLevelDimension packageLevelDimension);
}
