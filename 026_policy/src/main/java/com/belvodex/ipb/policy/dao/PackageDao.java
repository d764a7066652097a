/*
 * Declares package lookups over PolicySummary entities with Long keys. It finds the policies in a
 * named package and that package's PackageDefinition.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.PackageDefinition;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.List;

@CanExtend
@CanInvoke
public interface PackageDao extends GenericDAO<PolicySummary, Long> {
    List<PolicySummary> findPoliciesByPackage(String packageName);

    PackageDefinition findPackageDefinition(String packageName);
}
