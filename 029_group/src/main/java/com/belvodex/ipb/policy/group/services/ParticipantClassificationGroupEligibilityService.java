/*
 * Declares eligibility checks that map classification groups to subgroups and then to coverage
 * definitions. The Map returned by determineEligibleGroups has the same shape that
 * determineEligibleCoverageDefinitions accepts, so the two can be chained.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.caseprofile.domain.CaseProfile;
import com.belvodex.ipb.policy.group.caseprofile.domain.ClassificationGroup;
import com.belvodex.ipb.policy.group.caseprofile.domain.ClassificationSubgroup;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;
import com.belvodex.ipb.policy.group.domain.GroupCoverageDefinition;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

import java.util.List;
import java.util.Map;

@CanInvoke
public interface ParticipantClassificationGroupEligibilityService {

    /**
     * Returns groups with their subgroup lists in one map, whereas
     * determineEligibleClassificationSubGroups answers for a single ClassificationGroup.
     */
    @Deprecated
    Map<ClassificationGroup, List<ClassificationSubgroup>> determineEligibleGroups(CaseProfile caseProfile, MasterPolicy masterPolicy, CertificatePolicy certificatePolicy);

    /**
     * Returns an Iterable rather than a List, so callers cannot rely on size or index access.
     */
    Iterable<GroupCoverageDefinition> determineEligibleCoverageDefinitions(MasterPolicy masterPolicy,
            Map<ClassificationGroup, List<ClassificationSubgroup>> eligibleGroups);

    /**
     * Picks a single subgroup from a caller-supplied list, unlike the plural method, which works
     * from the case profile and a group.
     */
    ClassificationSubgroup determineEligibleClassificationSubGroup(CertificatePolicy certificatePolicy, List<ClassificationSubgroup> subgroups);

    List<ClassificationSubgroup> determineEligibleClassificationSubGroups(CaseProfile caseProfile, MasterPolicy masterPolicy, CertificatePolicy certificatePolicy, ClassificationGroup classificationGroup);
}
