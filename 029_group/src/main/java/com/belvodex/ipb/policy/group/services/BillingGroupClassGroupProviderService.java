/*
 * Yields classification groups for a billing group within a case profile, in two ways. One filters
 * against a given collection of coverage definitions, and the other starts from a master policy.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.caseprofile.domain.CaseProfile;
import com.belvodex.ipb.policy.group.caseprofile.domain.ClassificationGroup;
import com.belvodex.ipb.policy.group.domain.BillingGroup;
import com.belvodex.ipb.policy.group.domain.GroupCoverageDefinition;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

import java.util.Collection;

@CanInvoke
public interface BillingGroupClassGroupProviderService {

    /**
     * Takes an explicit collection of coverage definitions in place of a master policy.
     */
    Collection<ClassificationGroup> getApplicableClassGroups(BillingGroup billingGroup, CaseProfile caseProfile, Collection<GroupCoverageDefinition> coverageDefinitions);

    /**
     * Has the same result type as getApplicableClassGroups, but takes the master policy as the
     * first argument.
     */
    Collection<ClassificationGroup> getClassificationGroups(MasterPolicy masterPolicy, BillingGroup billingGroup, CaseProfile caseProfile);
}
